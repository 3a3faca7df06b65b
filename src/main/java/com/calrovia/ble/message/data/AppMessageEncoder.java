package com.calrovia.ble.message.data;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Encodes a message for the band, all numbers big-endian:
 * <pre>
 * id         4 bytes
 * type       1 byte, the MessageType ordinal (SMS 0, CALL 1, NOTIFICATION 2)
 * title len  2 bytes, unsigned, then the title in UTF-8
 * text len   2 bytes, unsigned, then the content in UTF-8
 * </pre>
 * A null title or content is written as empty.
 */
public final class AppMessageEncoder {

    private AppMessageEncoder() {
    }

    public static byte[] encode(AppMessage message) {
        MessageInfo info = message.getMessageInfo();
        byte[] title = utf8(info.getTitle());
        byte[] content = utf8(info.getContent());
        ByteBuffer buffer = ByteBuffer.allocate(4 + 1 + 2 + title.length + 2 + content.length);
        buffer.putInt(message.getMessageId());
        buffer.put((byte) info.getType().ordinal());
        buffer.putShort((short) title.length).put(title);
        buffer.putShort((short) content.length).put(content);
        return buffer.array();
    }

    private static byte[] utf8(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
