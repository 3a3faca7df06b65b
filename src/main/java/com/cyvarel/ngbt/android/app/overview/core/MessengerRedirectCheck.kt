/*
 * Redirect-chain step that opens the messenger once when the app settings hold a pending messenger
 * redirect.
 */
package com.cyvarel.ngbt.android.app.overview.core

import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LogUtils

class MessengerRedirectCheck(private val view: OverviewCoreView?,
                             private val preferenceProvider: PreferenceProvider)
  : OverviewRedirectChainCheck(null) {

  override fun check(): Boolean  = preferenceProvider.appSettings.isNeedRedirectToMessenger

  override fun redirect() {
    LogUtils.i("OverviewPresenterCore", "MessengerRedirectCheck: true")
    // Resetting the setting that check() reads before navigating makes the redirect one-shot.
    preferenceProvider.appSettings.setNeedRedirectToMessenger(false)
    view?.redirectToMessenger()
  }
}
