package com.cyvarel.ngbt.android.app.utils

import android.widget.TextView
import java.math.RoundingMode

object DecimalUtils {

    /**
     * The number rounded to the food-diary digits after the point, without trailing zeros, so
     * "12.505" gives "12.51" and "3.00" gives "3". Text that is not a number is returned as it is.
     */
    @JvmStatic
    fun getFoodDiaryDigitEditString(value: String): String {
        val number = value.toBigDecimalOrNull() ?: return value
        return number.setScale(DecimalDigitsInputFilter.FOOD_DIARY_DIGITS_AFTER_POINT, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()
    }

    /**
     * The view's text as a number. Empty text or text that is not a number gives 0.0.
     */
    @JvmStatic
    fun parseDoubleValue(textView: TextView): Double {
        return textView.text.toString().toDoubleOrNull() ?: 0.0
    }
}
