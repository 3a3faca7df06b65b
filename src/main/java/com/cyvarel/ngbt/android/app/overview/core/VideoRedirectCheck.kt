/*
 * Redirect-chain step that opens a stored video file when its id is set in app settings, then
 * clears the stored id.
 */
package com.cyvarel.ngbt.android.app.overview.core

import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LogUtils

class VideoRedirectCheck(private val view: OverviewCoreView?,
                         private val preferenceProvider: PreferenceProvider)
  : OverviewRedirectChainCheck(null) {

  /**
   * Read once at construction, so redirect() still passes this copy after the preference is set to
   * null.
   */
  private val videoFileId = preferenceProvider.appSettings.videoFileId

  override fun check(): Boolean = videoFileId.isNotEmpty()

  override fun redirect() {
    LogUtils.i("OverviewPresenterCore", "VideoRedirectCheck: true")
    preferenceProvider.appSettings.videoFileId = null
    view?.redirectToVideoFile(videoFileId)
  }
}
