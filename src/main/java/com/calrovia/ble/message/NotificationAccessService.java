package com.calrovia.ble.message;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityEvent;

/**
 * Reports notifications through accessibility events, for when notification access is not
 * granted. Configured by res/xml/notification_access_service_config.xml.
 */
public class NotificationAccessService extends AccessibilityService {

    private static volatile PhoneMessageListener listener;

    public static void setPhoneMessageListener(PhoneMessageListener phoneMessageListener) {
        listener = phoneMessageListener;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() != AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            return;
        }
        // Toasts raise the same event without a Notification.
        Parcelable data = event.getParcelableData();
        if (data instanceof Notification) {
            NotificationService.report(listener, (Notification) data);
        }
    }

    @Override
    public void onInterrupt() {
    }
}
