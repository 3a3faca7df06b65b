/*
 * Shows at most one tooltip at a time, anchored to a clicked view, and blocks new ones until a
 * short delay after the last is dismissed. Both onClickView overloads check canShowTooltip and
 * whether the held tooltip is showing. They then mark the showing state, build and store a
 * Tooltip, and give it a dismiss listener. The listener's changeShowingState(false) posts a
 * delayed reset of the flag. The optional callback is told each shown and hidden change along with
 * the anchor view.
 */
package com.cyvarel.ngbt.android.app.view.tooltip

import android.os.Handler
import android.os.Looper
import android.view.View
import com.cyvarel.ngbt.android.app.R

class TooltipManager(private var showingCallback: TooltipShowingCallback? = null) {

    private var tooltip: Tooltip? = null
    /**
     * Bound to the main looper so the delayed flag reset runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var canShowTooltip = true

    fun onClickView(view: View, resId: Int, gravity: Int) {
        if (canShowTooltip && tooltip?.isShowing() != true) {
            changeShowingState(view, true)
            tooltip = Tooltip.Builder(view, R.style.Tooltip)
                .setText(resId)
                .setGravity(gravity)
                .setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                .setOnDismissListener { changeShowingState(view, false) }
                .show()
        }
    }

    fun onClickView(view: View, valuesList: List<String>, gravity: Int) {
        // Built before the checks, even when no tooltip ends up shown; for example, ["A","B"]
        // becomes "A,\nB".
        val tooltipText = getConsultantsRolesString(valuesList)

        if (canShowTooltip && tooltip?.isShowing() != true) {
            changeShowingState(view, true)
            tooltip = Tooltip.Builder(view, R.style.Tooltip)
                .setText(tooltipText)
                .setGravity(gravity)
                .setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
                .setOnDismissListener { changeShowingState(view, false) }
                .show()
        }
    }

    fun destroyTooltip() {
        tooltip?.dismiss()
        tooltip = null
    }

    private fun changeShowingState(view: View, isShowing: Boolean) {
        showingCallback?.onShowingStateChanged(view, isShowing)

        // Showing blocks at once; hiding unblocks only after 500 ms, so a click at 300 ms after
        // dismissal is ignored.
        if (isShowing) canShowTooltip = false else handler.postDelayed(
            { canShowTooltip = true },
            DENY_SHOWING_TOOLTIP_DELAY
        )
    }

    private fun getConsultantsRolesString(rolesList: List<String>): String {
        return rolesList.joinToString(SEPARATOR)
    }

    companion object {
        private const val DENY_SHOWING_TOOLTIP_DELAY: Long = 500
        private const val SEPARATOR = ",\n"
    }
}
