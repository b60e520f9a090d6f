/*
 * A single Robolectric test drives the self-run video ad page from its launch intent to its skip.
 * It registers media info for the play URL with ShadowMediaPlayer, opens VideoPlayActivity with
 * the play URL, the click URL and the tip, and takes the page's data binding from its content
 * root. As app time is idled forward, the count-down text is checked and the tip opens
 * VideoDetailActivity, whose WebView has to load the click URL. After a further 60 s the
 * count-down shows the skip label, and tapping it finishes the ad page.
 */
package com.pelritec.shiguang.ui.activity

import android.content.Intent
import android.webkit.WebView
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.databinding.ActivityVideoPlayBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The self-run video ad: it plays with its count-down, opens its landing page, and can be skipped when the count-down ends. */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {

    @Test
    fun videoCountsDownThenSkipsAndOpensItsLandingPage() {
        val playUrl = "http://127.0.0.1:9/ad/100001.mp4"
        // MediaInfo takes a 70 000 ms duration and no preparation delay, so the shadow player
        // prepares at once and the video outlasts the count-down.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playUrl), ShadowMediaPlayer.MediaInfo(70_000, 0))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java)
            .putExtra("play_url", playUrl).putExtra("click_url", "http://127.0.0.1:9/ad/100001").putExtra("tip", "看完视频领取奖励")
        val play = Screens.open(intent) as VideoPlayActivity
        // The binding is looked up from the first child of the content view, which is the root of
        // the inflated layout.
        val binding = androidx.databinding.DataBindingUtil.getBinding<ActivityVideoPlayBinding>(
            play.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

        Screens.idle(2_000)
        assertTrue(binding.videoPlayCountdown.text.endsWith("s"))
        // The landing page opens from the tip.
        binding.determineTv.performClick()
        val detail = Screens.open(Screens.next()!!) as VideoDetailActivity
        Screens.idle()
        val web = Screens.views(detail.window.decorView).filterIsInstance<WebView>().first()
        assertEquals("http://127.0.0.1:9/ad/100001", shadowOf(web).lastLoadedUrl)

        // After 59 s the count-down offers the skip, which closes the ad.
        Screens.idle(60_000)
        assertEquals("跳过", binding.videoPlayCountdown.text.toString())
        binding.videoPlayCountdown.performClick()
        assertTrue(play.isFinishing)
    }
}
