package com.cyvarel.ngbt.android.app.view.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * EditText that lays its text out in the direction of the user's locale, so digits and mixed text
 * keep the right-to-left order in RTL locales.
 */
class EditTextRtl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    init {
        textDirection = TEXT_DIRECTION_LOCALE
    }
}
