/*
 * Fans each dispatched event name out to every registered callback in registration order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广播事件通道。
 * <p>
 * 实现事件的广播分发，将事件通知给所有注册的监听器。
 * </p>
 */
public class BroadcastChannel implements EventChannel
{
   public List<EventCallback> listeners;

   public BroadcastChannel() {
      // Copy-on-write lets a callback add listeners during dispatch; the running loop keeps
      // iterating its earlier snapshot.
      listeners = new CopyOnWriteArrayList<>();
   }

   @Override
   public void addListener(EventCallback callback) {
      listeners.add(callback);
   }

   @Override
   public void dispatch(String eventName) {
      if (listeners.isEmpty()) {
         return;
      }
      for (EventCallback listener : listeners) {
         listener.onEvent(eventName);
      }
   }
}
