package com.pelritec.shiguang

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RequestSigner
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.google.gson.Gson
import com.kongzue.dialogx.interfaces.BaseDialog
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.CodeBean
import com.pelritec.shiguang.bean.LoginBean
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import com.pelritec.shiguang.ui.activity.MNHomeActivity
import net.security.device.api.SecurityDevice
import server.AppServer
import server.StandIns
import java.time.Duration

/** What the screen tests share: the stand-ins, the main looper driven while replies arrive, screens opened and read. */
object Screens {

    fun start() = StandIns.start()

    /** Runs the main looper for [millis] of app time, letting background replies arrive. */
    fun idle(millis: Long = 500) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 50)))
            Thread.sleep(10)
            left -= 50
        }
    }

    /**
     * Dismisses the DialogX dialogs that the test's screens left showing. DialogX keeps them in a process-wide list
     * over the test's activity, and a pop tip's dismiss timer fires in real time: left alone, their animations and
     * layouts would run in a later test and move its clock.
     */
    fun closeDialogs() {
        BaseDialog.cleanAll()
        idle()
    }

    /** Runs the main looper until [done] holds (at most 10 s of real time). */
    fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) idle(50)
        return done()
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The next screen the app started, or null. */
    fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps [view] and lets the app answer. */
    fun click(view: View) {
        view.performClick()
        idle(600)
    }

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /** [view] and every view under it. */
    fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The visible texts under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view under [root] showing [text] (its nearest clickable parent when it has one), or null. */
    fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text?.toString() == text -> generateSequence(root as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The window of the dialog (or dialog fragment) showing last, or null. */
    fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** The visible texts of [activity] and of the dialog showing last. */
    fun shown(activity: Activity): List<String> = texts(activity.window.decorView) + (dialog()?.let { texts(it) } ?: emptyList())

    /** The content of the dialog fragment showing last over [activity], or null. */
    fun dialogPage(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }?.view

    /** Shows [page] as the home screen's pager does when its tab is picked. */
    fun host(page: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        @Suppress("DEPRECATION")
        page.userVisibleHint = true
        idle()
        return activity
    }

    /** Logs [mobile] in and follows the app from its launcher page (a first run: the privacy dialog agreed) to the home screen. */
    fun home(mobile: String): ActivityController<MNHomeActivity> {
        // A new install: its device-security token is made anew when the SDK starts.
        SecurityDevice::class.java.getDeclaredField("token").apply { isAccessible = true }.set(SecurityDevice.getInstance(), null)
        loggedIn(mobile)
        val app = RuntimeEnvironment.getApplication()
        // A phone, not an emulator (the home screen bans those): a release build with a dialer, USB debugging off.
        ShadowBuild.setFingerprint("Xiaomi/umi/umi:13/TKQ1.221114.001/V14.0.5:user/release-keys")
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        until { dialog()?.let { find(it, "同意") } != null }
        find(dialog()!!, "同意")!!.performClick()
        var intent: Intent? = null
        until { next()?.also { intent = it } != null }
        return Robolectric.buildActivity(MNHomeActivity::class.java, intent).setup()
    }

    /** Registers [mobile] (invited by [parent]) with the server by SMS code and stores its token and user as the app's login does. */
    fun loggedIn(mobile: String, password: String = "secret", parent: Long = 0): UserInfo {
        start()
        val repo = DataRepository.getInstance()
        call { repo.sendSms(aes(CodeBean(mobile, "mobilelogin")), "516", it) }
        val bean = LoginBean(mobile, RequestSigner.md5Hex(password), AppServer.lastSmsCode(mobile), "com.pelritec.shiguang", "dev-$mobile", parent)
        val info = Gson().fromJson(call { repo.mobileLogin(aes(bean), "516", it) }.data, UserInfo::class.java)
        UserStore.setToken(info.token_data?.token)
        UserStore.setUserInfo(info)
        return info
    }

    /** The accounts [mobiles] sign in on this phone and report it (three more make the device risky); the current login is kept. */
    fun riskyDevice(vararg mobiles: String) {
        val token = UserStore.getToken()
        val user = UserStore.getUserInfo()
        val device = SecurityDevice.getInstance().deviceToken.token
        mobiles.forEach { mobile ->
            loggedIn(mobile)
            call { DataRepository.getInstance().checkRiskIdentification(device, "WIFI", it) }
        }
        UserStore.setToken(token)
        UserStore.setUserInfo(user)
    }

    /** The remarks of the user's coin log on the server (newest first). */
    fun credits(): String = call { DataRepository.getInstance().fetchCoinLogs(1, 50, it) }.data ?: ""

    fun aes(bean: Any, key: String = AesUtils.VIPARA) = JSON.toJSONString(AesBean(AesUtils.aesEncrypt(JSON.toJSONString(bean), key)))

    /** Runs one DataRepository call and returns what its stringCallback received on the main thread. */
    fun call(send: (com.tiamosu.fly.http.callback.Callback<String>) -> Unit): ResultResponse {
        var result: ResultResponse? = null
        send(stringCallback { onResult { result = it } })
        until { result != null }
        return result!!
    }
}
