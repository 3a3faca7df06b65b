/*
 * Each method takes a nullable activity and does nothing when it is null, through a safe call.
 * Plain navigations start an Intent carrying one of the action constants below. The for-result
 * ones use the codes from ActivityRequestCode, which the caller's onActivityResult can check with
 * isResultOk.
 */
package com.cyvarel.ngbt.android.app.navigation

import android.app.Activity
import android.content.Intent

import com.cyvarel.ngbt.android.app.network.entity.AppointmentType
import com.cyvarel.ngbt.android.app.network.entity.DurationType

/**
 * Opens the app's screens. Screens outside this part of the app are started by an Intent whose
 * action names them, with the call's values as extras.
 */
class Navigator {

    fun navigateToTermsAndConditions(activity: Activity?) = start(activity, ACTION_TERMS)

    fun navigateToHealthBackground(activity: Activity?) = start(activity, ACTION_HEALTH_BACKGROUND)

    fun navigateToMessenger(activity: Activity?) = start(activity, ACTION_MESSENGER)

    fun navigateToSteps(activity: Activity?) = start(activity, ACTION_STEPS)

    fun navigateToViewRecipe(activity: Activity?, recipeId: Int) =
        start(activity, Intent(ACTION_RECIPE).putExtra(EXTRA_RECIPE_ID, recipeId))

    fun navigateToVideoFile(activity: Activity?, videoFileId: String) =
        start(activity, Intent(ACTION_VIDEO).putExtra(EXTRA_VIDEO_FILE_ID, videoFileId))

    fun navigateToOnlineStore(activity: Activity?) = start(activity, ACTION_ONLINE_STORE)

    fun navigateToMediaLibraryMenu(activity: Activity?) = start(activity, ACTION_MEDIA_LIBRARY)

    fun navigateToAvailableEvents(activity: Activity?) = start(activity, ACTION_EVENTS)

    fun navigateToAppointmentSchedulerForResult(activity: Activity?,
                                                appointmentType: AppointmentType,
                                                durationType: DurationType) {
        // Both values go in as extras, so their types must match a putExtra overload, such as
        // Serializable or Parcelable.
        val intent = Intent(ACTION_APPOINTMENT_SCHEDULER)
            .putExtra(EXTRA_APPOINTMENT_TYPE, appointmentType)
            .putExtra(EXTRA_DURATION_TYPE, durationType)
        // The result returns to this activity's onActivityResult with request code 101;
        // ADD_NEW_APPOINTMENT.isResultOk(requestCode, resultCode) is true only for 101 together
        // with RESULT_OK.
        activity?.startActivityForResult(intent, ActivityRequestCode.ADD_NEW_APPOINTMENT.code)
    }

    fun navigateToNewQuestionActivityForResult(activity: Activity?) {
        // Request code 102; NEW_QUESTION.isResultOk matches only that code with RESULT_OK.
        activity?.startActivityForResult(Intent(ACTION_NEW_QUESTION), ActivityRequestCode.NEW_QUESTION.code)
    }

    /**
     * The Intent carries only the action, with no component or extras, so the system picks the
     * target from the action alone.
     */
    private fun start(activity: Activity?, action: String) = start(activity, Intent(action))

    private fun start(activity: Activity?, intent: Intent) {
        activity?.startActivity(intent)
    }

    companion object {
        /**
         * These are implicit-intent actions: a screen is reached only if some activity declares
         * the matching action in an intent filter.
         */
        const val ACTION_TERMS = "com.chaisefitness.android.action.TERMS"
        const val ACTION_HEALTH_BACKGROUND = "com.chaisefitness.android.action.HEALTH_BACKGROUND"
        const val ACTION_MESSENGER = "com.chaisefitness.android.action.MESSENGER"
        const val ACTION_STEPS = "com.chaisefitness.android.action.STEPS"
        const val ACTION_RECIPE = "com.chaisefitness.android.action.RECIPE"
        const val ACTION_VIDEO = "com.chaisefitness.android.action.VIDEO"
        const val ACTION_ONLINE_STORE = "com.chaisefitness.android.action.ONLINE_STORE"
        const val ACTION_MEDIA_LIBRARY = "com.chaisefitness.android.action.MEDIA_LIBRARY"
        const val ACTION_APPOINTMENT_SCHEDULER = "com.chaisefitness.android.action.APPOINTMENT_SCHEDULER"
        const val ACTION_EVENTS = "com.chaisefitness.android.action.EVENTS"
        const val ACTION_NEW_QUESTION = "com.chaisefitness.android.action.NEW_QUESTION"

        /**
         * Keys of the extras; a receiving screen must read the recipe id as an Int and the video
         * file id as a String under these same names.
         */
        const val EXTRA_RECIPE_ID = "RECIPE_ID"
        const val EXTRA_VIDEO_FILE_ID = "VIDEO_FILE_ID"
        const val EXTRA_APPOINTMENT_TYPE = "APPOINTMENT_TYPE"
        const val EXTRA_DURATION_TYPE = "DURATION_TYPE"
    }
}
