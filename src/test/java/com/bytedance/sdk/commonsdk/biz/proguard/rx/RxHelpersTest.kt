/*
 * Checks the global RxJava error handler that the application installs. An IOException passed to
 * RxJavaPlugins.onError is dropped, while any other error reaches the current thread's uncaught
 * exception handler, which the test swaps in and clears in finally.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.rx

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RxHelpersTest {

    @Test
    fun theAppsHandlerDropsUndeliverableIoErrorsAndHandsBugsToTheThread() {
        // The Application's start installed the handler.
        val caught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught += e }
        try {
            // Errors a source raises after its subscriber went away end here.
            RxJavaPlugins.onError(IOException("late"))
            RxJavaPlugins.onError(IllegalStateException("bug"))
        } finally {
            thread.uncaughtExceptionHandler = null
        }
        // Only the IllegalStateException reached the thread's handler.
        assertEquals(listOf("bug"), caught.map { it.message })
    }
}
