package com.calrovia.ble.message;

import com.calrovia.ble.message.data.AppMessage;

/**
 * Receives each message once it is encoded and stored, on the MessageCentre worker thread.
 */
public interface MessageCallback {

    void onMessageReceived(AppMessage message);
}
