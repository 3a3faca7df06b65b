package com.cyvarel.ngbt.android.app.view.tooltip

import android.view.View

/**
 * Told when a tooltip for view is shown or dismissed.
 */
interface TooltipShowingCallback {

    fun onShowingStateChanged(view: View, isShowing: Boolean)
}
