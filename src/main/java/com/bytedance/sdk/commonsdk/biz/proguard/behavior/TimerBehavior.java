/*
 * Runs the action handlers on a main-looper handler every duration ms, either a fixed number of
 * times or without end. execute reads loop and duration and schedules the first message 1001.
 * onMessage fires the handlers, decrements remaining and reschedules while the count allows.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.behavior;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.util.WeakHandler;

/**
 * 计时器行为类。
 * <p>
 * 按配置的时长间隔定时触发回调，支持有限次数和无限次数循环。
 * </p>
 */
public class TimerBehavior extends BaseBehavior implements WeakHandler.MessageListener {
    public int duration;
    public int loopCount;
    public Handler handler;
    public int remaining;

    public TimerBehavior(Context context) {
        super(context);
        duration = 0;
        handler = new WeakHandler(Looper.getMainLooper(), this);
        remaining = 0;
    }

    /**
     * 执行计时器任务。
     * <p>
     * 根据配置的循环次数和执行时间间隔，定时触发回调。
     * 支持有限次数执行和无限次数执行。
     * </p>
     */
    @Override
    public boolean execute(Object... args) {
        if (this.params != null) {
            this.loopCount = ValueParser.parseInt(this.params.get("loop"), 0);
            // A loop of 0 or less sets remaining to -1, and decrementing keeps it negative, so the
            // timer repeats for as long as duration is non-zero.
            if (this.loopCount <= 0) {
                this.remaining = -1;
            } else {
                this.remaining = this.loopCount;
            }
            this.duration = ValueParser.parseInt(this.params.get("duration"), 0);
        }
        this.handler.sendEmptyMessageDelayed(1001, this.duration);
        return true;
    }

    @Override // com.bytedance.sdk.commonsdk.biz.proguard.util.WeakHandler.MessageListener
    public void onMessage(Message message) {
        if (message.what == 1001) {
            this.callback.onActions(this.session, this.behaviorKey, this.model.getHandlers());
            this.remaining--;
            // Example with loop 3: remaining goes 2, 1, 0, giving three callbacks before the stop
            // branch; a duration of 0 always stops after the first callback.
            if (this.remaining < 0 && this.duration != 0) {
                this.handler.sendEmptyMessageDelayed(1001, this.duration);
            } else if (this.remaining > 0 && this.duration != 0) {
                this.handler.sendEmptyMessageDelayed(1001, this.duration);
            } else {
                this.handler.removeMessages(1001);
            }
        }
    }
}
