package com.cyvarel.ngbt.android.app.view.tooltip

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * Popup with one text, centred on its anchor view: above it for Gravity.TOP, below it otherwise.
 * A touch outside the popup dismisses it.
 */
class Tooltip private constructor(
    private val anchor: View,
    private val popup: PopupWindow,
    private val gravity: Int
) {

    fun isShowing(): Boolean = popup.isShowing

    fun dismiss() {
        popup.dismiss()
    }

    private fun showAtAnchor() {
        val content = popup.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xOffset = (anchor.width - content.measuredWidth) / 2
        // A drop-down starts below the anchor, so going above it means moving up by both heights.
        val yOffset = if (gravity == Gravity.TOP) -(anchor.height + content.measuredHeight) else 0
        popup.showAsDropDown(anchor, xOffset, yOffset)
    }

    /**
     * Builds the tooltip for anchor. The text view takes its looks from the style.
     */
    class Builder(private val anchor: View, @StyleRes style: Int) {

        private val textView = TextView(anchor.context, null, 0, style)
        private var gravity = Gravity.BOTTOM
        private var onDismiss: (() -> Unit)? = null

        fun setText(@StringRes resId: Int) = apply { textView.setText(resId) }

        fun setText(text: String) = apply { textView.text = text }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setTextAlignment(alignment: Int) = apply { textView.textAlignment = alignment }

        fun setOnDismissListener(listener: () -> Unit) = apply { onDismiss = listener }

        fun show(): Tooltip {
            val popup = PopupWindow(textView, WRAP_CONTENT, WRAP_CONTENT).apply {
                isOutsideTouchable = true
                setOnDismissListener { onDismiss?.invoke() }
            }
            return Tooltip(anchor, popup, gravity).apply { showAtAnchor() }
        }
    }
}
