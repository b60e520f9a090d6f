/*
 * Contract for registering event callbacks and dispatching event names to them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event2;

/**
 * 事件通道接口。
 * <p>
 * 用于事件的广播分发和监听器的注册。
 * </p>
 */
public interface EventChannel {

   void addListener(EventCallback callback);

   void dispatch(String eventName);

}
