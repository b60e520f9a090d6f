/*
 * Subscribes this behavior to the session's event channel named by behaviorKey and runs the action
 * handlers each time that channel dispatches.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.behavior;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.event2.BroadcastChannel;
import com.bytedance.sdk.commonsdk.biz.proguard.event2.EventCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.event2.EventChannel;
import com.bytedance.sdk.commonsdk.biz.proguard.event2.EventRegistry;

/**
 * 事件行为类。
 * <p>
 * 实现外部调用的自定义事件交互，通过事件通道机制实现事件的订阅和触发。
 * </p>
 */
public class EventBehavior extends BaseBehavior implements EventCallback {

    public EventChannel channel;

    public EventBehavior(Context context) {
        super(context);
    }

    /**
     * 执行事件订阅，注册事件监听器。
     * <p>
     * 从事件注册表中获取事件通道，并注册事件监听器。如果事件通道不存在，则创建新的通道。
     * </p>
     */
    @Override
    public boolean execute(Object... args) {
        // Without a registry nothing is subscribed. Each call adds this listener again, so after
        // two calls one dispatch triggers the handlers twice; execute returns false in every case.
        EventRegistry registry = this.session.getEventRegistry();
        if (registry != null) {
            this.channel = registry.getChannel(this.behaviorKey);
            EventChannel eventChannel = this.channel;
            if (eventChannel != null) {
                eventChannel.addListener(this);
                return false;
            }
            EventChannel channel = new BroadcastChannel();
            channel.addListener(this);
            registry.putChannel(this.behaviorKey, channel);
            return false;
        }
        return false;
    }

    /**
     * 事件回调方法。
     * <p>
     * 当接收到事件时调用，触发回调并传递事件处理器。
     * </p>
     */
    @Override
    public void onEvent(String key) {
        // The dispatched event name is ignored, and the callback must be set before any dispatch
        // reaches this method.
        this.callback.onActions(this.session, this.behaviorKey, this.model.getHandlers());
    }
}
