/*
 * Backs OverviewCoreView. loadUser fetches the user through RequestExecutor, whose callbacks
 * arrive on the main thread. On success the steps goal goes into user preferences, then the
 * redirect chain and pedometer handling run with that user. On failure only the chain runs, with a
 * null user. The chain is rebuilt on every load from the current view and preferences, and its
 * links are tried in the order they are linked. The pedometer dialog's Yes comes back through
 * onStartPedometerConfirmed.
 */
package com.cyvarel.ngbt.android.app.overview.core

import android.content.Context

import com.cyvarel.ngbt.android.app.base.BasePresenter
import com.cyvarel.ngbt.android.app.navigation.Navigator
import com.cyvarel.ngbt.android.app.network.api.ApiService
import com.cyvarel.ngbt.android.app.network.entity.StepsSourceType
import com.cyvarel.ngbt.android.app.network.entity.UserNetworkEntity
import com.cyvarel.ngbt.android.app.network.service.RequestExecutor
import com.cyvarel.ngbt.android.app.network.service.logout.LogoutService
import com.cyvarel.ngbt.android.app.preference.PreferenceProvider
import com.cyvarel.ngbt.android.app.utils.LogUtils
import com.cyvarel.ngbt.android.app.utils.PedometerUtils
import com.cyvarel.ngbt.android.app.utils.timezone.TimeZoneSynchronizator

/**
 * Loads the user, then runs the overview's redirect chain and starts or stops the pedometer.
 */
class OverviewPresenterCore(private val context: Context,
                            private val navigator: Navigator,
                            private val preferenceProvider: PreferenceProvider,
                            private val requestExecutor: RequestExecutor,
                            private val apiService: ApiService,
                            private val logoutService: LogoutService,
                            private val timeZoneSynchronizator: TimeZoneSynchronizator)
  : BasePresenter<OverviewCoreView>() {

  /**
   * Without the user (server down or an error) only the checks that read preferences can redirect.
   */
  fun loadUser() {
    requestExecutor.execute(apiService.getUser(), { user ->
      preferenceProvider.user.saveStepsGoal(user.stepsGoal)
      // Both calls run unconditionally, so one load can trigger a redirect and the pedometer
      // question at the same time.
      runRedirectChain(user)
      handlePedometer(user)
    }, { error ->
      LogUtils.i(TAG, "loadUser failed: ${error.message}")
      runRedirectChain(null)
    })
  }

  private fun runRedirectChain(user: UserNetworkEntity?) {
    // The conditions check is the head, so when it redirects no later link is checked.
    val chain = ConditionsNotAcceptedCheck(view, user)
    // linkWith returns the link it appends, so each call appends after the previous one, while
    // chain keeps the head for process().
    chain.linkWith(HealthBackgroundQuestionnaireCheck(view, preferenceProvider, user))
        .linkWith(MessengerRedirectCheck(view, preferenceProvider))
        .linkWith(StepsRedirectCheck(view, preferenceProvider))
        .linkWith(RecipeRedirectCheck(view, preferenceProvider))
        .linkWith(PdfRecipeRedirectCheck(view, preferenceProvider))
        .linkWith(VideoRedirectCheck(view, preferenceProvider))
    chain.process()
  }

  /**
   * The user is asked first when the mobile pedometer can run and was not confirmed yet.
   */
  private fun handlePedometer(user: UserNetworkEntity) {
    val isConfirmed = preferenceProvider.pedometer.isStartConfirmed
    // Example: not yet confirmed and canHandleMobilePedometer is true, so the dialog shows. Once
    // confirmed, or when the mobile pedometer can't be handled, PedometerUtils decides from the
    // source type and the flag.
    if (!isConfirmed && PedometerUtils.canHandleMobilePedometer(context, user.stepsSourceType)) {
      view?.askUserToStartPedometerService()
    } else {
      PedometerUtils.handleStepsSourceType(context, user.stepsSourceType, isConfirmed)
    }
  }

  fun onStartPedometerConfirmed() {
    // Stored first, so later loads skip the question.
    preferenceProvider.pedometer.isStartConfirmed = true
    // Passes MOBILE_PEDOMETER rather than the user's source, because the question is only shown
    // when canHandleMobilePedometer is true.
    PedometerUtils.handleStepsSourceType(context, StepsSourceType.MOBILE_PEDOMETER, true)
  }

  companion object {
    private const val TAG = "OverviewPresenterCore"
  }
}
