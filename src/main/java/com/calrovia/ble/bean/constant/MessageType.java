package com.calrovia.ble.bean.constant;

/**
 * Kind of a message sent to the band. The ordinal is the type byte on the wire.
 */
public enum MessageType {
    SMS,
    CALL,
    NOTIFICATION
}
