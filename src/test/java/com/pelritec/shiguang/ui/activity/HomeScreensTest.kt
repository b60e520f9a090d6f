package com.pelritec.shiguang.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.credits
import com.pelritec.shiguang.Screens.find
import com.pelritec.shiguang.Screens.home
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.shown
import com.pelritec.shiguang.Screens.texts
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.Screens.views
import com.pelritec.shiguang.ui.view.WheelSurfView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The home screen with its tabs, the game catalogue, red packets, daily sign-in and the lucky wheel. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    /** Another game of the catalogue is installed on the phone, with a launcher entry. */
    private fun installPuzzle() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.pelritec.puzzle" })
        val main = ComponentName("com.pelritec.puzzle", "com.pelritec.puzzle.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun homeTabsAndGameCatalogue() {
        installPuzzle()
        val home = home("13817000001").get()
        assertTrue(until { texts(home.window.decorView).containsAll(listOf("首页", "红包", "邀请", "我的")) })
        val list = home.findViewById<RecyclerView>(R.id.fragment_mnhome_rv)
        assertTrue(until { list.childCount == 2 })
        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        assertTrue(rows.toString(), rows.contains(listOf("时光拼图", "启动")) && rows.contains(listOf("时光农场", "下载")))

        list.getChildAt(rows.indexOf(listOf("时光拼图", "启动"))).performClick()
        idle()
        assertEquals("com.pelritec.puzzle", next()?.component?.packageName)
    }

    @Test
    fun gameListLaunchesAnInstalledGameAndDownloadsAnother() {
        installPuzzle()
        Screens.loggedIn("13817000005")
        SdkInitializer.initDialogX(RuntimeEnvironment.getApplication()) // as the launch page does
        val page = Robolectric.buildActivity(GameListActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(until { list.childCount == 2 })
        val row = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) } }
        assertEquals(listOf("启动", "下载"), listOf("时光拼图", "时光农场").map { row(it).findViewById<TextView>(R.id.btn_download).text.toString() })

        row("时光拼图").performClick()
        idle(1500)
        assertEquals("com.pelritec.puzzle", next()?.component?.packageName)

        // A game not installed downloads its package under a progress dialog, which closes when it ends.
        row("时光农场").performClick()
        assertTrue(views(page.window.decorView).any { it is ProgressBar && it.isShown })
        val apk = File(page.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "时光农场.apk")
        assertTrue(until { apk.exists() && views(page.window.decorView).none { it is ProgressBar && it.isShown } })
        assertEquals("PKcom.pelritec.farm:1.0.0:1", apk.readText())
    }

    @Test
    fun redPacketsAddRowsAndOneOpensWithItsAdReward() {
        val controller = home("13817000002")
        val home = controller.get()
        assertTrue(until { find(home.window.decorView, "红包") != null })
        find(home.window.decorView, "红包")!!.performClick()
        val list = home.findViewById<RecyclerView>(R.id.fragment_redpkg_recyclerview)
        idle(3500)
        assertEquals(1, list.adapter!!.itemCount)
        idle(15000)
        assertEquals(4, list.adapter!!.itemCount)
        // The fourth row is a red packet: it opens the claim dialog; claiming plays the reward video.
        list.scrollToPosition(3)
        idle()
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(until { home.findViewById<View>(R.id.dialog_getredpkg) != null })
        home.findViewById<View>(R.id.dialog_getredpkg).performClick()
        idle(4000)
        controller.pause().resume() // back from the ad's page
        assertTrue(until { shown(home).any { it.startsWith("恭喜你获得金币") } })
        assertTrue(credits().contains("观看视频奖励"))
    }

    @Test
    fun dailySignInOnceADay() {
        home("13817000003")
        val sign = Robolectric.buildActivity(SignActivity::class.java).setup()
        val list = sign.get().findViewById<RecyclerView>(R.id.activity_sign_recycleview)
        assertTrue(until { list.childCount == 7 })
        val locked = { (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(R.id.item_sign_lock).visibility == View.VISIBLE } }
        assertEquals(7, locked())

        sign.get().findViewById<View>(R.id.activity_sign).performClick()
        idle(1000)
        sign.pause().resume() // back from the reward video
        assertTrue(until { shown(sign.get()).contains("今日已签到") })
        assertEquals(6, locked())
        assertTrue(credits().contains("签到奖励"))

        // A second sign-in today is refused by the server: nothing more is credited or signed.
        val after = credits()
        sign.get().findViewById<View>(R.id.activity_sign).performClick()
        idle(2000)
        assertEquals(after, credits())
        assertEquals(6, locked())
    }

    @Test
    fun luckyWheelDrawsStopsOnThePrizeAndRewards() {
        home("13817000004")
        val controller = Robolectric.buildActivity(WheelActivity::class.java).setup()
        val wheel = controller.get()
        val pointer = WheelSurfView.getCenterImage(wheel.findViewById(R.id.wheel_surf))
        assertTrue(until { shown(wheel).any { it.startsWith("您今天还有20次") } && wheel.rewardAd.isReady() })
        // The first tap checks the device's risk; the next one draws (a few draws in a hundred go without an ad
        // and only start the countdown). Each draw is followed to its end before the next tap: the server's
        // answer, the 4.6 s spin in app time, then the prize or the countdown.
        pointer.performClick()
        assertTrue(until { !wheel.adReady })
        val shown = { wheel.userLottery.lottery_name.isNotEmpty() && Screens.dialog()?.let { find(it, wheel.userLottery.lottery_name) } != null }
        var serverTime = 0L
        repeat(5) {
            if (shown()) return@repeat
            wheel.promptTimestamp = 0
            AppServer.advanceClock(16 * 60_000)
            serverTime += 16 * 60_000
            val made = wheel.userLottery
            pointer.performClick()
            until { wheel.userLottery !== made }
            idle(5_000)
            until { shown() || wheel.promptTimestamp != 0L }
        }
        assertTrue(shown())
        val prize = wheel.userLottery
        // The sector under the pointer is the one the server's lottery_key names.
        val pan = wheel.findViewById<WheelSurfView>(R.id.wheel_surf).panView
        val angle = pan.javaClass.getDeclaredField("currentAngle").apply { isAccessible = true }.getFloat(pan)
        val sector = Math.floorMod(Math.round((360f - angle) / 45f), 8) + 1
        assertEquals(prize.lottery_key, sector.toString())

        // The prize is taken through the ad that its draw names: the reward video, or the server's own video page
        // (every third draw of the day); the raffle is reported and the coins shown, in a coin dialog of their own
        // (a draw without an ad left one showing the 0.01 coins).
        val coinDialogs = { shown(wheel).count { it.startsWith("恭喜你获得金币") } }
        val before = coinDialogs()
        Screens.dialog()!!.findViewById<View>(R.id.wheelReward_bg).performClick()
        idle(500)
        shadowOf(wheel).nextStartedActivityForResult?.let { shadowOf(wheel).receiveResult(it.intent, 0, null) }
        controller.pause().resume()
        assertTrue(until { coinDialogs() > before })
        assertTrue(credits().contains("观看视频奖励"))
        // The server's clock goes back to where the next test expects it.
        AppServer.advanceClock(-serverTime)
    }
}
