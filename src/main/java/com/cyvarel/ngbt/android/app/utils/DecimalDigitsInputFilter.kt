package com.cyvarel.ngbt.android.app.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Allows at most digitsBeforePoint digits before the decimal point and digitsAfterPoint digits
 * after it. New text that would go past either limit is cut to the part that still fits.
 */
class DecimalDigitsInputFilter(digitsBeforePoint: Int, digitsAfterPoint: Int) : InputFilter {

    private val pattern = Regex("\\d{0,$digitsBeforePoint}(\\.\\d{0,$digitsAfterPoint})?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Tries the whole new text first, then ever shorter beginnings of it.
        for (cut in end downTo start) {
            val result = StringBuilder(dest).replace(dstart, dend, source.substring(start, cut))
            if (pattern.matches(result)) {
                // Null keeps the new text as it is.
                return if (cut == end) null else source.subSequence(start, cut)
            }
        }
        return ""
    }

    companion object {
        const val FOOD_DIARY_DIGITS_BEFORE_POINT = 5
        const val FOOD_DIARY_DIGITS_AFTER_POINT = 2

        @JvmField
        val FOOD_DIARY_DIGITS_INPUT_FILTER =
            DecimalDigitsInputFilter(FOOD_DIARY_DIGITS_BEFORE_POINT, FOOD_DIARY_DIGITS_AFTER_POINT)
    }
}
