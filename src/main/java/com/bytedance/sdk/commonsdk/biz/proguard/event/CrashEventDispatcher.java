package com.bytedance.sdk.commonsdk.biz.proguard.event;

import com.ralnevan.insight.CrashType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * Hands the per-app reports of a Java crash from the crash handler to the disposer that builds the
 * uploaded report; they are kept by the crash's folder name.
 */
public final class CrashEventDispatcher {
    private static final CrashEventDispatcher INSTANCE = new CrashEventDispatcher();
    private final Map<String, JSONArray> events = new ConcurrentHashMap<>();

    public static CrashEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchCrash(CrashType type, long crashTime, String tag, JSONArray children) {
        if (tag != null && children != null) {
            events.put(tag, children);
        }
    }

    /**
     * The per-app reports of the crash folder, removed once taken; null when none.
     */
    public JSONArray takeEvents(String tag) {
        return tag == null ? null : events.remove(tag);
    }
}
