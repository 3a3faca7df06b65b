/*
 * Navigation and display callbacks for the overview screen, which the redirect checks in this
 * package call through a nullable reference.
 */
package com.cyvarel.ngbt.android.app.overview.core

interface OverviewCoreView {
  fun showOfferToTakeSurvey(surveyId: Int)
  fun redirectToMessenger()
  fun redirectToTermsAndConditionsConfirmation()
  fun askUserToStartPedometerService()
  fun setInstructionVisibility(isVisible: Boolean)
  fun redirectToHealthBackground()
  fun redirectToSteps()
  fun redirectViewRecipe(recipeId: Int)
  fun redirectToVideoFile(videoFileId: String)
  fun showAccessDenied()
}
