/*
 * Callback contract for outside code, invoked by MonitorDispatcher after it logs each event.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor5;

/**
 * 只用于对外通知，由MonitorDispatcher回调
 */
public interface MonitorListener {

    void onEvent(String eventId, String code, String msg);

    void onDetailEvent(String result, String code, String msg, String url, String eventId);
}
