/*
 * Maps event names to channels in a plain HashMap.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event2;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件注册表。
 * <p>
 * 管理所有事件通道，支持通道的注册和获取。
 * </p>
 */
public class EventRegistry {

   public volatile Map<String, EventChannel> channels;

   public EventRegistry() {
      channels = new HashMap<>();
   }

   /**
    * Lazily creates and stores a BroadcastChannel when the name is absent or mapped to null, so
    * callers never get null.
    */
   public EventChannel getChannel(String eventName) {
      if (!channels.containsKey(eventName) || channels.get(eventName) == null) {
         EventChannel channel = new BroadcastChannel();
         channels.put(eventName, channel);
         return channel;
      }
      return channels.get(eventName);
   }

   /**
    * Only fills an empty or null slot; an existing channel is never replaced.
    */
   public void putChannel(String eventName, EventChannel channel) {
      if (!channels.containsKey(eventName) || channels.get(eventName) == null) {
         channels.put(eventName, channel);
      }
   }

}
