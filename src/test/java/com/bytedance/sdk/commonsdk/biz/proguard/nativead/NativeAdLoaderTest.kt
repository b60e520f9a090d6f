/*
 * Tests the load, show and release cycle of NativeAdLoader on the main looper. A load for a
 * placement id reports through callbacks set beforehand, and a successful load makes the ad ready.
 * Showing it renders one child into the ATNativeView, reports the shown ad's info, and uses up the
 * ready ad. An empty placement id must end in the failure callback alone.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.nativead

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    /**
     * Loading and showing post work to the main looper, so each step is followed by draining it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nativeAdIsRenderedIntoTheViewAndReportsItsImpression() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adView = ATNativeView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(adView) })
        val shown = mutableListOf<ATAdInfo>()
        var loaded = 0
        val loader = NativeAdLoader()
        loader.setLoadCallbacks(onAdLoaded = { loaded++ }, onAdFailed = {})
        loader.loadAd(activity, "native-1")
        idle()
        assertEquals(1, loaded)
        assertTrue(loader.isAdReady())

        // The trailing lambda receives the shown ad's info, and its networkPlacementId must match
        // the id that was loaded.
        loader.showAd(activity, adView, View(activity)) { shown += it }
        idle()
        assertEquals(listOf("native-1"), shown.map { it.networkPlacementId })
        assertEquals(1, adView.childCount)
        // The ad was handed out: it is not ready any more.
        assertFalse(loader.isAdReady())
        loader.release()
    }

    @Test
    fun failedLoadReachesOnlyTheFailureCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val loader = NativeAdLoader()
        loader.setLoadCallbacks(onAdLoaded = { events += "loaded" }, onAdFailed = { events += "failed" })
        // An empty placement id is expected to fail the load.
        loader.loadAd(activity, "")
        idle()
        assertEquals(listOf("failed"), events)
        assertFalse(loader.isAdReady())
    }
}
