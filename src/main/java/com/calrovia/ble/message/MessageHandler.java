/*
 * Processes messages posted to MessageCentre's background looper: each accepted AppMessage has its
 * SMS title replaced by a matching contact name, is encoded, stored in the centre and passed to
 * the centre's callback.
 */
package com.calrovia.ble.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calrovia.ble.base.log.constant.LogLevel;
import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.message.data.AppMessage;
import com.calrovia.ble.message.data.AppMessageEncoder;

class MessageHandler extends Handler {
    final MessageCentre centre;

    public MessageHandler(MessageCentre centre, Looper looper) {
        super(looper);
        this.centre = centre;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only messages with arg1 equal to 1, an AppMessage payload and a registered callback are
        // handled; anything else is silently ignored.
        if (msg != null && this.centre.messageCallback != null && msg.arg1 == 1 && (msg.obj instanceof AppMessage)) {
            AppMessage msgObj = (AppMessage) msg.obj;

            if (msgObj.getMessageInfo() == null) {
                this.centre.printLogMessage(this.centre.getSupperLogInfo(null, "failed to parse app message...", LogLevel.Warning_Message, null, true));
                return;
            }
            if (msgObj.getMessageInfo().getType() == MessageType.SMS) {
                String localName = this.centre.localize(msgObj.getMessageInfo().getTitle());
                msgObj.getMessageInfo().setTitle(localName);
            }
            // Encoding runs after the title is localized, so the stored encoded data carries the
            // contact name.
            msgObj.setEncodedData(AppMessageEncoder.encode(msgObj));
            this.centre.putMessage(msgObj.getMessageId(), msgObj);
            // Read once, because release may clear the callback from another thread.
            MessageCallback callback = this.centre.messageCallback;
            if (callback != null) {
                callback.onMessageReceived(msgObj);
            }
        }
    }
}
