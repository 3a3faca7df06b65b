package com.cyvarel.ngbt.android.app.view.validation.content

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.extensions.inflater

/**
 * Vertical layout of the validation content with an error text below it. The content is
 * layout_validation_content, inflated in the constructor, so subclasses can look up its views in
 * their own init.
 */
open class DrawableValidationView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val validationContent: View = inflater().inflate(R.layout.layout_validation_content, this, false)

    private val errorText = TextView(context).apply {
        setTextColor(Color.RED)
        visibility = GONE
    }

    init {
        orientation = VERTICAL
        addView(validationContent)
        addView(errorText)
    }

    /**
     * True hides the error text. False shows the invalid value error.
     */
    var isValidState = true
        set(value) {
            field = value
            if (value) {
                errorText.visibility = GONE
            } else {
                showCustomError(context.getString(R.string.invalid_value))
            }
        }

    fun getValidationContent(): View = validationContent

    /**
     * Shows error below the content. It does not change isValidState.
     */
    fun showCustomError(error: String) {
        errorText.text = error
        errorText.visibility = VISIBLE
    }
}
