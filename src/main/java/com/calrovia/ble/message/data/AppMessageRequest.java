package com.calrovia.ble.message.data;

import java.nio.ByteBuffer;

/**
 * A request from the band for one message. The request is the message id, 4 bytes big-endian.
 * <p>
 * The answer is the message's encoded data cut into packets of at most 20 bytes (one BLE write
 * at the default MTU): index 2 bytes, packet count 2 bytes (both big-endian, index from 0),
 * then up to 16 bytes of payload.
 */
public class AppMessageRequest {

    static final int HEADER_SIZE = 4;
    static final int PAYLOAD_SIZE = 16;

    private final int messageId;

    public AppMessageRequest(byte[] data) {
        this.messageId = ByteBuffer.wrap(data).getInt();
    }

    public int getMessageId() {
        return messageId;
    }

    public byte[][] toPackets(AppMessage message) {
        byte[] data = message.getEncodedData();
        int count = (data.length + PAYLOAD_SIZE - 1) / PAYLOAD_SIZE;
        byte[][] packets = new byte[count][];
        for (int i = 0; i < count; i++) {
            int size = Math.min(PAYLOAD_SIZE, data.length - i * PAYLOAD_SIZE);
            packets[i] = ByteBuffer.allocate(HEADER_SIZE + size)
                    .putShort((short) i)
                    .putShort((short) count)
                    .put(data, i * PAYLOAD_SIZE, size)
                    .array();
        }
        return packets;
    }
}
