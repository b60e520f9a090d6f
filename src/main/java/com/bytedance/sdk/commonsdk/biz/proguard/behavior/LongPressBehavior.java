/*
 * Recognises a long press that fires on release rather than at the timeout. A down event schedules
 * message 1102 after the configured delay, and onMessage sets longPressed when it arrives. The
 * following up event runs the handlers only if that flag is set and a callback exists. Up and
 * cancel both remove any pending message and clear the flag, so each gesture starts fresh.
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
 * 长按行为类。
 * <p>
 * 实现长按交互功能，长按时长由参数delay指定（默认500ms），需持续按住才有效。
 * 当用户按住触摸区域超过指定时间后抬起时，判定为长按并触发回调。
 * </p>
 */
public class LongPressBehavior extends BaseBehavior implements WeakHandler.MessageListener {
    public int delay = 500;
    public Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Set only by onMessage and cleared on up or cancel; it links the elapsed timer to the release
     * that follows it.
     */
    public boolean longPressed;

    public LongPressBehavior(Context context) {
        super(context);
    }

    /**
     * 执行长按检测，判断是否达到长按时长。
     * <p>
     * 在触摸开始时启动延迟消息，如果在指定时长内没有抬起手指，则判定为长按并在抬起时触发回调。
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
     * 处理触摸事件，识别长按手势。
     * <p>
     * 在ACTION_DOWN时启动延迟消息，在ACTION_UP或ACTION_CANCEL时取消消息，
     * 如果在指定时长内未取消，则判定为长按并触发回调。
     * </p>
     */
    public final boolean onTouch(BaseWidget widget, MotionEvent event) {
        int actionMasked = event.getAction();
        // Example with delay 800: a lift at 600 ms removes the pending message and returns false,
        // while a lift at 1000 ms finds longPressed set, fires the handlers and returns true.
        if (actionMasked == 0) {
            this.handler.sendEmptyMessageDelayed(1102, this.delay);
            return true;
        } else if (actionMasked == 1) {
            // A long press with no callback falls through to the non-firing path, which clears the
            // flag and returns false.
            if (this.longPressed) {
                InteractionListener interactionListener = this.callback;
                if (interactionListener != null) {
                    interactionListener.onActions(this.session, this.behaviorKey, this.model.getHandlers());
                    this.longPressed = false;
                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.removeMessages(1102);
                        return true;
                    }
                    return true;
                }
            }
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeMessages(1102);
            }
            this.longPressed = false;
            return false;
        } else if (actionMasked != 3) {
            return true;
        } else {
            Handler handler3 = this.handler;
            if (handler3 != null) {
                handler3.removeMessages(1102);
            }
            this.longPressed = false;
            return true;
        }
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.util.WeakHandler.MessageListener
    public void onMessage(Message message) {
        if (message.what == 1102) {
            this.longPressed = true;
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeMessages(1102);
            }
        }
    }
}
