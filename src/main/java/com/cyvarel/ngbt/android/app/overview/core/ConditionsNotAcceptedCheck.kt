/*
 * Redirect-chain step that sends the user to terms-and-conditions confirmation when the user
 * entity says the conditions are not accepted.
 */
package com.cyvarel.ngbt.android.app.overview.core

import com.cyvarel.ngbt.android.app.network.entity.UserNetworkEntity
import com.cyvarel.ngbt.android.app.utils.LogUtils

class ConditionsNotAcceptedCheck(private val view: OverviewCoreView?,
                                 private val userNetworkEntity: UserNetworkEntity?)
  : OverviewRedirectChainCheck(null) {

  /**
   * A null entity or a null flag gives false, so only an explicit false triggers the redirect.
   */
  override fun check() = userNetworkEntity?.isConditionsAccepted == false

  override fun redirect() {
    LogUtils.i("OverviewPresenterCore", "checkConditionsNotAccepted true")
    view?.redirectToTermsAndConditionsConfirmation()
  }
}
