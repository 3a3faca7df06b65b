/*
 * Robolectric checks of the app's own views and input helpers: nutrition-facts layouts inflated
 * through view bindings, digit limits on typed and pasted text, food diary number formatting and
 * parsing, EditTextValidationView's error handling, and TooltipManager's placement and 500 ms
 * block after a dismiss. Each test builds its views from the application context or a fresh
 * activity, and the tooltip test advances the main looper's clock by hand.
 */
package com.cyvarel.ngbt.android.app.view

import android.app.Activity
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.databinding.FragmentNutritionFactsBinding
import com.cyvarel.ngbt.android.app.databinding.ItemNutritionFactsRowBinding
import com.cyvarel.ngbt.android.app.databinding.LayoutDeviceSettingsBinding
import com.cyvarel.ngbt.android.app.databinding.LayoutEditNutritionFactsBinding
import com.cyvarel.ngbt.android.app.utils.DecimalDigitsInputFilter
import com.cyvarel.ngbt.android.app.utils.DecimalUtils
import com.cyvarel.ngbt.android.app.utils.ValueFormatUtils
import com.cyvarel.ngbt.android.app.utils.validation.Validator
import com.cyvarel.ngbt.android.app.view.tooltip.TooltipManager
import com.cyvarel.ngbt.android.app.view.tooltip.TooltipShowingCallback
import com.cyvarel.ngbt.android.app.view.validation.content.EditTextValidationView
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /**
     * Binds an included nutrition row so its title, value and unit views can be read.
     */
    private fun row(view: View) = ItemNutritionFactsRowBinding.bind(view)

    @Test
    fun layoutsInflateThroughBindingsAndShowRowTitles() {
        val facts = FragmentNutritionFactsBinding.inflate(inflater)
        assertEquals("Total fat", row(facts.itemTotalFat).nutritionFactTitle.text.toString())
        assertEquals("mg", row(facts.itemSodium).nutritionFactUnit.text.toString())
        // The display layout's value field is disabled; the edit layout's is enabled.
        assertFalse(row(facts.itemSodium).nutritionFactValue.isEnabled)

        val edit = LayoutEditNutritionFactsBinding.inflate(inflater)
        assertEquals("Iron", row(edit.editIron).nutritionFactTitle.text.toString())
        assertTrue(row(edit.editIron).nutritionFactValue.isEnabled)

        val device = LayoutDeviceSettingsBinding.inflate(inflater)
        assertEquals("Allow SMS", device.allowSms.text.toString())
        assertEquals("Steps source", (device.pedometerLayout.getChildAt(0) as TextView).text.toString())
        // The custom spinner is the parent of its inner spinner.
        assertSame(device.scalesSpinner, device.scalesSpinner.spinner.parent)
    }

    @Test
    fun nutritionRowCutsTypedDigitsAndKeepsSetValue() {
        val item = LayoutEditNutritionFactsBinding.inflate(inflater).editProtein
        val field = row(item).nutritionFactValue
        "123456.789".forEach { field.append(it.toString()) }
        // Typed one character at a time, the sixth integer digit 6 and the third decimal digit 9
        // are refused, leaving five integer and two decimal digits.
        assertEquals("12345.78", field.text.toString())
        assertEquals(12345.78, item.getValue(), 0.0)

        // A set value shows without a trailing zero and reads back the same.
        item.setValue(12.5)
        assertEquals("12.5", field.text.toString())
        assertEquals(12.5, item.getValue(), 0.0)
    }

    @Test
    fun filterCutsPastedTextToWhatFits() {
        val text = SpannableStringBuilder().apply { filters = arrayOf(DecimalDigitsInputFilter(2, 1)) }
        text.append("123.45")
        // With 2 integer digits and 1 decimal digit allowed, the paste keeps only "12" and drops
        // the rest.
        assertEquals("12", text.toString())
        text.append(".45")
        // A later ".45" fits only as ".4".
        assertEquals("12.4", text.toString())
        text.insert(0, "9")
        // A third integer digit in front is refused whole.
        assertEquals("12.4", text.toString())
    }

    @Test
    fun foodDiaryFormattingAndParsing() {
        // A German default locale, whose decimal separator is a comma, still gives dot-separated
        // output.
        Locale.setDefault(Locale.GERMANY)
        assertEquals("1234.5", ValueFormatUtils.formatValue(1234.50, false))
        // The whole-number form rounds 12.5 up to 13.
        assertEquals("13", ValueFormatUtils.formatValue(12.5, true))
        // Edit strings keep at most two decimals, rounding 12.505 to 12.51 and trimming 3.00 to 3.
        assertEquals("12.51", DecimalUtils.getFoodDiaryDigitEditString("12.505"))
        assertEquals("3", DecimalUtils.getFoodDiaryDigitEditString("3.00"))

        val field = EditText(context)
        // Empty text, a lone dot and non-numeric text all parse to 0.0; each text doubles as its
        // assertion message.
        listOf("" to 0.0, "." to 0.0, "abc" to 0.0, "7.25" to 7.25).forEach { (text, value) ->
            field.setText(text)
            assertEquals(text, value, DecimalUtils.parseDoubleValue(field), 0.0)
        }
    }

    @Test
    fun validationViewShowsRequiredErrorThenValidatorAnswer() {
        // As from a layout: without a text colour, setTextColor(null) throws.
        @Suppress("DEPRECATION")
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.evv_evtTextColor, "#ff000000").build()
        val view = EditTextValidationView(context, attrs)
        // Child 1 is the error text.
        val error = view.getChildAt(1) as TextView
        val okOnly = Validator.Valid { it == "ok" }

        // Empty text fails as required even with a validator that accepts everything, yet
        // isValidState stays true.
        assertFalse(view.validate({ true }))
        assertEquals("This field is required", error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(view.isValidState)

        view.setText("abc")
        // Non-empty text goes to the validator, and a rejection shows "Invalid value" and clears
        // isValidState.
        assertFalse(view.validate(okOnly))
        assertFalse(view.isValidState)
        assertEquals("Invalid value", error.text.toString())

        view.setText("ok")
        assertTrue(view.validate(okOnly))
        assertTrue(view.isValidState)
        // A passing value hides the error with GONE.
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun tooltipShowsAboveAnchorAndBlocksOthersUntil500msAfterDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Moved 400 px down so there is room for the popup above it.
        val anchor = Button(activity).apply { translationY = 400f }
        activity.setContentView(anchor, ViewGroup.LayoutParams(200, 100))
        // Idling lays the anchor out before its position is read.
        val looper = shadowOf(Looper.getMainLooper()).apply { idle() }
        val states = mutableListOf<Pair<View, Boolean>>()
        val manager = TooltipManager(object : TooltipShowingCallback {
            override fun onShowingStateChanged(view: View, isShowing: Boolean) { states += view to isShowing }
        })
        val shadowApp = shadowOf(context)

        manager.onClickView(anchor, R.string.invalid_value, Gravity.TOP)
        looper.idle()
        val popup = shadowApp.latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("Invalid value", (popup.contentView as TextView).text.toString())
        val anchorAt = IntArray(2).also(anchor::getLocationOnScreen)
        val popupAt = IntArray(2).also(popup.contentView::getLocationOnScreen)
        // The popup's bottom edge lines up with the anchor's top.
        assertEquals(anchorAt[1], popupAt[1] + popup.contentView.height)

        manager.onClickView(anchor, listOf("a", "b"), Gravity.TOP)
        // A click while the popup shows opens no new one.
        assertSame(popup, shadowApp.latestPopupWindow)

        popup.dismiss()
        looper.idleFor(Duration.ofMillis(499))
        // 499 ms after the dismiss, another click still opens nothing; one more ms lifts the
        // block.
        manager.onClickView(anchor, listOf("a", "b"), Gravity.TOP)
        assertSame(popup, shadowApp.latestPopupWindow)

        looper.idleFor(Duration.ofMillis(1))
        manager.onClickView(anchor, listOf("a", "b"), Gravity.TOP)
        val second = shadowApp.latestPopupWindow
        assertTrue(second.isShowing)
        assertEquals("a,\nb", (second.contentView as TextView).text.toString())
        // The callback hears only real shows and hides, not the blocked clicks.
        assertEquals(listOf(anchor to true, anchor to false, anchor to true), states)
    }
}
