package com.cyvarel.ngbt.android.app.utils

import java.math.BigDecimal
import kotlin.math.roundToLong

object ValueFormatUtils {

    /**
     * The value as plain text with "." as the decimal point in every locale, without grouping or
     * trailing zeros, so 12.50 gives "12.5". With roundToInteger it is rounded to a whole number
     * first, so 12.5 gives "13".
     */
    @JvmStatic
    fun formatValue(value: Double, roundToInteger: Boolean): String {
        return if (roundToInteger) {
            value.roundToLong().toString()
        } else {
            BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
        }
    }
}
