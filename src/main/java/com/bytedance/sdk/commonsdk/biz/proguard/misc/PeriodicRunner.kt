/*
 * Runs a callback on the main thread at a fixed rate. A single-thread scheduled executor fires a
 * TimerTask that posts MSG_TICK to a main-looper Handler, which invokes the callback. stop cancels
 * and discards all three objects, so the next start builds fresh ones.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PeriodicRunner {

    private var handler: Handler? = null
    private var timerTask: TimerTask? = null
    private var executor: ScheduledExecutorService? = null

    var isRunning = false

    fun start(runnable: () -> Unit, initialDelay: Long = 0, period: Long = 1000, unit: TimeUnit = TimeUnit.MILLISECONDS) {
        // A second start while running is ignored, keeping its runnable and timing.
        if (isRunning) return
        isRunning = true
        if (handler == null) {
            handler = Handler(Looper.getMainLooper()) {
                // A tick already queued for an old handler is dropped after stop, because its
                // target no longer equals the current handler field.
                if (isRunning && it.target === handler) runnable.invoke()
                true
            }
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    handler?.sendEmptyMessage(MSG_TICK)
                }
            }
        }
        if (executor == null) {
            executor = ScheduledThreadPoolExecutor(1) {
                return@ScheduledThreadPoolExecutor Thread(it)
            }
        }
        // Ticks come every period after initialDelay; with defaults, at 0, 1000, 2000 ms.
        timerTask?.let { executor?.scheduleAtFixedRate(it, initialDelay, period, unit) }
    }

    fun stop() {
        // Cleared first so any tick still in flight is skipped by the handler check.
        isRunning = false
        timerTask?.cancel()
        timerTask = null

        executor?.shutdownNow()
        executor = null

        handler?.removeMessages(MSG_TICK)
        handler = null
    }

    companion object {
        const val MSG_TICK = 1
    }
}
