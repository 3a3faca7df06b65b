package com.calrovia.ble.message.data;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A message for the band. Each one gets the next id of a process-wide counter, so ids are
 * distinct and increase by one.
 */
public class AppMessage {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final int messageId;
    private final MessageInfo messageInfo;
    private byte[] encodedData;

    public AppMessage(MessageInfo messageInfo) {
        this.messageId = nextId.getAndIncrement();
        this.messageInfo = messageInfo;
    }

    public int getMessageId() {
        return messageId;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public byte[] getEncodedData() {
        return encodedData;
    }

    public void setEncodedData(byte[] encodedData) {
        this.encodedData = encodedData;
    }
}
