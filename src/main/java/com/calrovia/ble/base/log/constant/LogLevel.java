package com.calrovia.ble.base.log.constant;

/**
 * Severity written at the start of a log line built by BaseLogger.
 */
public enum LogLevel {
    Warning_Message
}
