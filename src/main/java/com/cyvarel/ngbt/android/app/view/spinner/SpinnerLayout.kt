package com.cyvarel.ngbt.android.app.view.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.Spinner

/**
 * Layout holding one Spinner, created with the layout. Callers fill it through spinner.
 */
class SpinnerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val spinner = Spinner(context)

    init {
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
