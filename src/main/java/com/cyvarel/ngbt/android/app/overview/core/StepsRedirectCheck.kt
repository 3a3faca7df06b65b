/*
 * Redirect-chain step that opens the steps screen once when the app settings hold a pending steps
 * redirect.
 */
package com.cyvarel.ngbt.android.app.overview.core

import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LogUtils

class StepsRedirectCheck(private val view: OverviewCoreView?,
                         private val preferenceProvider: PreferenceProvider)
  : OverviewRedirectChainCheck(null) {

  override fun check(): Boolean = preferenceProvider.appSettings.isNeedRedirectToSteps

  override fun redirect() {
    LogUtils.i("OverviewPresenterCore", "StepsRedirectCheck: true")
    // Resetting the setting that check() reads before navigating makes the redirect one-shot.
    preferenceProvider.appSettings.setNeedRedirectToSteps(false)
    view?.redirectToSteps()
  }
}
