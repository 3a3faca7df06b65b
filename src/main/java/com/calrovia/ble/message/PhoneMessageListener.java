package com.calrovia.ble.message;

import com.calrovia.ble.bean.constant.MessageType;

/**
 * Told by the sources (calls, SMS, notifications) about each new message.
 */
public interface PhoneMessageListener {

    /**
     * For SMS and calls the title is the phone number.
     */
    void onPhoneMessage(MessageType type, String title, String content);
}
