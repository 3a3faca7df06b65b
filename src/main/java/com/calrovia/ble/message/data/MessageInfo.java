/*
 * Value object read by AppMessageEncoder, which writes the type's ordinal and the title and
 * content as UTF-8, null as empty.
 */
package com.calrovia.ble.message.data;

import com.calrovia.ble.bean.constant.MessageType;

/**
 * What a message says: its type, title and content.
 */
public class MessageInfo {

    private final MessageType type;
    /**
     * The only mutable field: setTitle can replace it after construction.
     */
    private String title;
    private final String content;

    public MessageInfo(MessageType type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public MessageType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }
}
