/*
 * A validation view whose content is an EditTextRtl looked up by id inside the inherited
 * validation content and set up from XML attributes. Construction first reads every attribute into
 * fields, then initEditText copies them onto the edit field. If the content or the id is not
 * found, editText stays null, and every accessor goes through safe calls. validate handles empty
 * text first with a required-field error; otherwise it stores the validator's result in the
 * inherited isValidState.
 */
package com.cyvarel.ngbt.android.app.view.validation.content

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.extensions.obtainStyledAttributes
import com.cyvarel.ngbt.android.app.utils.validation.Validator
import com.cyvarel.ngbt.android.app.view.EditableView
import com.cyvarel.ngbt.android.app.view.edit.EditTextRtl

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that view inflation needs.
 */
open class EditTextValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DrawableValidationView(context, attrs, defStyleAttr), EditableView {

    var editText: EditTextRtl? = null
        private set

    private var isEditEnabled = true

    private var editInputType: Int = 0
    private var editImeOptions: Int = 0
    private var maxLength = 0
    private var isEditEllipsizeEnabled: Boolean = false

    private var text: CharSequence? = null
    private var hintText: CharSequence? = null

    private var textColor: ColorStateList? = null
    private var hintColor: ColorStateList? = null
    private var editBackground: Drawable? = null

    private var editPaddingStart: Int = 0
    private var editPaddingTop: Int = 0
    private var editPaddingEnd: Int = 0
    private var editPaddingBottom: Int = 0


    init {
        initAttributes(attrs)
        initEditText()
    }

    override fun setText(text: CharSequence?) {
        editText?.setText(text)
    }

    override fun getText(): String {
        return editText?.text.toString()
    }

    fun getTrimmedText(): String {
        return editText?.text.toString().trim()
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText?.addTextChangedListener(watcher)
    }

    /**
     * Empty text with the default flag shows the required error and returns false without changing
     * isValidState. With the flag false, empty text goes to the validator. The untrimmed text is
     * validated.
     */
    fun validate(validator: Validator.Valid, showRequiredErrorIfEmpty: Boolean = true): Boolean {
        return if (getText().isEmpty() && showRequiredErrorIfEmpty) {
            showRequiredFieldError()
            false
        } else {
            isValidState = validator.isValid(getText())
            isValidState
        }
    }

    fun showRequiredFieldError() {
        showCustomError(context.getString(R.string.required_field))
    }

    private fun initAttributes(attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(attributeSet, R.styleable.EditTextValidationView) {
            // The defaults of 0 are later assigned directly, so a missing inputType becomes
            // InputType.TYPE_NULL on the field.
            editInputType = getInt(R.styleable.EditTextValidationView_evv_inputType, 0)
            editImeOptions = getInt(R.styleable.EditTextValidationView_evv_imeOptions, 0)
            // A value of 0 or less means no length filter is installed.
            maxLength = getInt(R.styleable.EditTextValidationView_android_maxLength, 0)

            // getText keeps any styling in the string resource, not just plain characters.
            text = getText(R.styleable.EditTextValidationView_evv_text)
            hintText = getText(R.styleable.EditTextValidationView_evv_hintText)

            textColor = getColorStateList(R.styleable.EditTextValidationView_evv_evtTextColor)
            hintColor = getColorStateList(R.styleable.EditTextValidationView_evv_evtHintTextColor)
            editBackground = getDrawable(R.styleable.EditTextValidationView_evv_background)

            // Pixel sizes. The padding sides default to 0 and all four are applied together,
            // overriding the field's own padding.
            editPaddingStart = getLayoutDimension(R.styleable.EditTextValidationView_evv_paddingStart, 0)
            editPaddingTop = getLayoutDimension(R.styleable.EditTextValidationView_evv_paddingTop, 0)
            editPaddingEnd = getLayoutDimension(R.styleable.EditTextValidationView_evv_paddingEnd, 0)
            editPaddingBottom = getLayoutDimension(R.styleable.EditTextValidationView_evv_paddingBottom, 0)

            isEditEnabled = getBoolean(R.styleable.EditTextValidationView_evv_editEnabled, true)
            isEditEllipsizeEnabled = getBoolean(R.styleable.EditTextValidationView_evv_ellipsizeEnabled, false)
        }
    }


    private fun initEditText() {
        editText = getValidationContent()?.findViewById<EditTextRtl>(R.id.validationEditText)?.apply {
            // The attribute text, not the edit text's own text
            setText(this@EditTextValidationView.text)
            setHint(hintText)
            setTextColor(textColor)
            setHintTextColor(hintColor)
            // An unset attribute gives null here, which clears the field's default background.
            background = editBackground
            inputType = editInputType
            // Applied after inputType so the field keeps the default typeface even if the input
            // type changed it.
            setTypeface(Typeface.DEFAULT)
            setPadding(
                editPaddingStart,
                editPaddingTop,
                editPaddingEnd,
                editPaddingBottom
            )

            if (isEditEllipsizeEnabled) {
                ellipsize = TextUtils.TruncateAt.END
                // Ellipsizing at the end needs single-line mode to truncate a long value.
                setSingleLine()
            }

            if (maxLength > 0) {
                // Replaces the whole filter array with just the length limit.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
            if (!isEditEnabled) {
                // Clearing the key listener blocks typing while the view stays enabled and can
                // still be focused.
                keyListener = null
            }
            imeOptions = editImeOptions
        }
    }
}
