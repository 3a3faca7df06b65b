/*
 * Robolectric tests of MessageCentre. Notifications, accessibility notification events,
 * incoming-call broadcasts and SMS inserts must each reach the init callback once as an
 * AppMessage, stored under its id and carrying its encoded bytes. FakeProvider, registered for
 * both the sms and contacts authorities, serves the inbox and contact look-ups. Each test starts
 * with one old SMS with id 1 and a freshly initialised centre, and ends with release. Delivery
 * runs on the main looper and on the centre's handler looper, so tests drain both before checking.
 * Other tests cover answering a packet request by id, the 300-message store limit and the
 * encoder's byte layout.
 */
package com.calrovia.ble.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityEvent;
import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.message.data.*;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /** Serves the SMS inbox and phone look-ups; only +1555 is a contact. */
    public static class FakeProvider extends ContentProvider {
        /**
         * Static, so the provider registered for each authority sees the same rows; setUp resets
         * it before every test.
         */
        static final List<Object[]> inbox = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Any authority other than sms is a phone look-up: a display_name cursor with one row
            // for +1555 and none for any other number.
            if (!uri.getAuthority().equals("sms")) {
                MatrixCursor c = new MatrixCursor(new String[]{"display_name"});
                if (uri.getLastPathSegment().equals("+1555")) c.addRow(new Object[]{"Alice"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "address", "body"});
            List<Object[]> rows = new ArrayList<>();
            // Selection args, when given, hold a last seen id, and only larger ids pass; with arg
            // 1 and rows 1, 2, 3 the result is rows 2 and 3.
            for (Object[] row : inbox) if (a == null || (int) row[0] > Long.parseLong(a[0])) rows.add(row);
            // Rows are kept in insert order, and a sort order ending in DESC reverses them so the
            // newest comes first.
            if (o.endsWith("DESC")) Collections.reverse(rows);
            for (Object[] row : rows) c.addRow(row);
            return c;
        }

        @Override public Uri insert(Uri uri, ContentValues v) {
            // Ids count up from 1 by list size; after setUp the next insert gets id 2.
            inbox.add(new Object[]{inbox.size() + 1, v.getAsString("address"), v.getAsString("body")});
            // Notifies observers of the uri so that code watching the inbox can query the new row.
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final MessageCentre centre = MessageCentre.getInstance();
    /**
     * Synchronized list, so the callback's additions and the test's reads need no locking of their
     * own.
     */
    private final List<AppMessage> received = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        FakeProvider.inbox.clear();
        // This row is present before init, and none of the tests expect it to be reported.
        FakeProvider.inbox.add(new Object[]{1, "+1999", "old"});
        Robolectric.setupContentProvider(FakeProvider.class, "sms");
        Robolectric.setupContentProvider(FakeProvider.class, "com.android.contacts");
        // received::add is the callback every reported message is passed to.
        centre.init(context, received::add);
    }

    @After
    public void tearDown() {
        centre.release(context);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The centre's handler has its own looper, which is drained after the main one.
        shadowOf(centre.handler.getLooper()).idle();
    }

    private StatusBarNotification posted(String title, String text) {
        Notification n = new Notification.Builder(context, "c")
                .setContentTitle(title).setContentText(text).build();
        // A bare posted notification from package p; the assertions only look at its title and
        // text.
        return new StatusBarNotification("p", "p", 1, null, 0, 0, n, Process.myUserHandle(), null, 0);
    }

    private void sendSourceMessages() {
        // The four sources are sent in the order the expected list checks them: notification
        // listener, accessibility event, call broadcast, SMS.
        new NotificationService().onNotificationPosted(posted("Mail", "Hi"));
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setParcelableData(posted("Chat", "Yo").getNotification());
        new NotificationAccessService().onAccessibilityEvent(event);
        Intent ring = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        context.sendBroadcast(ring); // the copy without a number is ignored
        // Only this copy, which carries a number, is expected to arrive, as a CALL titled +1777
        // with empty content.
        context.sendBroadcast(new Intent(ring).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+1777"));
        // +1555 is the provider's only contact, so this SMS is titled Alice instead of the number.
        sms("+1555", "Hello");
    }

    private void sms(String address, String body) {
        ContentValues sms = new ContentValues();
        sms.put("address", address); sms.put("body", body);
        context.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
    }

    @Test
    public void eachSourceReachesCallbackOnceAndIsStored() {
        sendSourceMessages();
        idle();
        List<String> got = new ArrayList<>();
        Set<Integer> ids = new HashSet<>();
        for (AppMessage m : received) {
            MessageInfo f = m.getMessageInfo();
            got.add(f.getType() + "|" + f.getTitle() + "|" + f.getContent());
            ids.add(m.getMessageId());
            // The callback receives the same object the centre stores under that id.
            assertSame(m, centre.getMessage(m.getMessageId()));
            // The stored bytes must match a fresh encoding of the same message.
            assertArrayEquals(AppMessageEncoder.encode(m), m.getEncodedData());
        }
        assertEquals(Arrays.asList("NOTIFICATION|Mail|Hi", "NOTIFICATION|Chat|Yo",
                "CALL|+1777|", "SMS|Alice|Hello"), got);
        // Four distinct ids mean each message got its own.
        assertEquals(4, ids.size());
    }

    @Test
    public void smsInsertedTogetherAreEachReportedInOrder() {
        // Both inserts happen before any idle; they get ids 2 and 3 and must be reported in insert
        // order.
        sms("+1555", "first");
        sms("+1888", "second");
        idle();
        assertEquals(2, received.size());
        assertEquals("first", received.get(0).getMessageInfo().getContent());
        // +1888 is not a contact, so the title stays the number.
        assertEquals("+1888", received.get(1).getMessageInfo().getTitle());
    }

    @Test
    public void releaseStopsDeliveryAndInitRestartsIt() {
        // Only the main looper is drained below, and nothing may reach the callback.
        centre.release(context);
        sendSourceMessages();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());

        // Re-initialising with the same callback must make delivery work again.
        centre.init(context, received::add);
        new NotificationService().onNotificationPosted(posted("Mail", "Hi"));
        idle();
        assertEquals(1, received.size());
    }

    /**
     * A request is the message id as 4 big-endian bytes.
     */
    private static byte[] request(int id) { return ByteBuffer.allocate(4).putInt(id).array(); }

    @Test
    public void parseMessageAnswersStoredIdWithPackets() {
        centre.clear();
        AppMessage m = new AppMessage(new MessageInfo(MessageType.SMS, "+1555", "long enough for three packets"));
        // Not stored yet, so there are no packets.
        assertNull(centre.parseMessage(request(m.getMessageId())));
        m.setEncodedData(AppMessageEncoder.encode(m));
        centre.putMessage(m.getMessageId(), m);
        // An id that was never stored also gives null.
        assertNull(centre.parseMessage(request(m.getMessageId() + 1)));

        // Encoded as 4 id + 1 type + 2+5 title + 2+29 content = 43 bytes; at no more than 16
        // payload bytes a packet, that needs 3 packets.
        byte[][] packets = centre.parseMessage(request(m.getMessageId()));
        assertEquals(3, packets.length);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < packets.length; i++) {
            ByteBuffer b = ByteBuffer.wrap(packets[i]);
            // Each packet starts with its index and the total count as two big-endian shorts, so
            // payload begins at byte 4.
            assertEquals(i, b.getShort());
            assertEquals(3, b.getShort());
            assertTrue(packets[i].length <= 20);
            joined.write(packets[i], 4, packets[i].length - 4);
        }
        // Joining the payloads in order must give back exactly the encoded data.
        assertArrayEquals(m.getEncodedData(), joined.toByteArray());
    }

    @Test
    public void putMessageKeeps300() {
        centre.clear();
        AppMessage m = new AppMessage(new MessageInfo(MessageType.SMS, "a", "b"));
        // 301 puts with ids 1 to 301 all succeed, and the store keeps only the newest 300, so id 1
        // is gone while 2 and 301 remain.
        for (int id = 1; id <= 301; id++) assertTrue(centre.putMessage(id, m));
        assertNull(centre.getMessage(1));
        assertSame(m, centre.getMessage(2));
        assertSame(m, centre.getMessage(301));
    }

    @Test
    public void encoderWritesIdTypeAndLengthPrefixedUtf8() {
        AppMessage m = new AppMessage(new MessageInfo(MessageType.CALL, "\u00e9", "ab"));
        // Layout: 4-byte id, type byte (CALL is 1), then title and content, each as a 2-byte
        // length and UTF-8; é is two bytes, so 4+1+2+2+2+2 = 13.
        byte[] expected = ByteBuffer.allocate(13).putInt(m.getMessageId())
                .put(new byte[]{1, 0, 2, (byte) 0xC3, (byte) 0xA9, 0, 2, 'a', 'b'}).array();
        assertArrayEquals(expected, AppMessageEncoder.encode(m));
    }
}
