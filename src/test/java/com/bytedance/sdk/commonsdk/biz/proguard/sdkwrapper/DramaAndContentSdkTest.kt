/*
 * Tests the wrappers around the drama SDK and the content SDK. The first test builds both drama
 * widgets through DjxHolder with null arguments, plays on each widget's empty page and checks the
 * single unlock request it records. It then checks that DramaUnlockListenerWrapper passes both
 * callbacks to its inner listener. The second test registers an event bus subscriber, starts the
 * content SDK through DpHolder, and waits for the init status event.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitStatusEvent
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusSubscriber
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusTask
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.pelritec.shiguang.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The drama SDK's widget builders and the content SDK's start event; the screens use the rest (DramaScreensTest). */
@RunWith(RobolectricTestRunner::class)
class DramaAndContentSdkTest {

    @Test
    fun widgetBuildersUnlockThreeEpisodesByAdAndTheWrapperForwards() {
        for (widget in listOf(DjxHolder.createDrawWidget(null, null, null), DjxHolder.createDramaHomeWidget(null))) {
            val page = widget.fragment as IDJXWidgetFactory.EmptyPage
            // Playing drama 77 with 4 as the second argument records exactly one unlock: the same
            // drama id, lockSet 3 and the ad method.
            page.play(DJXDrama().apply { id = 77L }, 4)
            assertEquals(77L, page.unlocked.single().dramaId)
            assertEquals(3, page.unlocked.single().lockSet)
            assertEquals(DJXDramaUnlockMethod.METHOD_AD, page.unlocked.single().method)
        }

        var forwarded = 0
        val inner = object : IDJXDramaUnlockListener {
            override fun unlockFlowStart(d: DJXDrama, c: IDJXDramaUnlockListener.UnlockCallback, e: Map<String, Any>?) { forwarded++ }
            override fun unlockFlowEnd(d: DJXDrama, s: IDJXDramaUnlockListener.UnlockErrorStatus?, e: Map<String, Any>?) { forwarded++ }
        }
        // The request that reaches the given callback carries lockSet 2, the value the wrapper was
        // built with. Both flow calls still reach the inner listener, so the count ends at 2.
        val wrapper = DramaUnlockListenerWrapper(2, inner)
        wrapper.unlockFlowStart(DJXDrama(), { assertEquals(2, it.lockSet) }, null)
        wrapper.unlockFlowEnd(DJXDrama(), null, null)
        assertEquals(2, forwarded)
    }

    @Test
    fun contentSdkStartTellsTheBus() {
        val statuses = mutableListOf<Boolean>()
        val subscriber = BusSubscriber { task: BusTask ->
            if (task is SdkInitStatusEvent) statuses += task.initSuccess
        }
        // Registered before init so the status event cannot be missed, and unregistered at the end
        // so the subscriber does not outlive the test.
        EventBus.getInstance().register(subscriber)
        DpHolder.init(RuntimeEnvironment.getApplication())
        // The bus hands the event from its own thread to the main thread.
        Screens.until { statuses.isNotEmpty() }
        // Exactly one status arrived, and it reports success.
        assertEquals(listOf(true), statuses)
        EventBus.getInstance().unregister(subscriber)
    }
}
