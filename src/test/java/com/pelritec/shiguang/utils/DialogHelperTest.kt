/*
 * Tests DialogHelper's account and reward dialogs and RedpkgUtil's ad report, all hosted on
 * AppInfoActivity. setUp starts Screens, initialises DialogX, clears the user and only then opens
 * the host, so each test starts logged out. shown() counts DialogFragments whose dialog is
 * showing, and dialog() returns the open dialog's page through Screens.dialogPage. Each test then
 * clicks and types through that page and checks UserStore, the server and the callbacks.
 */
package com.pelritec.shiguang.utils

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.click
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.texts
import com.pelritec.shiguang.Screens.type
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.ui.activity.AppInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.time.Duration

/** The account dialogs no screen opens (password login, its code-login/register dialog, landscape coin, revive) and the ad report. */
@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        Screens.start()
        SdkInitializer.initDialogX(RuntimeEnvironment.getApplication())
        UserStore.clearUser()
        // Opened last, after DialogX and the cleared user are in place.
        host = Screens.open(AppInfoActivity::class.java)
    }

    /**
     * A fragment whose dialog is null or hidden is not counted.
     */
    private fun shown() = host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun dialog(): View? = Screens.dialogPage(host)

    @Test
    fun pwdLoginNeedsTheAgreementThenStoresTheUser() {
        val user = Screens.loggedIn("13818000001", "pass1")
        // The account now exists with password "pass1", but only the dialog can log it back in.
        UserStore.clearUser()
        var done = 0
        DialogHelper.showPwdLoginDialog(host) { done++ }
        // Shown twice on purpose. The check below expects a single visible dialog, and done ends
        // at 1, so only one callback ran.
        DialogHelper.showPwdLoginDialog(host) { done++ }
        idle()
        assertEquals(1, shown().size)
        val form = dialog()!!
        type(form, R.id.login_pwd_edPhone, "13818000001")
        type(form, R.id.login_pwd, "pass1")
        click(form.findViewById(R.id.login_pwd_btLogin))
        // Without the agreement box ticked, pressing login stores no token.
        assertFalse(UserStore.hasToken())
        click(form.findViewById(R.id.login_pwd_ivSelect))
        click(form.findViewById(R.id.login_pwd_btLogin))
        assertTrue(until { dialog() == null })
        // The success callback ran exactly once, after the second login press.
        assertEquals(1, done)
        assertEquals(user.user_id, UserStore.getUserInfo()!!.user_id)
    }

    @Test
    fun registerFromPwdLoginSendsTheCodeCountsDownAndLogsIn() {
        DialogHelper.showPwdLoginDialog(host)
        idle()
        // Pressing register swaps in the code-login and register form, so dialog() is read again
        // for it.
        click(dialog()!!.findViewById(R.id.login_pwd_btRegister))
        val form = dialog()!!
        type(form, R.id.login_edPhone, "13818000002")
        type(form, R.id.loginy_pwd, "pass2")
        val button = form.findViewById<TextView>(R.id.login_btCode)
        button.performClick()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The label must be exactly "(Ns)". Any other text makes matchEntire return null, and the
        // !! fails the test.
        val left = Regex("\\((\\d+)s\\)").matchEntire(button.text)!!.groupValues[1].toInt()
        assertFalse(button.isEnabled)
        looper.idleFor(Duration.ofSeconds(1))
        // One second later the count has dropped by one, for example "(60s)" becomes "(59s)".
        assertEquals("(${left - 1}s)", button.text.toString())
        looper.idleFor(Duration.ofSeconds(61))
        // After 61 more seconds the countdown is over and the button is back to "获取" and enabled.
        assertEquals("获取", button.text.toString())
        assertTrue(button.isEnabled)

        // The code the server sent to this phone is typed in, so the login below uses a real code.
        assertTrue(until { AppServer.lastSmsCode("13818000002") != null })
        type(form, R.id.login_edCode, AppServer.lastSmsCode("13818000002")!!)
        click(form.findViewById(R.id.login_ivSelect))
        click(form.findViewById(R.id.login_btLogin))
        assertTrue(until { UserStore.hasToken() && dialog() == null })
        assertEquals("13818000002", UserStore.getUserInfo()!!.username)
    }

    @Test
    fun landscapeCoinAndReviveDialogsCloseByTheirButtons() {
        val events = mutableListOf<String>()
        // The ensure callback returns false. With it, pressing ensure records "ensure" but leaves
        // the dialog open, as the check below shows.
        DialogHelper.showLandscapeCoinDialog(host, "标题", "内容", "算了", "领取", { events += "cancel" }) { events += "ensure"; false }
        idle()
        assertEquals(listOf("标题", "内容", "算了", "领取"), texts(dialog()!!))
        click(dialog()!!.findViewById(R.id.tv_ensure))
        assertNotNull(dialog())
        click(dialog()!!.findViewById(R.id.tv_cancel))
        assertNull(dialog())

        DialogHelper.showReviveDialog(host) { events += "watch" }
        idle()
        // Cancel closes the revive dialog without calling the watch callback, so no "watch" is
        // recorded here.
        click(dialog()!!.findViewById(R.id.btn_cancel))
        assertNull(dialog())
        DialogHelper.showReviveDialog(host) { events += "watch" }
        idle()
        click(dialog()!!.findViewById(R.id.btn_watch))
        assertNull(dialog())
        // The list shows the order of calls: ensure and cancel from the coin dialog, then watch
        // from the second revive dialog only.
        assertEquals(listOf("ensure", "cancel", "watch"), events)
    }

    @Test
    fun adShowIsReportedWithItsEcpmInHundredths() {
        Screens.loggedIn("13818000003")
        // Earlier tests may have left reports, so only the ones past this count are checked.
        val before = AppServer.adReports().size
        RedpkgUtil.onStatisticsOtherAd(ATAdInfo.loaded("banner-7"), 2)
        RedpkgUtil.onStatisticsOtherAd(null, 3)
        assertTrue(until { AppServer.adReports().size == before + 2 })
        // Sorting by fu_type puts the report sent with 2 first and the one sent with 3 second,
        // whatever order the server received them in.
        val (shown, none) = AppServer.adReports().drop(before).sortedBy { it["fu_type"].asInt }
        assertEquals("banner-7", shown["ad_network_rit_id"].asString)
        assertEquals(ATAdInfo.STAND_IN_NETWORK, shown["adnName"].asString)
        // pre_ecpm is the ad's ecpm times 100, so an ecpm of 1.5 is reported as 150.
        assertEquals(ATAdInfo.STAND_IN_ECPM * 100, shown["pre_ecpm"].asDouble, 0.001)
        assertEquals(300.0, none["pre_ecpm"].asDouble, 0.001)
        // A report with no ad info carries 300.0 and an empty platform name.
        assertEquals("", none["ad_network_platform_name"].asString)
    }
}
