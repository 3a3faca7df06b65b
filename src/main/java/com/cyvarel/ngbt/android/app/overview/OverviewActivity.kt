/*
 * Hosts the overview screen and serves as the view for OverviewPresenterCore. onCreate takes the
 * navigator, preferences and presenter from the app graph, attaches itself, then passes the intent
 * to onRedirectIntent. onRedirectIntent may set the steps flag in app settings and then asks the
 * presenter to load the user. The presenter answers through the view methods below, which become
 * Navigator screen changes, toasts, the pedometer dialog or the instruction's visibility. The
 * presenter is attached before the first load and detached in onDestroy.
 */
package com.cyvarel.ngbt.android.app.overview

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.cyvarel.ngbt.android.app.App
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.overview.core.OverviewCoreView
import com.cyvarel.ngbt.android.app.overview.core.OverviewPresenterCore
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider

/**
 * The launcher: the overview screen. Every start, and every intent delivered to it, reloads the
 * user and runs the redirect chain; REDIRECT_TO_STEPS on a launch or a new intent asks for the
 * steps redirect, and a recreated activity doesn't ask again.
 */
class OverviewActivity : FragmentActivity(), OverviewCoreView {

  private lateinit var navigator: Navigator
  private lateinit var preferenceProvider: PreferenceProvider
  private lateinit var presenter: OverviewPresenterCore

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_overview)
    val graph = App.graph(this)
    navigator = graph.navigator
    preferenceProvider = graph.preferenceProvider
    presenter = graph.overviewPresenterCore()
    presenter.attachView(this)
    // A restored activity has a non-null savedInstanceState, so it reloads the user without
    // setting the flag again.
    onRedirectIntent(intent, savedInstanceState == null)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent, so later getIntent calls see this one rather than the launch
    // intent.
    setIntent(intent)
    onRedirectIntent(intent)
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  /**
   * isNewRequest defaults to true, which onNewIntent relies on.
   */
  private fun onRedirectIntent(intent: Intent, isNewRequest: Boolean = true) {
    if (isNewRequest && intent.getBooleanExtra(EXTRA_REDIRECT_TO_STEPS, false)) {
      // Written before loadUser, so the chain built after the load uses the same
      // PreferenceProvider that now holds the flag.
      preferenceProvider.appSettings.setNeedRedirectToSteps(true)
    }
    // Runs whether or not the extra is present.
    presenter.loadUser()
  }

  override fun showOfferToTakeSurvey(surveyId: Int) {
    // surveyId fills the string resource's placeholder.
    Toast.makeText(this, getString(R.string.overview_survey_offer, surveyId), Toast.LENGTH_LONG).show()
  }

  override fun redirectToMessenger() = navigator.navigateToMessenger(this)

  override fun redirectToTermsAndConditionsConfirmation() = navigator.navigateToTermsAndConditions(this)

  /**
   * Only Yes reaches the presenter. Not now just closes the dialog, so the question comes back on
   * later loads while isStartConfirmed is false.
   */
  override fun askUserToStartPedometerService() {
    AlertDialog.Builder(this)
        .setMessage(R.string.overview_start_pedometer_question)
        .setPositiveButton(R.string.yes) { _, _ -> presenter.onStartPedometerConfirmed() }
        .setNegativeButton(R.string.not_now, null)
        .show()
  }

  override fun setInstructionVisibility(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so the hidden instruction takes no space.
    findViewById<View>(R.id.overviewInstruction).visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun redirectToHealthBackground() = navigator.navigateToHealthBackground(this)

  override fun redirectToSteps() = navigator.navigateToSteps(this)

  override fun redirectViewRecipe(recipeId: Int) = navigator.navigateToViewRecipe(this, recipeId)

  override fun redirectToVideoFile(videoFileId: String) = navigator.navigateToVideoFile(this, videoFileId)

  override fun showAccessDenied() {
    Toast.makeText(this, R.string.overview_access_denied, Toast.LENGTH_LONG).show()
  }

  companion object {
    /**
     * Read as a boolean extra; a missing extra counts as false.
     */
    const val EXTRA_REDIRECT_TO_STEPS = "REDIRECT_TO_STEPS"
  }
}
