package com.calrovia.ble.message;

import android.os.Handler;
import android.os.Message;

import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.message.data.AppMessage;
import com.calrovia.ble.message.data.MessageInfo;

/**
 * Turns each message from the sources into an AppMessage and posts it to the centre's worker
 * thread, where MessageHandler takes it on. Messages arriving after release are dropped.
 */
class PhoneMessageAdapter implements PhoneMessageListener {

    private final MessageCentre centre;

    PhoneMessageAdapter(MessageCentre centre) {
        this.centre = centre;
    }

    @Override
    public void onPhoneMessage(MessageType type, String title, String content) {
        Handler handler = centre.handler;
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.arg1 = 1;
        msg.obj = new AppMessage(new MessageInfo(type, title, content));
        handler.sendMessage(msg);
    }
}
