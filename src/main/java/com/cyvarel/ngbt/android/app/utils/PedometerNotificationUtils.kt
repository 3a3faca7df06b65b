/*
 * Builds and posts the ongoing notification for the pedometer foreground service. The service
 * calls startForegroundWithNotification once. That call makes sure the low-importance channel
 * exists, then promotes the service with a notification under a fixed id. Later,
 * updateNotificationWithSteps rebuilds the notification from the same builder and reposts it under
 * that id, so the system replaces the shown notification instead of adding a second. Both paths
 * share prepareNotificationBuilder, so tapping the notification and the disconnect action behave
 * the same across updates.
 */
package com.cyvarel.ngbt.android.app.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.extensions.getSystemService
import com.cyvarel.ngbt.android.app.overview.OverviewActivity
import com.cyvarel.ngbt.android.app.pedometer.PedometerService

import kotlin.jvm.JvmStatic

object PedometerNotificationUtils {
    /**
     * Used both to create the channel and to build every notification, so the channel that is
     * created and the one posted to must match.
     */
    private const val PEDOMETER_NOTIFICATION_CHANNEL_ID = "com.chaisefitness.android.PEDOMETER_CHANNEL_ID"
    /**
     * A single fixed id lets the foreground notification and every later step update refer to one
     * notification that replaces itself.
     */
    private const val PEDOMETER_SERVICE_NOTIFICATION_ID = 3421

    @JvmStatic
    fun startForegroundWithNotification(service: PedometerService) {
        val context = service.applicationContext

        // Runs first so the channel already exists when startForeground posts to it on API 26 and
        // above.
        createNotificationChannel(context)

        service.startForeground(
            PEDOMETER_SERVICE_NOTIFICATION_ID,
            prepareNotificationBuilder(context).build()
        )
    }

    @JvmStatic
    fun createNotificationChannel(context: Context) {
        // NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getNotificationManager(context)
            // Creates the channel only when the lookup finds none, so repeat calls leave an
            // existing channel as it is; if the manager is null the check passes but the safe call
            // below does nothing.
            if (notificationManager?.getNotificationChannel(PEDOMETER_NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel(
                    PEDOMETER_NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.pedometer_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    // Vibration and lights off, together with low importance, keep each repost of
                    // the step count quiet.
                    enableVibration(false)
                    enableLights(false)
                    notificationManager?.createNotificationChannel(this)
                }
            }
        }
    }

    @JvmStatic
    fun destroyChannel(context: Context, channelId: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager(context)?.deleteNotificationChannel(channelId)
        }
    }

    @JvmStatic
    fun updateNotificationWithSteps(context: Context, currentSteps: Int, stepsGoal: Int) {
        val notificationManager = getNotificationManager(context)
        // With no positive goal the text stays null and only the title shows; with 4200 steps and
        // a goal of 10000, both numbers are filled into the goal string resource.
        val contentText = if (stepsGoal > 0) {
            context.getString(R.string.daily_steps_goal_value, currentSteps, stepsGoal)
        } else null

        val notification = prepareNotificationBuilder(context)
            .setContentText(contentText)
            .build()
        // Posting under the foreground id replaces the service's current notification.
        notificationManager?.notify(PEDOMETER_SERVICE_NOTIFICATION_ID, notification)
    }

    @JvmStatic
    private fun prepareNotificationBuilder(context: Context): NotificationCompat.Builder {
        // SINGLE_TOP reuses the activity if it is already on top, and the extra asks the overview
        // to redirect to the steps screen.
        val intent = context.packageManager.getLaunchIntentForPackage("com.chaisefitness.android")
            ?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            ?.putExtra(OverviewActivity.EXTRA_REDIRECT_TO_STEPS, true)

        // The disconnect action sends the service its own stop intent, the same one
        // cancelPedometerService uses.
        val pendingDisconnectIntent = PendingIntent.getService(
            context,
            0,
            Intent(PedometerService.getStopIntent(context)),
            0
        )

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_round_notification)

        // Returned unbuilt so callers can set the content text before build; auto-cancel is off so
        // a tap does not remove the ongoing notification.
        return NotificationCompat.Builder(context, PEDOMETER_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(context.getString(R.string.pedometer_notification_title))
            .setLargeIcon(bitmap)
            .setShowWhen(false)
            .setColor(ContextCompat.getColor(context, R.color.primary_pink))
            .setContentText(null)
            .setSmallIcon(R.drawable.ic_steps_notification)
            .setAutoCancel(false)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    0
                )
            )
            .addAction(
                0,
                context.getString(R.string.pedometer_notification_disconnect_action),
                pendingDisconnectIntent
            )
            .setPriority(NotificationCompat.PRIORITY_LOW)
    }

    @JvmStatic
    private fun getNotificationManager(context: Context) =
        context.getSystemService<NotificationManager>(Context.NOTIFICATION_SERVICE)
}
