/*
 * Robolectric tests that drive the launch page, password and SMS-code sign-in, registration,
 * password reset, WeChat sign-in, the account dialogs and the info pages, checking results against
 * AppServer and WeChatServer. Before each test, setUp starts Screens, empties the key-value store
 * and starts DialogX, in that order, so each test begins as a logged-out fresh install unless it
 * calls Screens.loggedIn. The tests move between screens by waiting on the next started intent
 * through next(type) and opening it. They check outcomes on the server itself: passwordWorks and
 * serverUser call DataRepository directly rather than reading what the screens display.
 */
package com.pelritec.shiguang.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.google.gson.Gson
import com.pelritec.shiguang.R
import com.pelritec.shiguang.Screens
import com.pelritec.shiguang.Screens.call
import com.pelritec.shiguang.Screens.click
import com.pelritec.shiguang.Screens.dialogPage
import com.pelritec.shiguang.Screens.type
import com.pelritec.shiguang.Screens.idle
import com.pelritec.shiguang.Screens.next
import com.pelritec.shiguang.Screens.open
import com.pelritec.shiguang.Screens.texts
import com.pelritec.shiguang.Screens.until
import com.pelritec.shiguang.bean.PwdLoginBean
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.ui.base.BaseActivity
import org.robolectric.shadows.ShadowBuild
import com.pelritec.shiguang.ui.fragment.RegisterFragment
import com.pelritec.shiguang.ui.view.VerifyEditText
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.repository.DataRepository
import com.pelritec.shiguang.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.ShadowMMKV
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import server.WeChatServer

/** The start, the sign-in screens (password, SMS code register and reset, WeChat), the account dialogs and the info pages. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    /**
     * Runs Screens.closeDialogs after every test, whether its asserts passed or failed.
     */
    @After
    fun closeDialogs() = Screens.closeDialogs()

    /**
     * A getter is evaluated on each access, so it always returns the application Robolectric set
     * up for the running test rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Screens.start comes first, then the store is reset and initialized again, and DialogX
        // starts last on that emptied store.
        Screens.start()
        // A fresh install: the key-value store (token, user) starts empty.
        ShadowMMKV.reset()
        MMKV.initialize(app)
        // The launch page starts DialogX (the app's tips and message dialogs) before any of these screens.
        SdkInitializer.initDialogX(app)
    }

    /**
     * Matches by substring over every text in the window, so a longer message still counts; it
     * returns until's result, so the caller has to assert it.
     */
    private fun shows(activity: Activity, text: String) = until { texts(activity.window.decorView).any { it.contains(text) } }

    /**
     * Overloads the imported Screens.next: the no-argument next() called inside still resolves to
     * Screens.next.
     */
    private fun next(type: Class<*>): Intent {
        var intent: Intent? = null
        // The elvis keeps the first intent found, so later polls inside until take no further
        // intents off the queue once one has arrived.
        assertTrue(until { intent = intent ?: next(); intent != null })
        // Fails if the first activity started is any other class, for example WxLoginActivity when
        // home was expected.
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    /**
     * Sends a login request outside the UI, with the password as an MD5 hex digest and the bean
     * encrypted by Screens.aes; isSuccess tells whether the server accepts that password, which
     * proves what a register or reset stored.
     */
    private fun passwordWorks(mobile: String, password: String) = call {
        val bean = PwdLoginBean(mobile, RequestSigner.md5Hex(password), "device", app.packageName)
        DataRepository.getInstance().login(Screens.aes(bean), "516", it)
    }.isSuccess

    /** Opens the code page the app started, types the new SMS code the server sent to [mobile] into its boxes and confirms it. */
    private fun confirmCode(mobile: String): Activity {
        // The code on record before the page opens is kept, so the wait below only accepts a newly
        // sent code and not one left by an earlier request for the same number.
        val old = AppServer.lastSmsCode(mobile)
        val page = open(next(CodeActivity::class.java))
        assertTrue(until { AppServer.lastSmsCode(mobile).let { it != null && it != old } })
        val boxes = page.findViewById<VerifyEditText>(R.id.code).editTexts
        // Each digit goes into its own box by index, so the code can have no more characters than
        // the page has boxes.
        AppServer.lastSmsCode(mobile)!!.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        click(page.findViewById(R.id.btn))
        return page
    }

    /**
     * Reads the user as the server holds it, which is independent of the local UserStore.
     */
    private fun serverUser() = Gson().fromJson(call { DataRepository.getInstance().fetchHomeData(it) }.data, UserInfo::class.java)

    /**
     * Opens whatever activity the package manager reports as the app's launcher entry.
     */
    private fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as FragmentActivity

    @Test
    fun returningUserWhoseInfoComesAfterTheLaunchDelayReachesHome() {
        // The account exists on the server and locally, so the launch page takes the logged-in
        // path.
        Screens.loggedIn("13800000120")
        PrivacyFlags.setShowPrivacy(false)
        // The server answers no request while its lock is held, here past the launch page's delay.
        val server = AppServer::class.java.getDeclaredField("shared").apply { isAccessible = true }.get(null)!!
        // When the block ends, the lock is released, the held requests can complete, and next()
        // then waits for home to start.
        synchronized(server) {
            launch()
            idle(2000)
        }
        next(MNHomeActivity::class.java)
    }

    @Test
    fun firstRunAsksPrivacyAndOpensLoginWhenLoggedOut() {
        val launch = launch()
        assertTrue(until { dialogPage(launch) != null })
        // The policy the dialog shows is the app's asset.
        val page = shadowOf(dialogPage(launch)!!.findViewById<WebView>(R.id.privacy_webview)).lastLoadedUrl
        assertTrue(app.assets.open(page.removePrefix("file:///android_asset/")).reader().readText().contains("<h1>时光隐私政策</h1>"))
        click(dialogPage(launch)!!.findViewById(R.id.privacy_tvAgree))
        // Agreeing clears the flag, so a later launch skips the dialog.
        assertFalse(PrivacyFlags.isShowPrivacy())
        next(WxLoginActivity::class.java)
    }

    @Test
    fun laterRunShowsSplashAdThenHomeWhenLoggedIn() {
        Screens.loggedIn("13816000002")
        PrivacyFlags.setShowPrivacy(false)
        val launch = launch()
        next(MNHomeActivity::class.java)
        // Checks that no dialog page remains after the launch page has moved on to home.
        assertEquals(null, dialogPage(launch))
        // The splash ad was put into the page's ad container before it closed.
        assertEquals(1, (launch.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).childCount)
    }

    @Test
    fun rootedPhoneStopsAtTheExitDialog() {
        // The test-keys build tag is what this test relies on for the launch page to treat the
        // device as rooted.
        ShadowBuild.setTags("test-keys")
        val launch = launch()
        assertTrue(shows(launch, "运行环境异常, 无法使用相关服务！"))
        // Idling 3 s gives any delayed launch step time to run before the checks that nothing else
        // appeared.
        idle(3000)
        assertEquals(null, dialogPage(launch)) // no privacy dialog, no splash, no next screen
        assertEquals(null, next())
        click(Screens.find(launch.window.decorView, "退出应用")!!)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun passwordLoginChecksInputThenStoresTokenAndOpensHome() {
        Screens.loggedIn("13816000003", "pass3")
        // The account stays on the server while the local token is dropped, so the screen has to
        // sign in for real; hasToken below then proves that it did.
        UserStore.clearUser()
        val login = open(LoginActivity::class.java)
        type(login.window.decorView, R.id.et_phone, "13816000003")
        type(login.window.decorView, R.id.et_pwd, "pass3")
        // The password starts hidden; the eye shows it.
        val pwd = login.findViewById<EditText>(R.id.et_pwd)
        assertTrue(pwd.transformationMethod is PasswordTransformationMethod)
        click(login.findViewById(R.id.iv_eye))
        assertFalse(pwd.transformationMethod is PasswordTransformationMethod)
        // The first press, with the agreement unticked, only shows the notice; the login goes
        // through only after iv_privacy is ticked.
        click(login.findViewById(R.id.btn_login))
        assertTrue(shows(login, "请先勾选用户协议和隐私政策"))
        click(login.findViewById(R.id.iv_privacy))
        click(login.findViewById(R.id.btn_login))
        next(MNHomeActivity::class.java)
        assertTrue(UserStore.hasToken())
        assertEquals("13816000003", serverUser().username)
    }

    @Test
    fun registerFormThenSmsCodeRegistersAndOpensHome() {
        val main = open(MainActivity::class.java)
        // Moving ViewPager2 to page 1 and idling creates the RegisterFragment, so the
        // fragments.first lookup below can find its view.
        main.findViewById<ViewPager2>(R.id.viewpager2).currentItem = 1
        idle()
        val form = main.supportFragmentManager.fragments.first { it is RegisterFragment }.requireView()
        type(form, R.id.et_phone, "13816000004")
        type(form, R.id.et_pwd, "pass4")
        type(form, R.id.et_pwd_again, "pass5")
        click(form.findViewById(R.id.iv_privacy))
        // The passwords pass4 and pass5 differ, so this first request is refused with the mismatch
        // notice before any code is sent.
        click(form.findViewById(R.id.get_code))
        assertTrue(shows(main, "两次输入密码不一致"))
        type(form, R.id.et_pwd_again, "pass4")
        click(form.findViewById(R.id.get_code))
        val code = confirmCode("13816000004")
        assertEquals(listOf("已向您的手机+86 13816000004发送验证码"), texts(code.findViewById(R.id.tv_phone)))
        next(MNHomeActivity::class.java)
        assertTrue(UserStore.hasToken())
        // Registration has to have stored pass4 on the server for this login to succeed.
        assertTrue(passwordWorks("13816000004", "pass4"))
    }

    @Test
    fun smsCodeLoginFromLoginPageOpensHome() {
        Screens.loggedIn("13816000009")
        UserStore.clearUser()
        val login = open(LoginActivity::class.java)
        type(login.window.decorView, R.id.et_phone, "13816000009")
        click(login.findViewById(R.id.iv_privacy))
        // In this flow, tv_wx leads to the SMS code page that confirmCode opens.
        click(login.findViewById(R.id.tv_wx))
        confirmCode("13816000009")
        next(MNHomeActivity::class.java)
        assertEquals("13816000009", serverUser().username)
    }

    @Test
    fun resetPasswordWithSmsCode() {
        Screens.loggedIn("13816000005", "old5")
        UserStore.clearUser()
        val login = open(LoginActivity::class.java)
        type(login.window.decorView, R.id.et_phone, "13816000005")
        click(login.findViewById(R.id.iv_privacy))
        // tv_pwd leads to the same code page, and after the code is confirmed it goes on to
        // ForgetPwdActivity.
        click(login.findViewById(R.id.tv_pwd))
        // The code page hands the phone and the code on to the reset page.
        confirmCode("13816000005")
        val reset = open(next(ForgetPwdActivity::class.java))
        type(reset.window.decorView, R.id.et_pwd, "new5")
        type(reset.window.decorView, R.id.et_pwd_again, "new5")
        click(reset.findViewById(R.id.btn_modify))
        next(LoginActivity::class.java)
        assertTrue(passwordWorks("13816000005", "new5"))
        // The old password has to fail, which shows the reset replaced it rather than adding a
        // second one.
        assertFalse(passwordWorks("13816000005", "old5"))
    }

    @Test
    fun weChatLoginCompletesWithTheAuthAnswer() {
        // loggedIn returns the created user, whose user_id serves as the inviter's id in the bind
        // dialog.
        val inviter = Screens.loggedIn("13816000006")
        UserStore.clearUser()
        WeChatServer.register("wx6a1c5e", "s6a1c5e")
        AppServer.setWeChat(app.packageName, "wx6a1c5e", "s6a1c5e")
        // Registering a package named com.tencent.mm makes the device appear to have WeChat
        // installed.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        PrivacyFlags.setShowPrivacy(false)
        launch()
        val page = open(next(WxLoginActivity::class.java))
        // The inviter's id is asked first; then the agreement is ticked and WeChat asked.
        assertTrue(until { page.findViewById<View>(R.id.dialog_bind_id) != null })
        type(page.window.decorView, R.id.dialog_bind_id, inviter.user_id.toString())
        click(page.findViewById(R.id.dialog_bind))
        click(page.findViewById(R.id.activity_wxlogin_checkbox))
        // The first child of the page's root layout is what this test taps to ask WeChat to sign
        // in.
        click((page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0))
        assertTrue(page.isFinishing)

        // WeChat: the request names the app; its user signs in and WeChat answers the app's entry activity.
        val request = next()!!
        assertEquals("com.tencent.mm", request.component!!.packageName)
        // The app id is read back from the request's _mmessage_content URI, so the answer is
        // issued for whatever id the app sent.
        val appId = Uri.parse(request.getStringExtra("_mmessage_content")).getQueryParameter("appid")!!
        // The code comes from WeChatServer for that app id, and the state is copied from the
        // request so the answer matches what the app asked for.
        val answer = SendAuth.Resp().apply { code = WeChatServer.issueCode(appId); state = SendAuth.Req(request.extras!!).state }
        // Wrapping the application with WeChat's package name makes the answer appear to be sent
        // by WeChat.
        val weChat = object : android.content.ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            bundle = Bundle().also { answer.toBundle(it) }
            content = "weixin://sendresp?appid=$appId"
        })
        val delivered = next()!!.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        assertEquals(WXEntryActivity::class.java.name, delivered.component!!.className)
        open(delivered)
        next(MNHomeActivity::class.java)
        // A parent_id equal to the inviter's id shows that the id typed into the bind dialog
        // reached the server at sign-in.
        assertEquals(inviter.user_id.toString(), serverUser().parent_id.toString())
    }

    @Test
    fun weChatCodeTheServerRefusesReturnsToTheLoginPage() {
        WeChatServer.register("wx6a1c5f", "s6a1c5f")
        AppServer.setWeChat(app.packageName, "wx6a1c5f", "s6a1c5f")
        val entry = open(WXEntryActivity::class.java)
        // WeChatServer never issued this code, so the app server's exchange of it fails.
        entry.onResp(SendAuth.Resp().apply { code = "never-issued" })
        next(WxLoginActivity::class.java)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun realNameFromItsDialog() {
        Screens.loggedIn("13816000007")
        val host = open(AppInfoActivity::class.java)
        DialogHelper.showRealNameDialog(host)
        idle()
        val form = dialogPage(host)!!
        // The name goes into realName_edPhone and the ID number into realName_edCode.
        type(form, R.id.realName_edPhone, "李明")
        type(form, R.id.realName_edCode, "11010519491231002X")
        click(form.findViewById(R.id.realName_btLogin))
        assertTrue(until { dialogPage(host) == null })
        // The name has to be saved both in the local UserStore and on the server.
        assertEquals("李明", UserStore.getUserInfo()!!.real_name)
        assertEquals("李明", serverUser().real_name)
    }

    @Test
    fun modifyPasswordFromItsDialog() {
        Screens.loggedIn("13816000008", "old8")
        val host = open(AppInfoActivity::class.java)
        DialogHelper.showModifyLoginPwdDialog(host)
        idle()
        val form = dialogPage(host)!!
        // The dialog fills in the logged-in user's phone on its own.
        assertEquals("13816000008", form.findViewById<EditText>(R.id.modify_edPhone).text.toString())
        click(form.findViewById(R.id.login_btCode))
        assertTrue(until { AppServer.lastSmsCode("13816000008") != null })
        type(form, R.id.modify_edCode, AppServer.lastSmsCode("13816000008")!!)
        type(form, R.id.modify_newpwd, "new8")
        click(form.findViewById(R.id.modify_btPwd))
        assertTrue(until { dialogPage(host) == null })
        assertTrue(passwordWorks("13816000008", "new8"))
    }

    @Test
    fun errorPageTellsTheServiceIsPaused() {
        val page = open(ErrorActivity::class.java)
        // Comparing the whole list means the page shows exactly these two texts and nothing else.
        assertEquals(listOf(app.getString(R.string.app_name), "抱歉，该游戏已暂停服务！"), texts(page.window.decorView))
    }

    @Test
    fun gameScreenTurnsLandscapeWhenTheGameSaysSo() {
        (open(ErrorActivity::class.java) as BaseActivity).sharedViewModel.gameInfo.value = GameInfo(is_landscape = 1)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, open(GameActivity::class.java).requestedOrientation)
    }

    @Test
    fun developListFlagsUsbDebuggingAndExplainsIt() {
        // The page reads the setting through Settings.Secure (which Android hands on to Global).
        Settings.Secure.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        val page = open(DevelopActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.invite_fragment_rv)
        idle()
        // Row 0 is USB debugging, flagged because of the setting above; row 1 is the root check,
        // which reads as normal on this device.
        assertEquals(listOf("USB调试模式", "请关闭"), texts(list.getChildAt(0)))
        assertEquals(listOf("手机ROOT、越狱", "正常"), texts(list.getChildAt(1)))
        click(list.getChildAt(0))
        assertTrue(shows(page, page.getString(R.string.usb_hint)))
    }

    @Test
    fun appInfoShowsNamePackageAndVersion() {
        val page = open(AppInfoActivity::class.java)
        // One text view holds all three lines, joined by newlines, and it has to be the only text
        // on the page.
        assertEquals(listOf("应用名： ${app.applicationInfo.loadLabel(app.packageManager)}\n应用包： ${app.packageName}\n版本名： 2.2"),
            texts(page.window.decorView))
    }
}
