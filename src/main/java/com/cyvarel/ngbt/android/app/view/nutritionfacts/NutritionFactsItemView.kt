/*
 * A table row that shows one nutrition line (title, numeric value field and unit), inflated from a
 * row binding and set up once from styled XML attributes. At construction the attribute array is
 * read in one pass: title height and text, edit enablement, input filter flag, value hint, unit
 * text, then typefaces. The setValue overloads all end in the String version, which reformats
 * through DecimalUtils only while the input filter flag is on. getValue parses the edit field back
 * into a Double, and callers can watch edits through added TextWatchers.
 */
package com.cyvarel.ngbt.android.app.view.nutritionfacts

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TableRow
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.databinding.ItemNutritionFactsRowBinding
import com.cyvarel.ngbt.android.app.extensions.EMPTY
import com.cyvarel.ngbt.android.app.extensions.inflater
import com.cyvarel.ngbt.android.app.extensions.obtainStyledAttributes
import com.cyvarel.ngbt.android.app.utils.DecimalDigitsInputFilter
import com.cyvarel.ngbt.android.app.utils.DecimalUtils
import com.cyvarel.ngbt.android.app.utils.ValueFormatUtils

class NutritionFactsItemView(context: Context, attrs: AttributeSet?) : TableRow(context, attrs) {

    /**
     * The false initializer writes the backing field without calling the setter, so binding is not
     * touched before it is assigned; the setter first runs from initValueEdit, after inflation.
     */
    var isEditEnabled = false
    set(value) {
        field = value
        binding.nutritionFactValue.isEnabled = value
    }

    /**
     * Also decides whether setValue reformats text. Assigning true installs the decimal filter,
     * but assigning false does not remove a filter already installed.
     */
    private var isValueInputFilterEnabled = true
    set(value) {
        field = value
        setInputFilter(value)
    }

    private val binding: ItemNutritionFactsRowBinding

    init {
        // Inflating with this as parent adds the row's children to this row. It must come before
        // initAttributes, whose setters write to binding.
        binding = ItemNutritionFactsRowBinding.inflate(inflater(), this)
        initAttributes(attrs)
    }

    fun setTitle(title: String) {
        binding.nutritionFactTitle.setText(title)
    }

    fun setValue(value: Double) {
        // The formatted string goes through the String overload, so it is reformatted again when
        // the input filter is enabled.
        setValue(ValueFormatUtils.formatValue(value, false))
    }

    fun setValue(value: String) {
        binding.nutritionFactValue.setText(
            if (isValueInputFilterEnabled) DecimalUtils.getFoodDiaryDigitEditString(value) else value
        )
    }

    fun setValue(value: Double, unit: String) {
        setValue(value)
        setUnit(unit)
    }

    fun setUnit(unit: String) {
        binding.nutritionFactUnit.setText(unit)
    }

    fun getValue(): Double {
        return DecimalUtils.parseDoubleValue(binding.nutritionFactValue)
    }

    /**
     * Each call adds another watcher and none are removed, so repeated calls stack listeners.
     */
    fun setTextChangedListener(textWatcher: TextWatcher) {
        binding.nutritionFactValue.addTextChangedListener(textWatcher)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // run makes the Context the receiver for the obtainStyledAttributes extension; inside the
        // block this is the TypedArray.
        context?.run {
            obtainStyledAttributes(attrs, R.styleable.NutritionFactsItemView) {
                initTitle(this)
                initValueEdit(this)
                initUnit(this)
                setStyles(this)
            }
        }
    }

    private fun initTitle(array: TypedArray) {
        // The default of 0 means no height is set unless the attribute gives a positive pixel
        // size; for example, 48px sets the title height to 48.
        val height = array.getDimensionPixelSize(R.styleable.NutritionFactsItemView_nff_titleSize, TITLE_HEIGHT)
        if (height > 0) {
            binding.nutritionFactTitle.setHeight(height)
        }

        // A missing or empty title attribute leaves whatever text the layout already has.
        with(array.getString(R.styleable.NutritionFactsItemView_itemTitle) ?: String.EMPTY) {
            if (isNotEmpty()) {
                binding.nutritionFactTitle.setText(this)
            }
        }
    }

    private fun initValueEdit(array: TypedArray) {
        isEditEnabled = array.getBoolean(R.styleable.NutritionFactsItemView_nff_valueEditEnabled, false)
        isValueInputFilterEnabled =
            array.getBoolean(R.styleable.NutritionFactsItemView_nff_valueEditInputFilterEnabled, true)

        // The itemValue attribute becomes the hint, not the field's text.
        with(array.getString(R.styleable.NutritionFactsItemView_itemValue) ?: String.EMPTY) {
            if (isNotEmpty()) {
                binding.nutritionFactValue.hint = this
            }
        }
    }

    private fun initUnit(array: TypedArray) {
        with(array.getString(R.styleable.NutritionFactsItemView_itemUnit) ?: String.EMPTY) {
            if (isNotEmpty()) {
                binding.nutritionFactUnit.setText(this)
            }
        }
    }

    private fun setStyles(array: TypedArray) {
        // A style such as Typeface.BOLD is applied with a null typeface, so it is derived from the
        // default family.
        val titleStyle = array.getInt(R.styleable.NutritionFactsItemView_nff_titleStyle, Typeface.NORMAL)
        val textStyle = array.getInt(R.styleable.NutritionFactsItemView_nff_textsStyle, Typeface.NORMAL)

        with(binding) {
            nutritionFactTitle.setTypeface(null, titleStyle)
            nutritionFactValue.setTypeface(null, textStyle)
            nutritionFactUnit.setTypeface(null, textStyle)
        }
    }

    private fun setInputFilter(isFilterEnabled: Boolean) {
        if (isFilterEnabled) {
            // Replaces the whole filters array rather than appending to it.
            binding.nutritionFactValue.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter.FOOD_DIARY_DIGITS_INPUT_FILTER)
        }
    }

    companion object {
        private const val TITLE_HEIGHT = 0
    }
}
