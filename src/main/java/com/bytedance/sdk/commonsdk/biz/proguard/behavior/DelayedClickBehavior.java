/*
 * Fires the action handlers once a touch has stayed down for a configured delay, without waiting
 * for release. execute reads the "delay" param on every call, with 500 ms as the fallback, and
 * passes the event to onTouch. A down event schedules message 1101 on a handler bound to the main
 * looper with this object as its listener. Up or cancel removes that message, so only a press held
 * past the delay reaches onMessage.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.behavior;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.InteractionListener;
import com.bytedance.sdk.commonsdk.biz.proguard.util.WeakHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;

/**
 * 延时点击行为类。
 * <p>
 * 实现延时计时的点击事件，当触摸事件持续指定时长后自动触发回调。
 * </p>
 */
public class DelayedClickBehavior extends BaseBehavior implements WeakHandler.MessageListener {
    public int delay = 500;
    public Handler handler = new WeakHandler(Looper.getMainLooper(), this);

    public DelayedClickBehavior(Context context) {
        super(context);
    }

    /**
     * 执行延时点击，在指定延迟后触发回调。
     * <p>
     * 在触摸开始时启动延迟消息，如果在指定时长内没有抬起手指，则触发回调。
     * </p>
     */
    @Override
    public boolean execute(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        MotionEvent evt = (MotionEvent) args[0];
        this.delay = ValueParser.parseInt(this.params.get("delay"), 500);
        return onTouch(this.session, evt);
    }

    /**
     * 处理触摸事件，识别延时点击手势。
     * <p>
     * 在ACTION_DOWN时启动延迟消息，在ACTION_UP或ACTION_CANCEL时取消消息。
     * </p>
     */
    public final boolean onTouch(BaseWidget widget, MotionEvent event) {
        // getAction values 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; every branch
        // returns false.
        int actionMasked = event.getAction();
        if (actionMasked == 0) {
            this.handler.sendEmptyMessageDelayed(1101, this.delay);
            return false;
        } else if (actionMasked == 1 || actionMasked == 3) {
            this.handler.removeMessages(1101);
            return false;
        } else {
            return false;
        }
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.util.WeakHandler.MessageListener
    public void onMessage(Message message) {
        // Example with delay 800: if the finger lifts at 500 ms the message was already removed
        // and nothing fires; if it is held to 800 ms, the handlers fire while the finger is still
        // down.
        if (message.what == 1101) {
            InteractionListener interactionListener = this.callback;
            if (interactionListener != null) {
                interactionListener.onActions(this.session, this.behaviorKey, this.model.getHandlers());
            }
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeMessages(1101);
            }
        }
    }
}
