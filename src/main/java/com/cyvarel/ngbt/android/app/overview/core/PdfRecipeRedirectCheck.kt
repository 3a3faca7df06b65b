/*
 * Redirect-chain step that opens a recipe when a PDF recipe id is stored in app settings, then
 * clears the stored id.
 */
package com.cyvarel.ngbt.android.app.overview.core

import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LogUtils

class PdfRecipeRedirectCheck(private val view: OverviewCoreView?,
                             private val preferenceProvider: PreferenceProvider)
  : OverviewRedirectChainCheck(null) {

  /**
   * Read once at construction, so redirect() still uses this copy after the preference is set to
   * null.
   */
  private val pdfId = preferenceProvider.appSettings.pdfId


  override fun check(): Boolean = pdfId.isNotEmpty()

  override fun redirect() {
    LogUtils.i("OverviewPresenterCore", "PdfRecipeRedirectCheck: true")
    preferenceProvider.appSettings.pdfId = null
    // A non-numeric id such as "abc" is passed on as recipe id 0.
    view?.redirectViewRecipe(pdfId.toIntOrNull() ?: 0)
  }
}
