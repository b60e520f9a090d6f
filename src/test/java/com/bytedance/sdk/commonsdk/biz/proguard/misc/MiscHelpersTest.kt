/*
 * Robolectric tests for four small helpers: the device id store, screen density adaptation, short
 * and long toasts, and the installed crash handler. Each test calls its helper directly and checks
 * observable state, such as the shadow toast count or which throwables reach the previously
 * installed default handler.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import com.blankj.utilcode.util.Utils
import org.junit.Assert.*
import android.os.Looper
import android.widget.Toast
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class MiscHelpersTest {

    @Test
    fun deviceIdIsCreatedOnceAndKept() {
        val id = DeviceIdManager.getDeviceId(isCreateNew = true)
        // The new id must be 32 lowercase hex characters. A later call without isCreateNew and the
        // AdStatsStore lookup must both return the same value, so the id is kept rather than made
        // again.
        assertTrue(id.matches(Regex("[0-9a-f]{32}")))
        assertEquals(id, DeviceIdManager.getDeviceId())
        assertEquals(id, AdStatsStore.getDeviceId())
    }

    @Test
    fun screenIsAdaptedToTheDesignWidth() {
        val res = ScreenAdapter.adaptResources(Utils.getApp().resources)
        val width = res.displayMetrics.widthPixels
        // xdpi is expected to be width / 375 * 72. For example, a display 750 pixels wide gives
        // 750 / 375 * 72 = 144.
        assertEquals(width / 375f * 72f, res.displayMetrics.xdpi, 0.01f)
    }

    @Test
    fun toastShowsTextAndSkipsBlank() {
        ToastHelper.showShort(" ")
        // Toasts are posted to the main looper, so the looper is drained before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ShadowToast.shownToastCount())
        ToastHelper.showLong("hello")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun finalizerTimeoutIsSwallowedAndOtherCrashesGoToThePreviousHandler() {
        val seen = mutableListOf<Throwable>()
        // This handler is set before CrashHandler.install, so it becomes the previous handler that
        // unswallowed crashes are passed on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += e }
        CrashHandler.install()
        val watchdog = Thread("FinalizerWatchdogDaemon")
        val other = IllegalStateException()
        val elsewhere = TimeoutException()
        Thread.getDefaultUncaughtExceptionHandler()!!.run {
            uncaughtException(watchdog, TimeoutException())
            uncaughtException(watchdog, other)
            uncaughtException(Thread("worker"), elsewhere)
        }
        // Clearing the default handler keeps later tests from inheriting it.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Only the TimeoutException on the thread named FinalizerWatchdogDaemon is dropped. The
        // other exception on that thread and the TimeoutException on a worker thread both reach
        // the previous handler, in the order they were raised.
        assertEquals(listOf(other, elsewhere), seen)
    }
}
