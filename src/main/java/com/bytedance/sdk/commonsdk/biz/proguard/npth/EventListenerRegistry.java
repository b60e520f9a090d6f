/*
 * A process-wide list of NpthEventListener objects that Logger.log passes each event to. A null
 * registration is ignored. Duplicates are kept, so a listener registered twice hears each event
 * twice.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventListenerRegistry {
    /**
     * Copy-on-write, so registering a listener during a dispatch does not disturb the loop already
     * running.
     */
    private static final List<NpthEventListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(NpthEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * A listener that throws does not stop the others.
     */
    public static void dispatch(String key, String value) {
        for (NpthEventListener listener : listeners) {
            try {
                listener.onEvent(key, value);
            } catch (Throwable ignored) {
            }
        }
    }
}
