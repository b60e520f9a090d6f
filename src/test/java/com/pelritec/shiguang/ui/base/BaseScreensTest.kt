package com.pelritec.shiguang.ui.base

import android.app.AppOpsManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.Screens.find
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.texts
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.ui.activity.MNHomeActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What every screen shares (BaseActivity): page tracking, the banner and its revenue, the permission prompts, the ban. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Test
    fun homeShowsBannerPoolsItsRevenueAndAsksPermissions() {
        val app = RuntimeEnvironment.getApplication()
        // Usage access not granted yet.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val pool = UserStore.rewardPool!!
        val controller = Screens.home("13817200001")
        val home = controller.get()

        // The banner shows; its impression (ecpm 10, percent_sf_jlc 80) adds 10 / 10 × 80 to the local pool.
        val banner = home.findViewById<FrameLayout>(R.id.banner)
        assertTrue(until { banner.visibility == View.VISIBLE && banner.childCount > 0 })
        assertTrue(until { UserStore.rewardPool == pool + 80 })

        // After the notice, usage access is asked for; OK opens its settings page.
        assertTrue(until { texts(home.window.decorView).any { "使用情况访问权限" in it } })
        find(home.window.decorView, "确定")!!.performClick()
        idle()
        val settings = generateSequence { next() }.last()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)
        // Back from it, the phone permissions are asked for.
        shadowOf(home).receiveResult(settings, 0, null)
        assertTrue(until { texts(home.window.decorView).contains(home.getString(R.string.gromore_permisson_hint)) })
    }

    @Test
    fun emulatorIsBannedAndCanOnlyLeave() {
        Screens.loggedIn("13817200002")
        SdkInitializer.initDialogX(RuntimeEnvironment.getApplication())
        // Robolectric's device has no dialer: an emulator to the home screen.
        val home = Robolectric.buildActivity(MNHomeActivity::class.java).setup().get()
        assertTrue(until { find(home.window.decorView, "退出App") != null })
        assertTrue(PrivacyFlags.isBlackList())
        assertFalse(call { DataRepository.getInstance().fetchHomeData(it) }.isSuccess)
        find(home.window.decorView, "退出App")!!.performClick()
        assertTrue(home.isFinishing)
    }
}
