/*
 * Checks that posting SdkInitSuccessEvent(true) reaches a registered BusSubscriber on the main
 * thread with initSuccess true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.eventbus

import android.os.Looper
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    @Test
    fun sdkInitEventReachesSubscribersOnTheMainThread() {
        val got = mutableListOf<Boolean>()
        var onMain = false
        val subscriber = BusSubscriber { e ->
            onMain = Looper.myLooper() == Looper.getMainLooper()
            if (e is SdkInitSuccessEvent) got += e.initSuccess
        }
        EventBus.getInstance().register(subscriber)
        SdkInitSuccessEvent(true).post()
        val end = System.currentTimeMillis() + 3000
        // Delivery happens on the main looper, which Robolectric runs only when idled. This loop
        // idles it every 10 ms for up to 3 seconds, until the subscriber has been called.
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        EventBus.getInstance().unregister(subscriber)
        assertEquals(listOf(true), got)
        assertTrue(onMain)
    }
}
