/*
 * Runs the launch screen: an environment check, a 1500 ms delay, then either the privacy dialog or
 * an optional splash ad, and finally one hand-off to the login or home screen. The game-config and
 * user-info requests start during the delay. The game-config reply fills the shared game info, the
 * WeChat flags and the ad config, and the user-info reply sets loggedIn. navigateNext is the
 * single exit, reached from ad close, ad failure, the 5 s timeout, privacy consent and the
 * user-info reply, and it proceeds only when no ad is on screen, no navigation has happened yet
 * and the user info has arrived. Ad-SDK start-up sits behind the isInitSdk flag, so the SDK-init
 * path and the game-config reply start it at most once between them.
 */
package com.pelritec.shiguang.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornebex.common.ext.clearCache
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.utils.UMConfig
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.init.SdkInitializer
import com.bytedance.sdk.commonsdk.biz.proguard.misc.KvStore
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.RuntimeChecker
import com.bytedance.sdk.commonsdk.biz.proguard.sign.SpHelper
import com.bytedance.sdk.commonsdk.biz.proguard.notification.NotificationHelper
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.IpLocationBean
import com.pelritec.shiguang.config.Config
import com.pelritec.shiguang.config.Configurator
import com.pelritec.shiguang.databinding.ActivityLaunchBinding
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.info.UserInfo
import com.pelritec.shiguang.taku.TaKuSplash
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.dataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 启动页 - 流程：
 *   1. 检测运行环境，异常则提示并退出
 *   2. 1500ms 后判断是否需要弹隐私政策弹窗，同意后直接进入下一页
 *   3. 无需弹窗 → 加载并显示开屏广告
 *   4. 广告关闭/失败/超时(5s) → 已登录进入 MNHomeActivity，否则进入 WxLoginActivity
 *   5. 同时请求游戏配置(含广告ID)、用户信息
 */
class LaunchActivity : BaseActivity() {

    private val dataBinging: ActivityLaunchBinding by dataBinding()
    /**
     * True from a successful splash load until the ad closes or a reload is needed, and while it
     * is true navigateNext does nothing.
     */
    private var adShowing = false
    /**
     * Set just before starting the next activity, which makes navigateNext one-shot even when
     * several callbacks fire.
     */
    private var navigated = false
    private val splashAd: TaKuSplash by lazy { TaKuSplash() }
    /**
     * Written only by the user-info reply, and it picks the home screen (true) or the WeChat login
     * screen (false).
     */
    private var loggedIn = false
    // A navigation asked for before the user-info reply waits for it
    private var userInfoReplied = false
    private var navigateWaiting = false

    companion object {
        /**
         * Counted from the loadAd2 call, so a slow ad gives way at about 1500 + 5000 = 6500 ms
         * after initView.
         */
        private const val AD_TIMEOUT_MS = 5000L
        private const val LAUNCH_DELAY_MS = 1500L
    }

    override fun onPrepareCreate(savedInstanceState: Bundle?): Boolean {
        if (!super.onPrepareCreate(savedInstanceState)) {
            return false
        }
        // If other activities already sit below this one and the start came from the launcher
        // icon's MAIN intent, the activity finishes and returns false, so the launch flow is not
        // run again on top of the existing task.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == intent.action
            ) {
                finish()
                return false
            }
        }
        clearCache()
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_launch)
    }

    override fun initView(rootView: View?) {
        try {
            // If either check reports true, a non-cancelable dialog offers only an exit button,
            // and the return skips the delayed launch and both requests. If a check throws, the
            // stack trace is printed and the normal flow continues.
            val isRoot = RuntimeChecker.isRootEnv(applicationContext)
            val isHook = RuntimeChecker.isHookEnv(applicationContext)
            if (isRoot || isHook) {
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    "运行环境异常, 无法使用相关服务！",
                    "退出应用"
                ).setOkButtonClickListener({ _, _ ->
                    finish()
                    false
                })
                    .setCancelable(false)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 1500ms 后显示广告（需要时先显示隐私政策）
        postDelayed({
            if (PrivacyFlags.isShowPrivacy()) {
                showPrivacy()
            } else {
                initSdkInBackground()
                showAd()
            }
        }, LAUNCH_DELAY_MS)
        // These requests run during the 1500 ms delay. A navigateNext before the user-info reply
        // waits for it, and the reply calls it again.
        requestGameInfo()

        requestUserInfo()

    }

    /**
     * Example: the ad closes at 3 s while user info is still pending, so navigateWaiting is set
     * and the function returns. When the reply comes, it calls this again and the screen is chosen
     * by the loggedIn value it has just set.
     */
    private fun navigateNext() {
        if (adShowing || navigated) return
        if (!userInfoReplied) {
            navigateWaiting = true
            return
        }
        navigated = true
        when (loggedIn) {
            // finish after startActivity removes the launch screen, so Back from the next screen
            // does not return here.
            false ->startActivity(Intent(this, WxLoginActivity::class.java))
            true -> startActivity(Intent(this, MNHomeActivity::class.java))
        }
        finish()
    }

    /** 后台同步初始化 SDK 组件 */
    private fun initSdkInBackground() {
        // Environment, dialog, ad config, plugin and analytics set-up run on every call inside the
        // launchIo block. Only the ad-SDK step below is guarded.
        RxSchedulers.launchIo {
            SdkInitializer.initSecurityDevice(applicationContext)
            SdkInitializer.initDialogX(this@LaunchActivity)
            SdkInitializer.initAdConfig(application)
            SdkInitializer.initPlugin(application)
            UMConfig.init(Config.getUmAppKey(), Config.getChannel())
            // The same check-and-set appears in the game-config reply, and both lock the class
            // object. Whichever runs first with privacy accepted sets isInitSdk and starts the ad
            // SDK, and the other then skips it.
            synchronized(LaunchActivity::class.java) {
                if (!KvStore.getBoolean("isInitSdk")) {
                    if (!PrivacyFlags.isShowPrivacy()) {
                        KvStore.putBoolean("isInitSdk", true)
                        initAdSdkInBackground()
                    }
                }
            }
        }
    }

    /** 后台初始化广告 SDK */
    private fun initAdSdkInBackground() {
        RxSchedulers.launchIo {
            SdkInitializer.initTopOnAds(application)
            SdkInitializer.initAppLogWithUser(application)
            SdkInitializer.initDownloadLib(application)
        }
    }

    /** 从服务器获取游戏配置（含广告 ID），加载成功后异步初始化 SDK */
    private fun requestGameInfo() {
        DataRepository.getInstance().fetchGame(
            AppUtils.getAppInfo()?.packageName!!,
            stringCallback {
                setOnResultChecked {
                    if (it.isSuccess) {
                        // A malformed body is caught, printed and yields null, which skips all the
                        // config steps below.
                        val data = it.data?.let { json ->
                            try {
                                GsonFactory.getSingletonGson().fromJson<GameInfo>(json, GameInfoTypeToken().type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        data?.let { info ->
                            info.coin_get_once = (info.coin_get_once.toInt() * 1000).toString()
                            sharedViewModel.gameInfo.value = info
                            Configurator.configurator
                                .setWxAppId(info.wx_appid)
                                .setWxSecret(info.wx_secert)
                            // is_wx_login is 1 only when both the app id and the secret are
                            // non-empty, and 0 otherwise.
                            if (info.wx_appid.isNotEmpty() && info.wx_secert.isNotEmpty()) {
                                SpHelper.getInstance(this@LaunchActivity).put("is_wx_login", 1)
                            } else {
                                SpHelper.getInstance(this@LaunchActivity).put("is_wx_login", 0)
                            }
                            SpHelper.getInstance(this@LaunchActivity).put("is_full_game", info.is_full_game)
                            // The ongoing notification's tap reopens the screen these flags pick.
                            NotificationHelper.getInstance().showNotification(this@LaunchActivity)

                            // 设置广告配置
                            applyAdConfig(info)

                            synchronized(LaunchActivity::class.java) {
                                if (!KvStore.getBoolean("isInitSdk")) {
                                    if (!PrivacyFlags.isShowPrivacy()) {
                                        KvStore.putBoolean("isInitSdk", true)
                                        initAdSdkInBackground()
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 从 GameInfo 中提取广告配置
     */
    private fun applyAdConfig(gameInfo: GameInfo) {
        // 0 关闭 1 开启
        gameInfo.apply {
            // Every status field is switched on only by the value 1, and any other number turns it
            // off. Ids are trimmed before they are stored.
            GroMoreAdConfig.setAdEnabled(ad_status == 1)
            GroMoreAdConfig.setAppId(game_ad_app_id.trim())
            GroMoreAdConfig.setApiKey(game_app_name.trim())
            GroMoreAdConfig.setRewardStatus(ad_incentive_video_status == 1)
            GroMoreAdConfig.setRewardId(ad_incentive_video_code_id.trim())

            GroMoreAdConfig.setSplashStatus(ad_open_screen_video_status == 1)
            GroMoreAdConfig.setSplashId(ad_open_screen_video_code_id.trim())

            // 插屏
            GroMoreAdConfig.setInsertStatus(ad_plaque_status == 1)
            GroMoreAdConfig.setInsertId(ad_plaque_code_id.trim())

            GroMoreAdConfig.setBannerStatus(ad_banner_status == 1)
            GroMoreAdConfig.setBannerId(ad_banner_code_id.trim())

            //原生
            GroMoreAdConfig.setNativeStatus(ad_full_screen_video_status == 1)
            GroMoreAdConfig.setNativeId(ad_full_screen_video_code_id.trim())

            //短剧
            GroMoreAdConfig.setDramaInsertStatus(ad_plaque_status_duanju == 1)
            GroMoreAdConfig.setDramaInsertId(ad_plaque_code_id_duanju.trim())
        }
    }

    private fun showAd() {


        // 开屏广告未就绪或处于黑名单，直接进入下一页
        if (!GroMoreAdConfig.isSplashReady() || PrivacyFlags.isBlackList()) {
            navigateNext()
            return
        }
        splashAd.initListener(
            successCallback = {
                adShowing = true // 加载成功暂停流转，等待展示
                if (!navigated) {
                    if (splashAd.isReady()) {
                        dataBinging.launchAdContainer.visibility = View.VISIBLE
                        splashAd.show(this, dataBinging.launchAdContainer)
                    } else {
                        adShowing = false
                        splashAd.loadAd2(this, GroMoreAdConfig.getSplashId() ?: "")
                    }
                }
            }, loadFailCallback = {
                navigateNext()
            }, onSplashAdShow = { adInfo ->
                adShowing = true // 展示成功，保持暂停流转状态，等待用户点击/关闭
                recordAdRevenue(adInfo, 1)
            }, onSplashAdClose = {
                adShowing = false // 关闭开屏，结束并请求跳转下一页
                navigateNext()
            }
        )

        // Falls back to an empty id when GroMoreAdConfig returns null.
        splashAd.loadAd2(this, GroMoreAdConfig.getSplashId() ?: "")

        // 超时兜底
        postDelayed({
            // A ready ad has already set adShowing, so the timeout forces navigation only for an
            // ad that is still loading. Even then, navigateNext returns early if an ad is on
            // screen or navigation already happened.
            if (!splashAd.isReady()) {
                navigateNext()
            }
        }, AD_TIMEOUT_MS)
    }

    /** 显示隐私政策弹窗 */
    private fun showPrivacy() {
        // On refusal, only a toast is shown. On agreement, the privacy flag is cleared, SDK set-up
        // starts and navigation follows directly, with no splash ad on this path.
        DialogHelper.showPrivacyDialog(this, {
            PopTip.show("不同意将无法使用我们的服务")
        }, {
            PrivacyFlags.setShowPrivacy(false)
            SpHelper.getInstance(this).put(
                "isFirstStartApp",
                false
            )
            initSdkInBackground()
            navigateNext()
        })
    }

    fun onEmptyHook() {

    }

    /**
     * The block passed in is ignored, and only dark status-bar text is applied.
     */
    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        removeCallbacks()
    }

    private fun requestUserInfo() {
        DataRepository.getInstance().fetchHomeData(stringCallback {
            setOnResultChecked {
                // Success is judged only by an exact match on this message text, not by a result
                // code.
                val succeed = TextUtils.equals(it.msg, "获取成功")
                if (succeed) {
                    val info = it.data?.let { json ->
                        try {
                            GsonFactory.getSingletonGson().fromJson<UserInfo>(json, UserInfoTypeToken().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // If parsing fails, the user is cleared and does not count as logged in.
                    if (info != null) {
                        UserStore.setUserInfo(info)
                        // A can_lottery of 0 marks the user as blacklisted, and showAd then skips
                        // the splash ad.
                        PrivacyFlags.setBlackList(info.can_lottery == 0)
                        loggedIn = true
                    } else {
                        UserStore.clearUser()
                        loggedIn = false
                    }
                } else {
                    UserStore.clearUser()
                    loggedIn = false
                }
                // Set in every branch before resuming a waiting navigation, so a failed or
                // unparsable reply still lets the launch continue, to the login screen.
                userInfoReplied = true
                if (navigateWaiting) navigateNext()
            }

        })

        Thread {
            // The network fetch runs on a plain thread so it stays off the main thread.
            val currentIp = fetchPublicIp()
            // Because or does not short-circuit, both sides are evaluated. The second side is
            // false when nothing is cached, so changed is true when no cached query exists or the
            // cached query differs from the current IP.
            val changed = (UserStore.ipLocation?.origipquery == null) or
                    (UserStore.ipLocation?.origipquery.let { cached -> cached != null && cached != currentIp })

            if (changed) {
                DataRepository.getInstance().queryIpLocation(currentIp.toString(), this@LaunchActivity.stringCallback {
                    setOnResultChecked {
                        // Unlike the other parses, this one has no try, so a null or malformed
                        // body throws here.
                        val list: List<IpLocationBean> = Gson().fromJson(
                            it.data,
                            IpLocationListTypeToken().type
                        )
                        // Only the first entry is kept, and an empty list leaves the cached
                        // location unchanged.
                        if (list.isNotEmpty()) {
                            UserStore.ipLocation = list[0]
                        }

                    }

                })


            }
        }.start()
    }
}
