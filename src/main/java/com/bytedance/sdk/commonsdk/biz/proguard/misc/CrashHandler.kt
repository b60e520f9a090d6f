/*
 * Installs a process-wide uncaught exception handler that drops TimeoutException thrown on the
 * FinalizerWatchdogDaemon thread and forwards every other crash to whichever default handler was
 * set before install ran.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import java.util.concurrent.TimeoutException

/**
 * 程序的Crash处理类
 */
object CrashHandler {

    /**
     * 忽略 FinalizerWatchdogDaemon 线程的超时异常,其余异常交给原有的默认处理器
     */
    private fun handleUncaughtException(
        defaultHandler: Thread.UncaughtExceptionHandler?,
        thread: Thread,
        e: Throwable?
    ) {
        // Both conditions must hold; a TimeoutException on any other thread is still forwarded.
        val isUnhandled = thread.name == "FinalizerWatchdogDaemon" && e is TimeoutException
        if (!isUnhandled) {
            defaultHandler?.uncaughtException(thread, e)
        }
    }

    //捕获异常
    fun install() {
        // Captured before replacing it, so calling install twice chains the new handler to the
        // earlier one.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable? ->
            handleUncaughtException(defaultHandler, t, e)
        }
    }
}
