/*
 * Sends monitoring events on to one place: each onEvent or onDetailEvent call is logged first and
 * then passed to the single listener set through setListener, if there is one. The one shared
 * instance comes from getInstance and is created by the holder class when it is first used.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor5;

import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposerLog;

/**
 * 监控事件分发，内部通过日志打印事件，同时将事件回调给外部
 */

public class MonitorDispatcher implements MonitorListener {
    /**
     * Holds one receiver; null means events are only logged. Each setListener call replaces it.
     */
    public MonitorListener listener;

    public static class InstanceHolder {
        public static MonitorDispatcher INSTANCE = new MonitorDispatcher();
    }


    public static MonitorDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void onEvent(String eventType, String eventPoint, String msg) {
        ExposerLog.logParts("KeyMonitor", eventType, eventPoint, msg);
        if (listener != null) {
            listener.onEvent(eventType, eventPoint, msg);
        }
    }

    @Override
    public void onDetailEvent(String result, String code, String msg, String url, String eventId) {
        // Detail events are logged with result as the first part, where plain events use a fixed
        // tag.
        ExposerLog.logParts(result, code, msg, url, eventId);
        if (listener != null) {
            listener.onDetailEvent(result, code, msg, url, eventId);
        }
    }

    /**
     * 设置回调给调用者
     */
    public void setListener(MonitorListener listener) {
        this.listener = listener;
    }
}
