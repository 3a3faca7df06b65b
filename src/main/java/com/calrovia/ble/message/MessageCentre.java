/*
 * Keeps one process-wide store of phone app messages keyed by message id and connects the phone
 * message sources to it. init saves the context and callback, starts a background thread whose
 * looper runs MessageHandler, and gives one shared listener to the notification services, the
 * receiver and the observer; release detaches them and stops the thread. Handled messages are
 * saved through putMessage, and parseMessage later answers a raw request with packets built from
 * the stored message it names.
 */
package com.calrovia.ble.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.calrovia.ble.base.log.BaseLogger;
import com.calrovia.ble.phone.monitor.PhoneMessageObserver;
import com.calrovia.ble.phone.monitor.PhoneMessageReceiver;
import com.calrovia.ble.utils.ContactUtils;
import com.calrovia.ble.message.data.AppMessage;
import com.calrovia.ble.message.data.AppMessageRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessageCentre extends BaseLogger {

    /**
     * Created lazily by getInstance under the class lock, so concurrent first calls get the same
     * object.
     */
    private static MessageCentre instance = null;

    /**
     * Volatile since init and release write it on the caller's thread while MessageHandler reads
     * it on the background thread; while it is null, handled messages are dropped.
     */
    volatile MessageCallback messageCallback;
    private volatile Context context;
    /**
     * Wrapped with Collections.synchronizedMap since the handler thread writes while other threads
     * read, look up and clear it.
     */
    private Map<Integer, AppMessage> messages;
    private HandlerThread handlerThread = null;
    Handler handler = null;
    private PhoneMessageListener phoneMessageListener;

    //region public static

    public static synchronized MessageCentre getInstance() {

        if (instance == null) {
            instance = new MessageCentre();
        }
        return instance;
    }

    //endregion

    //region private

    private MessageCentre() {
        messages = Collections.synchronizedMap(new HashMap<>());
        phoneMessageListener = new PhoneMessageAdapter(this);
    }

    // Returns the contact name found for the text, or the text itself if none is found.
    String localize(String text) {
        // Read the volatile field once so a release on another thread between the null check and
        // the lookup cannot cause a null dereference.
        Context context = this.context;
        String contactName = context == null ? null : ContactUtils.getContactName(context, text);
        if (contactName != null && contactName.length() != 0) {
            return contactName;
        }
        return text;
    }

    private void restartNotificationService(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName cn = new ComponentName(context, NotificationService.class);
            // Disabling and then re-enabling the component toggles its state; DONT_KILL_APP keeps
            // the app process alive, and any failure is only printed.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region public

    public AppMessage getMessage(final int messageId) {

        if (messages == null || messages.size() == 0)
            return null;
        return messages.get(messageId);
    }

    public void release(Context context) {
        this.context = null;
        messageCallback = null;
        try {
            PhoneMessageReceiver.unregister(context);
            PhoneMessageReceiver.setPhoneMessageListener(null);
            PhoneMessageObserver.unregister(context);
            NotificationService.setPhoneMessageListener(null);
            NotificationAccessService.setPhoneMessageListener(null);
            if (handler != null) {
                // quitSafely stops the looper once messages already due are handled; the thread is
                // then quit the same way.
                handler.getLooper().quitSafely();
                handler = null;
            }

            if (handlerThread != null) {
                handlerThread.quitSafely();
                handlerThread = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void init(final Context context, final MessageCallback callback) {

        this.context = context;
        this.messageCallback = callback;

        if (handlerThread == null) {
            handlerThread = new HandlerThread("MessageCentreHanlder");
            handlerThread.start();
            handler = new MessageHandler(this, handlerThread.getLooper());
        }

        NotificationService.setPhoneMessageListener(phoneMessageListener);
        restartNotificationService(context);
        NotificationAccessService.setPhoneMessageListener(phoneMessageListener);

        // The receiver and observer are given the handler, so it is created above before they
        // register.
        PhoneMessageReceiver.register(context, handler);
        PhoneMessageReceiver.setPhoneMessageListener(phoneMessageListener);

        PhoneMessageObserver.register(context, handler, phoneMessageListener);
    }

    public boolean putMessage(final int messageId, final AppMessage message) {

        if (messages == null)
            return false;
        messages.put(messageId, message);
        // Above 300 entries, this drops the entry whose id is 300 below the new one; for example,
        // putting id 500 into a map now holding 301 entries removes key 200.
        if (messages.size() > 300) {
            int key = messageId - 300;
            try {
                messages.remove(key);  //keep max size .
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public byte[][] parseMessage(final byte[] data) {
        if (messages == null || messages.size() == 0)
            return null;

        // Decodes the requested id from the raw bytes; the result stays null when no stored
        // message has that id.
        AppMessageRequest request = new AppMessageRequest(data);
        byte[][] packets = null;
        AppMessage message = messages.get(request.getMessageId());
        if (message != null) {
            packets = request.toPackets(message);
        }
        return packets;
    }

    public Handler getHandler() {
        // Lazily starts the thread and handler just as init does, so a call before init or after
        // release still returns a live handler.
        if (this.handlerThread == null) {
            this.handlerThread = new HandlerThread("MessageCentreHanlder");
            this.handlerThread.start();
            this.handler = new MessageHandler(this, this.handlerThread.getLooper());
        }
        return this.handler;
    }

    public void clear() {
        if (this.messages == null)
            return;
        this.messages.clear();
    }

    //endregion
}
