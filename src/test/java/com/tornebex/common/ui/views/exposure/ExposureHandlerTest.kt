/*
 * Checks under Robolectric how an ExposureHandler on a content view reports visibility with a 300
 * ms delay. Before the delay it reports nothing. After the delay, the next pre-draw should report
 * true exactly once. Hiding the view and dispatching a pre-draw should then add one false.
 */
package com.tornebex.common.ui.views.exposure

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.listener2.VisibilityListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExposureHandlerTest {

    @Test
    fun reportsOnceAfterTheDelayAndWhenTheViewLeaves() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also { activity.setContentView(it) }
        val seen = mutableListOf<Boolean>()
        val handler = ExposureHandler(view).apply {
            setDelay(300)
            setCallback(object : VisibilityListener {
                override fun onVisibilityChanged(isVisible: Boolean) { seen += isVisible }
            })
            register()
        }
        // Only 100 of the 300 ms pass on the main looper here, so the list must still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(emptyList<Boolean>(), seen)
        // The looper is now at 400 ms in total, past the delay, and the pre-draw dispatch after it
        // is what should produce the single true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        view.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(listOf(true), seen)
        view.visibility = View.GONE
        view.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(listOf(true, false), seen)
        handler.unregister()
    }
}
