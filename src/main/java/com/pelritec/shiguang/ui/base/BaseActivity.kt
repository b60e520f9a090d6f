/*
 * Supplies shared behaviour for the app's screens on top of CommonActivity: banner ad loading and
 * revenue reporting, usage-access and runtime permission prompts, a version update check, a user
 * ban request, and layout helpers sized to the status bar height. Ad revenue flows from the
 * banner's show callback into recordAdRevenue, which adds a rounded amount to UserStore.rewardPool
 * and then passes the event to RedpkgUtil. The permission flow is chained: showPermissionPrompt
 * either opens the usage-access settings screen or, on cancel or when access is already granted,
 * moves on to requestPhonePermissions. Game settings come from gameInfo on the lazily fetched
 * SharedViewModel. The update check runs its request from an IO task and switches back to the main
 * thread before showing any dialog.
 */
package com.pelritec.shiguang.ui.base

import android.Manifest
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ui.activities.CommonActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.applog.AppLog
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.TTAdManagerHolder
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.UpdateBean
import com.pelritec.shiguang.domain.event.SharedViewModel
import com.pelritec.shiguang.taku.TaKuBanner
import com.pelritec.shiguang.update.model.DownloadInfo
import com.pelritec.shiguang.update.utils.AppUpdateUtils
import com.pelritec.shiguang.utils.RedpkgUtil
import com.pelritec.shiguang.utils.repository.DataRepository
import com.gyf.immersionbar.ktx.statusBarHeight
import com.kongzue.dialogx.dialogs.MessageDialog
import com.m3839.sdk.single.UnionFcmParam
import com.m3839.sdk.single.UnionFcmSDK
import com.m3839.sdk.single.UnionFcmUser
import com.m3839.sdk.single.UnionV2FcmListener
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.navigation.scope.ApplicationInstance
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt

/**
 * Every subclass inherits AppLog pause and resume reporting. A subclass that overrides initData
 * without calling super skips checkEnvironment.
 */
abstract class BaseActivity : CommonActivity() {

    // 基础状态和计时
    var promptTimestamp: Long = 0
    var bannerState = 0
    var lastAdTime: Long = 0
    var banned = false

    // UI样式常量
    open val highlightColor = Color.parseColor("#FFD96B")
    open val grayColor = Color.parseColor("#777777")

    // 共享数据 (只有在被调用时才进行延迟加载)
    val sharedViewModel: SharedViewModel by lazy {
        // Resolved on first access and then reused, so every gameInfo read in this class goes
        // through the same SharedViewModel instance.
        ApplicationInstance.OooO00o().get(SharedViewModel::class.java)
    }

    // fcm初始化监听类
    class FcmInitListener : UnionV2FcmListener {
        /**
         * Both callbacks only log, so a failed init leaves no state behind for callers to check.
         */
        override fun onSucceed(user: UnionFcmUser?) {
            LogUtils.dTag("wfx", "好游快爆初始化成功: $user")
        }

        override fun onFailed(code: Int, msg: String?) {
            LogUtils.dTag("wfx", "好游快爆初始化失败: $code, msg: $msg")
        }
    }

    // The bounds, in minutes, of the wait before the next reward (star/over countdown).
    var countDown0 = 8
    var countDown00 = 15
    var countDown1 = 8
    var countDown11 = 15

    /**
     * Tags the return from the usage-access settings screen opened in showPermissionPrompt, so a
     * result handler must compare against this value.
     */
    val usageAccessRequestCode = 1024
    val requestCodeSecondary = 1025

    /**
     * Created on the first loadBanner call and then reused for every later load in this activity.
     */
    val adBanner by lazy { TaKuBanner() }

    var cachedState = -1

    // 填充状态栏高度
    fun fillStatus(view: View) {
        // The view must already have layout params, as it does after inflation inside a parent;
        // only the height is replaced.
        val layoutParams = view.layoutParams
        layoutParams.height = statusBarHeight
        view.layoutParams = layoutParams
    }

    override fun initData() {
        checkEnvironment()
    }

    /** The root/emulator/adb check of the screens that ban a risky device; none by default. */
    open fun checkEnvironment() {
    }

    /* ---------------------------- fcm ------------------------------ */
    fun initUnionFcm() {
        val gameInfo = sharedViewModel.gameInfo.value
        // Init is skipped when game_unionfcm is null or empty, so a game without that id never
        // starts the SDK.
        if (!gameInfo?.game_unionfcm.isNullOrEmpty()) {
            UnionFcmSDK.init(
                this,
                UnionFcmParam.Builder()
                    .setGameId(sharedViewModel.gameInfo.value?.game_unionfcm)
                    .setOrientation(7)
                    .build(),
                FcmInitListener()
            )
        }
    }

    /* ---------------------------- 设备相关 ---------------------------- */
    @Throws(IOException::class)
    fun fetchPublicIp(): String? {
        try {
            // The endpoint can be overridden through a system property; otherwise the default URL
            // is used.
            val url = URL(System.getProperty("shiguang.publicip.url", "https://api.ipify.org/"))
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.setRequestMethod("GET")
                // Connect and read each time out after 5000 ms; a timeout throws and is caught
                // below, so the caller gets null.
                connection.setConnectTimeout(5000)
                connection.setReadTimeout(5000)
                val responseCode: Int = connection.getResponseCode()
                // Any non-200 response falls through to disconnect and returns null.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val `in` = BufferedReader(InputStreamReader(connection.getInputStream()))
                    var inputLine: String?
                    val response = StringBuilder()
                    `in`.use {
                        // Lines are joined with no separator, so a multi-line body comes back as
                        // one string.
                        while ((`in`.readLine().also { inputLine = it }) != null) {
                            response.append(inputLine)
                        }
                    }
                    return response.toString()
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /* ---------------------------- 应用使用情况权限 ---------------------------- */
    /**
     * 检查应用使用情况权限
     */
    fun hasUsageStatsPermission(): Boolean {
        var granted = false
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        var mode = 0
        // On KITKAT and lower, mode stays 0, which equals MODE_ALLOWED, so access is reported as
        // granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), CommonConfig.packageName
            )
        }
        granted = (mode == AppOpsManager.MODE_ALLOWED)
        return granted
    }

    /**
     * 加载Banner广告
     */
    fun loadBanner(bannerLayout: FrameLayout) {
        // Both the GroMore banner flag and a clear blacklist flag are needed; once banUser sets
        // the blacklist, no banner loads.
        if (GroMoreAdConfig.isBannerReady() && !PrivacyFlags.isBlackList()) {
            // Only a successful load makes the layout visible and attaches the banner. Each show
            // is reported as revenue with adType 2.
            adBanner.initListener(
                loadFailCallback = {},
                loadSuccessCallback = {
                    bannerLayout.visibility = View.VISIBLE
                    adBanner.attachTo(bannerLayout)
                },
                showCallback = { adInfo -> recordAdRevenue(adInfo, 2) }
            )
            adBanner.loadBanner(this, GroMoreAdConfig.getBannerId().orEmpty())
        }
    }

    /**
     * 显示权限提示对话框
     */
    fun showPermissionPrompt() {
        if (!hasUsageStatsPermission()) {
            // The dialog cannot be dismissed without a button. OK leaves for the settings screen
            // and skips the phone permissions step, while Cancel goes straight to it.
            MessageDialog.show(
                resources.getString(R.string.sweet_hint),
                "应用分析需要您赋予\"使用情况访问权限\",点击\"确定\"跳转页面后,找到\""+getString(R.string.app_name)+"\"->开启权限即可",
                resources.getString(R.string.ok),
                getString(R.string.cancel)
            ).setOkButtonClickListener { dialog, v ->
                startActivityForResult(
                    Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                    usageAccessRequestCode
                )
                false
            }.setCancelButtonClickListener { dialog, v ->
                requestPhonePermissions()
                false
            }.setCancelable(false)
        } else {
            requestPhonePermissions()
        }
    }

    /**
     * 上报广告数据
     * 同时根据配置更新奖励金额
     */
    fun recordAdRevenue(adInfo: ATAdInfo?, adType: Int) {
        // Example: ecpm 50.0 gives 50.0 / 10 = 5.0, times percent_sf_jlc (80.0 when it or gameInfo
        // is null) = 400.0, which is then passed to roundToInt. A null adInfo or ecpm leaves the
        // pool untouched.
        val adPoolGold = adInfo?.ecpm?.div(10)?.times(
            (sharedViewModel.gameInfo.value?.percent_sf_jlc?.toDouble() ?: 80.0)
        )?.roundToInt()
        // A null adInfo or ecpm leaves the pool unchanged. A null rewardPool also stays null,
        // because plus is only applied through a safe call.
        if (adPoolGold != null) {
            UserStore.rewardPool = UserStore.rewardPool?.plus(adPoolGold)
        }

        // Statistics are sent even when adInfo is null.
        RedpkgUtil.onStatisticsOtherAd(adInfo, adType)
    }

    /**
     * 请求电话相关权限
     */
    fun requestPhonePermissions() {
        // 检查需要动态申请的运行时权限
        if (!(PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)
                    && PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        ) {
            // Shown when any of the four permissions is missing. Only OK has a handler, which
            // hands the request to the GroMore ad manager; Cancel only closes the dialog.
            MessageDialog.show(
                getString(R.string.sweet_hint),
                getString(R.string.gromore_permisson_hint),
                getString(R.string.ok),
                getString(R.string.cancel)
            ).setOkButtonClickListener { dialog, v ->

                TTAdManagerHolder.getAdManager()
                    .requestPermissionIfNecessary(this)
                false
            }.setCancelable(false)
        }
    }

    fun showBannerIfAllowed(bannerLayout: FrameLayout) {
        // This global ad switch is checked before loadBanner applies its own banner and blacklist
        // checks.
        if (!GroMoreAdConfig.isAdEnabled()) return

        loadBanner(bannerLayout)
    }

    // 读取剪切板
    fun readClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        // Only the first clip item is read; an item with no text gives null.
        if (clip != null && clip.itemCount > 0) {
            val item = clip.getItemAt(0)
            return item.text?.toString()
        }
        return null
    }

    /* ---------------------------- 业务逻辑 ---------------------------- */

    /**
     * 封禁用户
     */
    fun banUser() {
        // Without a stored user, nothing is sent and no flag changes.
        val userInfo = UserStore.getUserInfo() ?: return
        val userId = userInfo.user_id

        DataRepository.getInstance().banUser(userId.toString(), stringCallback {
            setOnResultChecked { r ->
                if (r.isSuccess && r.code == 200) {
                    // The blacklist flag is set only after a successful response with code 200,
                    // and before the dialog appears, so banner loading stops even if the user
                    // never taps Exit.
                    PrivacyFlags.setBlackList(true)
                    val sweetHint = getString(R.string.sweet_hint)
                    val km = MessageDialog.show(sweetHint, "检测到您设备存在风险，请退出重试", "退出App")
                    // The activity finishes only when Exit is tapped, because the dialog is not
                    // cancelable.
                    km.setOkButtonClickListener { dialog, v ->
                        finish()
                        false
                    }.setCancelable(false)
                }
            }
        })
    }

    /**
     * 检查更新
     */
    fun scheduleUpdateCheck() {
        // The version request starts from an IO task. Its result is handled in checkForUpdate,
        // which switches back to the main thread.
        RxSchedulers.launchIo { checkForUpdate(this) }
    }

    /**
     * 检查版本更新
     */
    private fun checkForUpdate(activity: BaseActivity) {
        val repository = DataRepository.getInstance()
        // The non-null assertion throws if AppUtils returns no app info.
        repository.fetchVersion(
            AppUtils.getAppInfo()?.packageName!!,
            activity.stringCallback {
                setOnResultChecked { result ->
                    if (result.isSuccess) {
                        val update = result.data?.let {
                            try {
                                // A body that fails to parse is logged and treated as no update,
                                // so no dialog appears.
                                GsonFactory.OooO00o.OooO0OO().fromJson<UpdateBean>(
                                    it,
                                    object : TypeToken<UpdateBean>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                        // Building the DownloadInfo and calling checkUpdate run on the main thread
                        // because AppUpdateUtils receives the activity and may show UI.
                        update?.let { bean ->
                            RxSchedulers.launchMain {
                                AppUpdateUtils.checkUpdate(
                                    activity,
                                    DownloadInfo()
                                        .downUrl(bean.down_url)
                                        .versionCode(bean.version_code)
                                        .versionName(bean.version_name)
                                        .forceUpdate(bean.is_force_update)
                                        .size(bean.size)
                                        .md5(bean.md5)
                                        .updateLog(bean.update_log)
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    public override fun onPause() {
        super.onPause()
        // AppLog pause and resume calls run after the superclass calls, once per lifecycle
        // transition of each screen.
        AppLog.onPause(this)
    }

    public override fun onResume() {
        super.onResume()
        AppLog.onResume(this)
    }

    fun setTopMargin(view: View) {
        // The cast throws ClassCastException unless the parent gives the view MarginLayoutParams;
        // only the top margin is changed.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = statusBarHeight // 状态栏高度
        }
    }
}
