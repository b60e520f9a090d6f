package com.bytedance.sdk.commonsdk.biz.proguard.rx

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RxHelpersTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun ioWorkRunsOffTheMainThreadAndItsErrorsReachTheGlobalHandler() {
        RxJavaPlugins.reset()
        val handled = mutableListOf<Throwable?>()
        installErrorHandler { handled += it; true }
        val main = Thread.currentThread()
        var ioThread: Thread? = null
        val done = CountDownLatch(1)
        RxSchedulers.launchIo { ioThread = Thread.currentThread(); done.countDown(); throw IllegalStateException("boom") }
        done.await(3, TimeUnit.SECONDS)
        Thread.sleep(100)
        assertNotEquals(main, ioThread)
        assertEquals("boom", handled.single()?.cause?.message ?: handled.single()?.message)
    }
}
