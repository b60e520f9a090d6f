package com.bytedance.sdk.commonsdk.biz.proguard.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.sdk.commonsdk.biz.proguard.control.CountDownListener
import com.pelritec.shiguang.countdown.TimerState

/**
 * A countdown on the main thread that can be paused and resumed: onTick gets the milliseconds
 * left every countDownInterval, onFinish runs at zero, onCancel when it is stopped early.
 */
class PausableCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: CountDownListener? = null
    private var remaining = millisInFuture
    private var endAt = 0L

    var state = TimerState.FINISH
        private set

    fun setOnCountDownTimerListener(listener: CountDownListener?) {
        this.listener = listener
    }

    /** Starts from the full duration, also when already running. */
    fun start() {
        handler.removeCallbacks(tick)
        remaining = millisInFuture
        run()
    }

    fun pause() {
        if (state != TimerState.START) return
        handler.removeCallbacks(tick)
        remaining = endAt - SystemClock.elapsedRealtime()
        state = TimerState.PAUSE
    }

    fun resume() {
        if (state == TimerState.PAUSE) run()
    }

    /** Stops a running or paused countdown (onCancel); a finished one stays as it is. */
    fun stop() {
        if (state == TimerState.FINISH) return
        handler.removeCallbacks(tick)
        state = TimerState.FINISH
        listener?.onCancel()
    }

    private fun run() {
        state = TimerState.START
        endAt = SystemClock.elapsedRealtime() + remaining
        handler.post(tick)
    }

    private val tick = object : Runnable {
        override fun run() {
            val left = endAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                state = TimerState.FINISH
                listener?.onFinish()
            } else {
                listener?.onTick(left)
                handler.postDelayed(this, minOf(countDownInterval, left))
            }
        }
    }
}
