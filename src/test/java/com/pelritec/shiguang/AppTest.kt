/*
 * Checks start-up state on the App instance that Robolectric creates before the test. The app must
 * already be registered with Utils, the channel must be empty, an RxJava error handler must be
 * set, and the shared handler must run on the main looper.
 */
package com.pelritec.shiguang

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.pelritec.shiguang.config.Config
import com.tornebex.common.app.CommonApp
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startSetsUpWhatPagesReadBeforeAnyScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, Utils.getApp())
        assertEquals("", Config.getChannel())
        assertNotNull(RxJavaPlugins.getErrorHandler())
        assertEquals(Looper.getMainLooper(), CommonApp.handler.looper)
    }
}
