/*
 * Forwards log events to a delegate EventLogger and prints any exception it throws instead of
 * passing it on. logExposerTrace adds a fixed tag and an event code to an exposure trace.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.trace;

import java.util.Map;

public class DefaultEventLogger implements EventLogger {

    /**
     * Static, so each new instance replaces the delegate for every instance.
     */
    public static EventLogger delegate;

    public DefaultEventLogger(EventLogger delegate) {
        this.delegate = delegate;
    }

    public void logExposerTrace(String tag, Map<String, Object> messages) {
        // The caller's tag is passed in the eventStatus position, and traceCode and eventField are
        // null.
        log("tanx_exposer_sdk_trace", ExposeRecordLogger.getEventCode(), tag, null, null, messages);
    }

    @Override
    public void log(String tag, int eventCode, Object eventStatus, Object traceCode, Object eventField, Map<String, Object> messages) {
        try {
            if (delegate != null) {
                delegate.log(tag, eventCode, eventStatus, traceCode, eventField, messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
