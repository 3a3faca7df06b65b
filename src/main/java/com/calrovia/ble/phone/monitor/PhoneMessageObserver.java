package com.calrovia.ble.phone.monitor;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.message.PhoneMessageListener;

/**
 * Watches the SMS inbox and reports each new SMS once, with the sender's number as title and
 * the body as content. Needs READ_SMS. An SMS counts as new when its _id is above the newest
 * one seen so far; the inbox's newest id at register time is taken as seen.
 */
public class PhoneMessageObserver extends ContentObserver {

    private static final Uri INBOX = Uri.parse("content://sms/inbox");

    private static PhoneMessageObserver observer;

    private final Context context;
    private final PhoneMessageListener listener;
    private long lastId;

    private PhoneMessageObserver(Context context, Handler handler, PhoneMessageListener listener) {
        super(handler);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Starts watching, with change reports run on the handler's thread. Does nothing if already
     * registered.
     */
    public static synchronized void register(Context context, Handler handler,
                                             PhoneMessageListener listener) {
        if (observer != null) {
            return;
        }
        observer = new PhoneMessageObserver(context, handler, listener);
        observer.readNew(false);
        context.getContentResolver().registerContentObserver(INBOX, true, observer);
    }

    public static synchronized void unregister(Context context) {
        if (observer == null) {
            return;
        }
        context.getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    @Override
    public void onChange(boolean selfChange) {
        readNew(true);
    }

    /**
     * Reads the inbox SMS above the last id seen, oldest first; remembers each id and, when
     * report is true, hands each SMS to the listener.
     */
    private void readNew(boolean report) {
        Cursor cursor = context.getContentResolver().query(INBOX,
                new String[]{"_id", "address", "body"}, "_id > ?",
                new String[]{String.valueOf(lastId)}, "_id ASC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                if (report) {
                    listener.onPhoneMessage(MessageType.SMS, cursor.getString(1), cursor.getString(2));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
