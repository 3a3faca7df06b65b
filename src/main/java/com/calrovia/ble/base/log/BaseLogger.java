package com.calrovia.ble.base.log;

import android.util.Log;

import com.calrovia.ble.base.log.constant.LogLevel;

/**
 * Builds log lines and prints them to logcat under the subclass's simple name.
 */
public class BaseLogger {

    /**
     * Prints a line built by getSupperLogInfo. The level is part of the text.
     */
    public void printLogMessage(String message) {
        Log.i(getClass().getSimpleName(), message);
    }

    /**
     * Returns "level [thread] tag: message", followed by the error's stack trace if there is one.
     * A null tag is replaced by the subclass's simple name; the thread part is written only
     * when withThread is true.
     */
    public String getSupperLogInfo(String tag, String message, LogLevel level, Throwable error,
                                   boolean withThread) {
        StringBuilder sb = new StringBuilder();
        sb.append(level).append(' ');
        if (withThread) {
            sb.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        sb.append(tag != null ? tag : getClass().getSimpleName()).append(": ").append(message);
        if (error != null) {
            sb.append('\n').append(Log.getStackTraceString(error));
        }
        return sb.toString();
    }
}
