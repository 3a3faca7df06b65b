package com.cyvarel.ngbt.android.app.utils.validation

/**
 * Validation contracts for entered text.
 */
object Validator {

    /**
     * Tells whether a text is valid.
     */
    fun interface Valid {
        fun isValid(text: String): Boolean
    }
}
