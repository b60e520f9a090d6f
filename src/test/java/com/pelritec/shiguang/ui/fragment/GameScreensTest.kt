/*
 * Tests the H5 game page by calling its JavaScript bridge directly, the way page script would, and
 * then checking what native code did. The checks cover the last JavaScript evaluated in the web
 * view, view visibility, the next started intent, UserStore state and server data. openGame builds
 * GameActivity, idles the main looper, takes the first WebView and fetches the interface
 * registered as "android". Each test first calls home with a phone number so a user exists before
 * the page opens.
 */
package com.pelritec.shiguang.ui.fragment

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.GameJsBridge
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.Screens.credits
import com.pelritec.shiguang.Screens.find
import com.pelritec.shiguang.Screens.home
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.shown
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.Screens.views
import com.pelritec.shiguang.ui.activity.GameActivity
import com.pelritec.shiguang.ui.activity.GameListActivity
import com.pelritec.shiguang.ui.activity.MainActivity
import com.pelritec.shiguang.ui.activity.WxLoginActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The H5 game page: its JS bridge, the rewarded video for coins, the play-time report and the risk check. */
@RunWith(RobolectricTestRunner::class)
class GameScreensTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    /**
     * Kept as a controller, not as an activity, so tests can pause, stop and destroy the page
     * themselves.
     */
    private lateinit var game: ActivityController<GameActivity>
    /**
     * Set by openGame. Its shadow gives the last loaded URL and the last evaluated script.
     */
    private lateinit var web: WebView

    /** Opens the game page as the home screen's user and finds its web view. */
    private fun openGame(): GameJsBridge {
        // setup() runs create, start and resume. The idle() after it lets posted work finish
        // before the view tree is searched.
        game = Robolectric.buildActivity(GameActivity::class.java).setup()
        idle()
        web = views(game.get().window.decorView).filterIsInstance<WebView>().first()
        // Throws if nothing is registered under "android" or if the registered object is not a
        // GameJsBridge.
        return shadowOf(web).getJavascriptInterface("android") as GameJsBridge
    }

    @Test
    fun jsBridgeCallsReachNativeCode() {
        home("13817000011")
        val bridge = openGame()
        val banner = game.get().findViewById<View>(R.id.banner_view)

        bridge.fakeLogin()
        idle()
        // The page is handed the current token, wrapped in single quotes, as the argument of
        // tokenCallGame.
        assertEquals("tokenCallGame('${UserStore.getToken()}')", shadowOf(web).lastEvaluatedJavascript)

        // Captured before the banner shows, so the later check measures only that impression's
        // addition. The !! fails the test if no pool is set.
        val pool = UserStore.rewardPool!!
        bridge.showBannerAd()
        idle()
        assertEquals(View.VISIBLE, banner.visibility)
        // Its impression (ecpm 10, percent_sf_jlc 80) adds 10 / 10 × 80 to the local pool.
        assertTrue(until { UserStore.rewardPool == pool + 80 })
        bridge.closeBannerAd()
        idle()
        assertEquals(View.GONE, banner.visibility)

        bridge.gameCenter()
        idle()
        // next() yields the next intent the app started. Only its target class is compared.
        assertEquals(GameListActivity::class.java.name, next()?.component?.className)

        bridge.exitLogin()
        idle()
        // Logging out needs the dialog's confirm button. The token is checked only after that
        // click.
        Screens.dialog()!!.findViewById<View>(R.id.confirm_tvEnsure).performClick()
        idle()
        assertFalse(UserStore.hasToken())
        // The login page: WeChat's when the game has a WeChat app, else phone login / register.
        val info = game.get().sharedViewModel.gameInfo.value!!
        // The expected login page follows the game info. It is MainActivity if either wx_appid or
        // wx_secert is empty, so an app id with an empty secret still leads to MainActivity. It is
        // WxLoginActivity only when both are set.
        val login = if (info.wx_appid.isEmpty() || info.wx_secert.isEmpty()) MainActivity::class.java else WxLoginActivity::class.java
        assertEquals(login.name, next()?.component?.className)
        assertTrue(game.get().isFinishing)
    }

    @Test
    fun gameScreenLoadsTheGamesPage() {
        home("13817000019")
        openGame()
        // Opens the URL the web view last loaded and reads its whole body. That body must contain
        // the given heading.
        assertTrue(java.net.URL(shadowOf(web).lastLoadedUrl).readText().contains("<h1>时光</h1>"))
    }

    @Test
    fun destroyAccountAfterTwoConfirmations() {
        home("13817000012")
        val bridge = openGame()
        bridge.destoryUser()
        idle()
        // Both confirmations are found by the label "确定". The 1500 ms idle between the clicks
        // gives the second dialog time to appear.
        find(game.get().window.decorView, "确定")!!.performClick()
        idle(1500)
        find(game.get().window.decorView, "确定")!!.performClick()
        assertTrue(until { game.get().isFinishing })
        assertFalse(UserStore.hasToken())
    }

    @Test
    fun rewardedVideoForCoinsThenCountdownRefusesTheNext() {
        home("13817000013")
        val bridge = openGame()
        idle(1000)

        // A request for the "double" ad, sent as the JSON string the page would pass.
        bridge.callAndroid("{\"adName\":\"double\"}")
        assertTrue(until { Screens.dialog()?.findViewById<View>(R.id.btn_watch) != null })
        Screens.dialog()!!.findViewById<View>(R.id.btn_watch).performClick()
        assertTrue(until { shown(game.get()).any { it.startsWith("恭喜你获得金币") } })
        // A snapshot of the credit records, which must stay the same after the refused second
        // request.
        val after = credits()
        assertTrue(after.contains("观看视频奖励"))
        // Closes the coin dialog by its "确定" label, or else by coin_tvEnsure. If neither is found,
        // nothing is clicked.
        find(game.get().window.decorView, "确定")?.performClick() ?: game.get().findViewById<View>(R.id.coin_tvEnsure)?.performClick()
        idle()
        // Closing the reward reports back to the page through adCloseCallGame.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.startsWith("adCloseCallGame("))

        // Inside the countdown the next request only shows the time left; nothing is drawn or credited.
        bridge.callAndroid("{\"adName\":\"double\"}")
        assertTrue(until { shown(game.get()).any { it.startsWith("剩余福利") } })
        // The second request gets a second of looper time, so any credit it made would show in the
        // comparison below.
        idle(1000)
        assertEquals(after, credits())

        // Leaving the game ends its countdown, which must not finish on the closed page.
        game.pause().stop().destroy()
        // Runs every main-looper task due within 16 minutes after destroy, so a countdown callback
        // still scheduled would run here against the closed page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
    }

    @Test
    fun playTimeReportedOnPause() {
        home("13817000014")
        openGame()
        // Two seconds of play pass before pause. Pausing is what sends the play-time report.
        idle(2000)
        game.pause()
        idle()
        val days = call { DataRepository.getInstance().fetchRanking(it) }.data!!
        // The ranking data is also the failure message, so a miss prints what the server returned.
        assertTrue(days, days.contains("\"user_id\""))
    }

    @Test
    fun riskyDeviceIsBannedInTheGame() {
        home("13817000015")
        // The three extra phone numbers are passed to Screens.riskyDevice before the game opens.
        // The ban must then come from the game page's own check.
        Screens.riskyDevice("13817000016", "13817000017", "13817000018")

        openGame()
        idle(2000)
        // After the check, the user's home-data call must fail.
        assertFalse(call { DataRepository.getInstance().fetchHomeData(it) }.isSuccess)
    }
}
