package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitStatusEvent
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusSubscriber
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusTask
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.dp.DPSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DramaAndContentSdkTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dramaSdkStartsAndBuildsItsFeedWidget() {
        var result: Boolean? = null
        DjxHolder.init(app) { result = it }
        idle()
        assertEquals(true, result)
        assertTrue(DJXSdk.isStartSuccess())
        assertNotNull(DjxHolder.createDrawWidget(null, null, null).fragment)
    }

    @Test
    fun contentSdkStartsAndTellsTheBus() {
        val statuses = mutableListOf<Boolean>()
        val subscriber = BusSubscriber { task: BusTask ->
            if (task is SdkInitStatusEvent) statuses += task.initSuccess
        }
        EventBus.getInstance().register(subscriber)
        DpHolder.init(app)
        idle()
        assertTrue(DpHolder.started)
        assertTrue(DPSdk.isStartSuccess())
        // The bus hands the event from its own thread to the main thread.
        val deadline = System.currentTimeMillis() + 5000
        while (statuses.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        assertEquals(listOf(true), statuses)
        EventBus.getInstance().unregister(subscriber)
    }

    @Test
    fun unlockConfirmsTheLockSetByAdAndForwards() {
        val drama = DJXDrama().apply { id = 77L }
        val confirmed = mutableListOf<DJXDramaUnlockInfo>()
        var forwarded = 0
        val inner = object : IDJXDramaUnlockListener {
            override fun unlockFlowStart(d: DJXDrama, c: IDJXDramaUnlockListener.UnlockCallback, e: Map<String, Any>?) {
                forwarded++
            }

            override fun unlockFlowEnd(d: DJXDrama, s: IDJXDramaUnlockListener.UnlockErrorStatus?, e: Map<String, Any>?) {
                forwarded++
            }
        }
        val wrapper = DramaUnlockListenerWrapper(DjxHolder.DEFAULT_UNLOCK_EPISODE, inner)
        // The drama SDK's part: a locked episode starts the unlock, then the flow ends.
        wrapper.unlockFlowStart(drama, { confirmed += it }, null)
        wrapper.unlockFlowEnd(drama, null, null)
        assertEquals(1, confirmed.size)
        with(confirmed[0]) {
            assertEquals(77L, dramaId)
            assertEquals(3, lockSet)
            assertEquals(DJXDramaUnlockMethod.METHOD_AD, method)
            assertFalse(cancelUnlock)
        }
        assertEquals(2, forwarded)
    }
}
