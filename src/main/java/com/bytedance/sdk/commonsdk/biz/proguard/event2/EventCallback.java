package com.bytedance.sdk.commonsdk.biz.proguard.event2;

/**
 * 事件监听器接口。
 * <p>
 * 用于接收自定义事件回调。
 * </p>
 */
public interface EventCallback {
   /**
    * Called once per dispatch on a channel, with the name that was dispatched.
    */
   void onEvent(String eventName);
}
