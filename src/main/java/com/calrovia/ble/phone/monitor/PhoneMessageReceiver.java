package com.calrovia.ble.phone.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.message.PhoneMessageListener;

/**
 * Reports incoming calls. Needs READ_PHONE_STATE, and READ_CALL_LOG for the number: the
 * ringing broadcast without a number is ignored, so each call is reported once.
 */
public class PhoneMessageReceiver extends BroadcastReceiver {

    private static PhoneMessageReceiver receiver;
    private static volatile PhoneMessageListener listener;

    /**
     * Registers the receiver so that it runs on the handler's thread. Does nothing if it is
     * already registered.
     */
    public static synchronized void register(Context context, Handler handler) {
        if (receiver != null) {
            return;
        }
        receiver = new PhoneMessageReceiver();
        context.registerReceiver(receiver,
                new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), null, handler);
    }

    public static synchronized void unregister(Context context) {
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    public static void setPhoneMessageListener(PhoneMessageListener phoneMessageListener) {
        listener = phoneMessageListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        PhoneMessageListener current = listener;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && number != null
                && number.length() != 0 && current != null) {
            current.onPhoneMessage(MessageType.CALL, number, "");
        }
    }
}
