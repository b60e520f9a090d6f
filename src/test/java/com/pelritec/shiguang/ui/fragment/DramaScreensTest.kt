/*
 * Drives the drama screens and the small-video feed under Robolectric, then checks what the
 * unlock, reward and SDK start leave behind in views, fragments, SDK holders and server data. Two
 * tests reach a feed by clicking a home tab. They then find the IDJXWidgetFactory.EmptyPage that a
 * DramaFragment hosts as a child. The theatre test opens DramaActivity before the drama SDK is
 * started, then waits for the page to land in its container. Each test drives its page's play
 * method and reads the page's unlocked list.
 */
package com.pelritec.shiguang.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.TTAdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DjxHolder
import com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper.DpHolder
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.google.gson.JsonParser
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.views
import com.pelritec.shiguang.ui.activity.DramaActivity
import com.pelritec.shiguang.ui.activity.HomeActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The drama theatre and feed (DJX SDK) and the small-video feed (DP SDK), as the home screen shows them. */
@RunWith(RobolectricTestRunner::class)
class DramaScreensTest {

    /**
     * JUnit runs this after every test, including failed ones, so dialogs left open are closed
     * before the next test searches the view tree.
     */
    @After
    fun closeDialogs() = Screens.closeDialogs()

    /**
     * Returns the EmptyPage of the given home tab, or fails the test. It waits for a TextView
     * whose text equals tab and clicks that label's parent view. It then looks for the first
     * DramaFragment among the activity's fragments and takes the first EmptyPage among that
     * fragment's child fragments.
     */
    private fun page(activity: FragmentActivity, tab: String): IDJXWidgetFactory.EmptyPage {
        assertTrue(Screens.until { views(activity.window.decorView).any { it is TextView && it.text == tab } })
        (views(activity.window.decorView).first { it is TextView && it.text == tab }.parent as View).performClick()
        // Declared outside the lambda so the value the lambda finds can be returned after the
        // wait.
        var page: IDJXWidgetFactory.EmptyPage? = null
        assertTrue(Screens.until {
            page = activity.supportFragmentManager.fragments.filterIsInstance<DramaFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<IDJXWidgetFactory.EmptyPage>()?.firstOrNull()
            page != null
        })
        // Cannot be null here, because the assertion above passes only once the lambda has stored
        // a non-null page.
        return page!!
    }

    @Test
    fun feedUnlocksAnEpisodeThroughTheRewardAdAndReportsTheNextTime() {
        // The activity taken from Screens.home is the root for every view search in this test.
        val home = Screens.home("13800000192").get()
        val feed = page(home, "剧场")

        // The viewer reaches the first locked episode; the unlock dialog offers the reward ad.
        feed.play(DJXDrama().apply { id = 7 }, 4)
        // The watch button is matched by id and must also be shown. A view that exists but is
        // hidden does not count.
        assertTrue(Screens.until { views(home.window.decorView).any { it.id == R.id.dialog_drama_unlock_watch && it.isShown } })
        views(home.window.decorView).first { it.id == R.id.dialog_drama_unlock_watch }.performClick()

        // The unlock may land after the click returns, so the list is waited on rather than read
        // at once.
        assertTrue(Screens.until { feed.unlocked.isNotEmpty() })
        // The expected value is 7L so that it compares as a Long with dramaId.
        assertEquals(7L, feed.unlocked[0].dramaId)
        assertEquals(DJXDramaUnlockMethod.METHOD_AD, feed.unlocked[0].method)
        // After the ad the reward is reported (its coins shown) and the next unlock time is sent to the server.
        assertTrue(Screens.until { Screens.texts(home.window.decorView).any { it.startsWith("恭喜你获得金币") } })
        // The countdown field of fetchBanner's data must lie after the current time in
        // milliseconds. A value stored in seconds would fail this comparison.
        assertTrue(Screens.until {
            JsonParser.parseString(Screens.call { DataRepository.getInstance().fetchBanner(it) }.data)
                .asJsonObject["countdown"].asLong > System.currentTimeMillis()
        })
    }

    @Test
    fun theatreOpensOnceTheDramaSdkStartedAndUnlocksByAd() {
        // The activity opens first. The drama SDK is only initialised on the next line, so the
        // page must appear after the SDK reports success.
        val theatre = Screens.open(DramaActivity::class.java)
        // The drama SDK starts as the home screen starts it, reporting on the event bus.
        DjxHolder.init(RuntimeEnvironment.getApplication()) { EventBus.getInstance().post(SdkInitSuccessEvent(it)) }
        var page: IDJXWidgetFactory.EmptyPage? = null
        assertTrue(Screens.until {
            // The safe cast keeps page null while fl_container is empty or holds another kind of
            // fragment.
            page = theatre.supportFragmentManager.findFragmentById(R.id.fl_container) as? IDJXWidgetFactory.EmptyPage
            page != null
        })

        // No wait follows play, so the unlock for drama 9 must already be recorded when play
        // returns.
        page!!.play(DJXDrama().apply { id = 9 }, 4)
        // single() fails if play recorded no unlock or more than one.
        assertEquals(DJXDramaUnlockMethod.METHOD_AD, page!!.unlocked.single().method)
        assertEquals(3, page!!.unlocked.single().lockSet)
    }

    @Test
    fun smallVideoFeedStartsWhenTheContentSdkIsReady() {
        // The ad SDK's start (run by the launch page) starts the content SDK; the home's tabs follow.
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication())
        // The home activity is opened only after the ad SDK's init, which is the order the
        // existing comment describes.
        val home = Screens.open(HomeActivity::class.java)
        assertTrue(Screens.until { views(home.window.decorView).any { it is TextView && it.text == "小视频" } })
        (views(home.window.decorView).first { it is TextView && it.text == "小视频" }.parent as View).performClick()
        // Passes only when the feed's widget exists and the fragment in small_video_container is
        // that widget's own fragment instance, compared by identity.
        assertTrue(Screens.until {
            val feed = home.supportFragmentManager.fragments.filterIsInstance<SmallVideoFragment>().firstOrNull()
            feed?.widget != null && feed.childFragmentManager.findFragmentById(R.id.small_video_container) === feed.widget!!.fragment
        })
        // Checked after the feed is shown, so the content SDK has started by the time the widget
        // is attached.
        assertTrue(DpHolder.started)
    }
}
