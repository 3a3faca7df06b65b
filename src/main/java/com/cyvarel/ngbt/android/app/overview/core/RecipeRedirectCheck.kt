/*
 * Redirect-chain step that opens a recipe when a recipe id is stored in app settings, then clears
 * the stored id.
 */
package com.cyvarel.ngbt.android.app.overview.core

import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LogUtils

class RecipeRedirectCheck(private val view: OverviewCoreView?,
                          private val preferenceProvider: PreferenceProvider)
  : OverviewRedirectChainCheck(null) {

  /**
   * Read once at construction, so redirect() still uses this copy after the preference is set to
   * null.
   */
  private val recipeId = preferenceProvider.appSettings.recipeId


  override fun check(): Boolean = recipeId.isNotEmpty()

  override fun redirect() {
    LogUtils.i("OverviewPresenterCore", "RecipeRedirectCheck: true")
    preferenceProvider.appSettings.recipeId = null
    // A non-numeric id such as "abc" is passed on as recipe id 0.
    view?.redirectViewRecipe(recipeId.toIntOrNull() ?: 0)
  }
}
