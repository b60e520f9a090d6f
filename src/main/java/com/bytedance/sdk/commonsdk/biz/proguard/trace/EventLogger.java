/*
 * Contract for recording a tagged event with a code, status fields and a message map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.trace;

import java.util.Map;

public interface EventLogger {
    void log(String tag, int eventCode, Object eventStatus, Object traceCode, Object eventField, Map<String, Object> messages);
}
