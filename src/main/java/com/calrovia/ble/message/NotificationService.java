package com.calrovia.ble.message;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.calrovia.ble.bean.constant.MessageType;

/**
 * Reports each posted notification's title and text. The user grants it notification access.
 */
public class NotificationService extends NotificationListenerService {

    private static volatile PhoneMessageListener listener;

    public static void setPhoneMessageListener(PhoneMessageListener phoneMessageListener) {
        listener = phoneMessageListener;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        report(listener, sbn.getNotification());
    }

    /**
     * Hands the notification's title and text (empty when missing) to the listener, if any.
     * Shared with NotificationAccessService.
     */
    static void report(PhoneMessageListener listener, Notification notification) {
        if (listener == null) {
            return;
        }
        Bundle extras = notification.extras;
        listener.onPhoneMessage(MessageType.NOTIFICATION,
                text(extras.getCharSequence(Notification.EXTRA_TITLE)),
                text(extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    private static String text(CharSequence value) {
        return value == null ? "" : value.toString();
    }
}
