/*
 * Redirect-chain step that opens the health background questionnaire when the user entity asks for
 * it, unless the white-label check reports the GoFurther variant.
 */
package com.cyvarel.ngbt.android.app.overview.core

import com.cyvarel.ngbt.android.app.network.entity.UserNetworkEntity
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LogUtils
import com.cyvarel.ngbt.android.app.utils.WhiteLabelUtils

class HealthBackgroundQuestionnaireCheck(private val view: OverviewCoreView?,
                                         private val preferenceProvider: PreferenceProvider,
                                         private val userNetworkEntity: UserNetworkEntity?)
  : OverviewRedirectChainCheck(null) {

  /**
   * The flag must be exactly true, so a null entity gives false, and isGoFurther() must be false.
   */
  override fun check(): Boolean = userNetworkEntity?.isNeedToRedirectToHealthBackground == true
          && WhiteLabelUtils.isGoFurther().not()

  override fun redirect() {
    LogUtils.i("OverviewPresenterCore", "HealthBackgroundQuestionnaireCheck: true")
    saveNeedToRedirectToHealthBackground()
    view?.redirectToHealthBackground()
  }

  private fun saveNeedToRedirectToHealthBackground() {
    // The stored preference is cleared, but check() reads the network entity, so clearing it does
    // not change check().
    preferenceProvider.user.saveNeedToRedirectToHealthBackground(false)
  }
}
