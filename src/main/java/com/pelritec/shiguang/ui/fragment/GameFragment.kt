/*
 * Hosts a web game inside the fragment and connects it to rewarded-video ads and coin rewards. The
 * page calls into the fragment through a JavaScript bridge (for example showAd), and the fragment
 * answers by calling page functions such as returnMessage, tokenCallGame and adCloseCallGame. A
 * reward round runs showAd, then the gift dialog, then loadRewardAd, fetchAds and
 * fetchLuckyRecords, then the ad itself; an ad listener then calls rewarded, which submits
 * encrypted statistics, and rewardedCallBack shows the coins and tells the page. The cooldown time
 * startTime, the remaining count adType and the isAdLoaded flag are shared state that showAd
 * checks before any new round. Lifecycle hooks forward to the WebView and report the play time
 * between resume and pause.
 */
package com.pelritec.shiguang.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSON
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.GameJsBridge
import com.bytedance.sdk.commonsdk.biz.proguard.control.CountDownListener
import com.bytedance.sdk.commonsdk.biz.proguard.timer.PausableCountDownTimer
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.sign.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.AesBean
import com.pelritec.shiguang.bean.AndroidJsBean
import com.pelritec.shiguang.bean.GameTimeInfoBean
import com.pelritec.shiguang.bean.LuckyNumBean
import com.pelritec.shiguang.bean.RaffleStatisticsBean
import com.pelritec.shiguang.bean.RiskResponseBean
import com.pelritec.shiguang.bean.UserLotteryBean
import com.pelritec.shiguang.bean.UserStatisticsAesBean
import com.pelritec.shiguang.bean.UserStatisticsResultBean
import com.pelritec.shiguang.databinding.FragmentGameBinding
import com.pelritec.shiguang.merge.TTAdReward
import com.pelritec.shiguang.ui.activity.FullGameActivity
import com.pelritec.shiguang.ui.activity.GameListActivity
import com.pelritec.shiguang.ui.activity.MainActivity
import com.pelritec.shiguang.ui.activity.VideoPlayActivity
import com.pelritec.shiguang.ui.activity.WxLoginActivity
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.dataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import net.security.device.api.SecurityDevice
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class GameFragment : BaseFragment() {
    /**
     * Created in initView, used to show the coin toast after a reward, and released in onDestroy.
     */
    private var tipHelper: Logger? = null
    private val dataBinding: FragmentGameBinding by dataBinding(FragmentGameBinding::bindView)
    private var agentWeb: AgentWeb? = null
    private var gameUrl: String = ""
    private var adCodeId: String = ""
    private var hintDialog: MessageDialog? = null
    private var countDownTimer: PausableCountDownTimer? = null
    private var countdownView: TextView? = null
    private var dateFormat: SimpleDateFormat? = null
    /**
     * Ecpm data from the main and "again" ad listeners, kept until rewarded reads it;
     * rewardedCallBack nulls both after a parsed or failed response, but the transaction ids below
     * are only overwritten, never cleared.
     */
    private var primaryEcpmInfo: MediationAdEcpmInfo? = null
    private var secondaryEcpmInfo: MediationAdEcpmInfo? = null
    private var primaryTransId: String = ""
    private var secondaryTransId: String = ""

    /**
     * Passed to DialogHelper.showGiftDialog and replaced by its return value; both dialog
     * callbacks reset it to false.
     */
    private var adShowing: Boolean = false

    /**
     * Epoch seconds set in onResume and onPause; their difference is the session length sent by
     * onPause.
     */
    private var resumeTimeSeconds: Long = 0
    private var pauseTimeSeconds: Long = 0
    private var gameId: Long = 0
    private var adName: String = ""
    /**
     * Starts as an empty bean and is replaced only when fetchAds returns data, so a response
     * without data keeps the previous round's bean.
     */
    private var lotteryBean: UserLotteryBean = UserLotteryBean()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_game)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        gameUrl = sharedViewModel.gameInfo?.value?.game_url.toString()
        // The !! makes a game id a precondition: if sharedViewModel holds no game info here, this
        // throws NullPointerException.
        gameId = sharedViewModel.gameInfo?.value?.id!!
        adCodeId = sharedViewModel.gameInfo?.value?.ad_incentive_video_code_id.toString()
        //初始化默认设置
        if (UserStore.getUserInfo()?.raffle_open == 1) {
            // With raffle_open == 1 the cooldown bounds come from the user profile, otherwise from
            // the game; rewardedCallBack multiplies them by 60000, so they are minutes, e.g. 3 and
            // 5 give a cooldown between 180000 and 300000 ms.
            minCount = UserStore.getUserInfo()?.star_countdown!!
            maxCount = UserStore.getUserInfo()?.over_countdown!!
            minStep = UserStore.getUserInfo()?.star_countdown2!!
            maxStep = UserStore.getUserInfo()?.over_countdown2!!
        } else {
            minCount = sharedViewModel.gameInfo?.value?.star_countdown!!
            maxCount = sharedViewModel.gameInfo?.value?.over_countdown!!
            minStep = sharedViewModel.gameInfo?.value?.star_countdown2!!
            maxStep = sharedViewModel.gameInfo?.value?.over_countdown2!!
        }
        // The web view fills linearLayoutCompat (-1, -1 is match_parent both ways), asks before
        // handing links to other apps, intercepts unknown URL schemes and starts loading gameUrl.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(dataBinding.linearLayoutCompat, LinearLayoutCompat.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(gameUrl)
        //webView设置
        agentWeb?.jsInterfaceHolder?.addJavaObject(
                "android",
                GameJsBridge(context, agentWeb!!, this, activity as? FullGameActivity, activity is FullGameActivity)
        )
        // UTC keeps a millisecond count from turning into a time-zone-shifted clock time, so it
        // prints as a duration, e.g. 3725000 ms becomes "01:02:05"; a value of 24 hours or more
        // wraps past 23:59:59.
        dateFormat = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Reward listeners are set up and the first video preloaded only after the home data
        // request comes back through setOnResultChecked.
        DataRepository.getInstance()
                .fetchHomeData(
                        stringCallback {
                            setOnResultChecked {
                                adRewardInit()
                            }
                        }
                )
        //Risk
        tipHelper = Logger.create(context)
        // A blacklisted device only gets a warning tip and the risk check is skipped; showAd
        // refuses such devices too.
        if (PrivacyFlags.isBlackList()) {
            PopTip.show("检测到您设备存在风险，请退出重试")
        } else {
            checkRisked()
        }
    }

    /**
     * 显示提示弹窗
     *
     * @param hint 提示
     */
    private fun showHintDialog(hint: String) {
        // The OK button tells the page, through returnMessage with "1", that the hint was
        // acknowledged.
        MessageDialog.show(getString(R.string.sweet_hint), hint, getString(R.string.ok))
                .setOkButtonClickListener { _: MessageDialog?, _: View? ->
                    agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                    false
                }
    }

    /**
     * 显示奖励广告
     *
     * @param jsAdName 广告名称
     */
    fun showAd(jsAdName: String) {
        // Gates run in order: blacklisted device, no rounds left, cooldown still running; only
        // when all pass is the gift dialog shown.
        if (PrivacyFlags.isBlackList()) {
            PopTip.show("检测到您设备存在风险，请退出重试")
            return
        }
        // isAdLoaded is set by rewardedCallBack once available_num reaches 0; nothing in this
        // class sets it back.
        if (isAdLoaded) {
            showHintDialog(getString(R.string.today_lucky_hint))
            return
        }
        // Kept so sendAdCloseJs can echo the ad name back to the page when the reward dialog is
        // confirmed.
        adName = jsAdName
        //是否未到下次福利时间
        if (startTime > System.currentTimeMillis()) {
            // Opens at most one cooldown dialog; a second tap while it is showing does nothing
            // here.
            if (hintDialog == null || hintDialog?.isShow == false) {
                hintDialog =
                        MessageDialog.show(
                                getString(R.string.sweet_hint),
                                "",
                                getString(R.string.ok)
                        )
                                .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_next_time) {
                                    override fun onBind(dialog: MessageDialog?, v: View?) {
                                        // The page is told the request ended even though no ad
                                        // will play.
                                        agentWeb?.jsAccessEntrace?.quickCallJs(
                                                "returnMessage",
                                                "1"
                                        )
                                        countdownView = v?.findViewById(R.id.next_time)
                                        // Remaining cooldown, e.g. startTime 120000 ms ahead gives
                                        // a two-minute countdown ticking once per second.
                                        lastShowTime = startTime - System.currentTimeMillis()
                                        // An older timer is stopped first so two timers never
                                        // write to the same countdown view.
                                        if (countDownTimer != null) {
                                            countDownTimer?.stop()
                                            countDownTimer = null
                                        }
                                        // 每秒刷新一次
                                        countDownTimer = PausableCountDownTimer(lastShowTime, 1000)
                                        setupCountDownListener()
                                        countDownTimer?.start()
                                    }
                                })
            }
            return
        }
        //激励广告弹窗提示
        adShowing = DialogHelper.showGiftDialog(
                requireActivity() as AppCompatActivity,
                adShowing,
                watchAd = {
                    loadRewardAd()
                    UserDeviceInfo.instance.uploadLuckyAppInfoAsync(context)
                    adShowing = false
                },
                cancelAd = {
                    adShowing = false
                },
            )
    }

    /**
     * 初始化激励广告
     */
    private fun adRewardInit() {
        // Without a ready reward config, or on a blacklisted device, no listeners are registered
        // and no video is preloaded.
        if (GroMoreAdConfig.isRewardReady() && !PrivacyFlags.isBlackList()) {
            // Each listener pair's first callback stores ecpm info and transaction id; its second
            // callback submits statistics as a GroMore ad, not a custom one.
            adReward.initLoadListener()
            adReward.initListener(
                    { adEcmInfo, trans_id ->
                        primaryEcpmInfo = adEcmInfo
                        primaryTransId = trans_id ?: ""
                        AdEventReporter.reportGiftCoin(context)
                    },
                    {
                        rewarded(false, false)
                    }
            )
            // The "again" listeners fill the secondary ecpm fields, which rewarded sends as an
            // extra statistics row.
            adReward.initAgainListener(
                    { adEcmInfo, trans_id ->
                        secondaryEcpmInfo = adEcmInfo
                        secondaryTransId = trans_id ?: ""
                    },
                    {
                        rewarded(false, false)
                    }
            )
            adReward.loadRewardVideo(requireActivity() as AppCompatActivity)
        }
    }

    /**
     * Sends the stored user id to the ban request and ignores the response; does nothing when no
     * user is stored.
     */
    private fun banUser() {
        val userInfo = UserStore.getUserInfo()
        if (userInfo != null) {
            DataRepository.getInstance().banUser(
                    userInfo.user_id.toString(),
                    stringCallback { }
            )
        }
    }

    /**
     * 获取广告
     */
    private val adReward: TTAdReward by lazy { TTAdReward() }

    /**
     * 上传UserToken
     */
    fun fakeLogin() {
        // Pushes the stored user token to the page's tokenCallGame function.
        agentWeb?.jsAccessEntrace?.quickCallJs(
                "tokenCallGame",
                UserStore.getToken()
        )
    }

    fun checkRisked() {
        // Runs on an IO scheduler; sends the security SDK's device token and the mobile network
        // state for a risk verdict.
        RxSchedulers.launchIo {
            val netType = UserDeviceInfo.instance.getMobileDataState(context.applicationContext)
            DataRepository.getInstance()
                    .checkRiskIdentification(
                            SecurityDevice.getInstance().deviceToken.token,
                            netType,
                            stringCallback {
                                setOnResultChecked {
                                    // A failed response bans the user just as mark_code == 1 does;
                                    // a successful response whose data parses to null does not.
                                    if (!it.isSuccess || GsonFactory.getSingletonGson().fromJson(it.data, RiskResponseBean::class.java)?.mark_code == 1) {
                                        banUser()
                                    }
                                }
                            }
                    )
        }
    }

    /**
     * true starts the banner if enabled; false destroys the banner and hides its view.
     */
    fun setBannerVisible(isShowBanner: Boolean) {
        if (isShowBanner)
            initAdBannerIfEnabled(dataBinding.bannerView)
        else {
            adBanner.destroyBanner()
            dataBinding.bannerView.visibility = View.GONE
        }
    }

    fun destroyUser() {
        // Account removal needs two confirmations, the second shown one second after the first
        // closes; only a successful fetchConfig response clears the stored user and finishes the
        // activity.
        MessageDialog.show(
                getString(R.string.sweet_hint),
                getString(R.string.destory_user_hint1),
                getString(R.string.ok),
                getString(R.string.cancel)
        )
                .setOkButtonClickListener { _, _ ->
                    postDelayed({
                        MessageDialog.show(
                                getString(R.string.sweet_hint),
                                getString(R.string.destory_user_hint2),
                                getString(R.string.ok),
                                getString(R.string.cancel)
                        )
                                .setOkButtonClickListener { _, _ ->
                                    DataRepository.getInstance()
                                            .fetchConfig(
                                                    stringCallback {
                                                        setOnResultChecked {
                                                            if (it.isSuccess) {
                                                                UserStore.clearUser()
                                                                requireActivity().finish()
                                                            }
                                                        }
                                                    }
                                            )
                                    false
                                }
                    }, 1000L)
                    false
                }
    }

    private fun sendAdCloseJs(coin: String) {
        // Preloads the next video first, then tells the page via adCloseCallGame with JSON of
        // adName and the coin text.
        adReward.loadRewardVideo(requireActivity() as AppCompatActivity)
        val androidJsBean = AndroidJsBean(adName, coin)
        agentWeb?.jsAccessEntrace?.quickCallJs("adCloseCallGame", Gson().toJson(androidJsBean))
    }

    fun exitLogin() {
        // The confirm callback clears the user, then opens MainActivity when the game's wx_appid
        // or wx_secert is missing, otherwise WxLoginActivity.
        DialogHelper.showConfirmDialog(this, "退出登录", "确认退出登录吗？", "取消", "确认") {
            UserStore.clearUser()
            val intent =
                    if (sharedViewModel.gameInfo.value?.wx_appid.isNullOrEmpty() || sharedViewModel.gameInfo.value?.wx_secert.isNullOrEmpty()) {
                        Intent(requireActivity(), MainActivity::class.java)
                    } else {
                        Intent(requireActivity(), WxLoginActivity::class.java)
                    }.apply {
                        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task with no
                        // back stack to return to.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
            startActivity(intent)
            requireActivity().finish()
            true
        }
    }

    fun openGameCenter() {
        startActivity(
                Intent(
                        requireActivity(),
                        GameListActivity::class.java
                )
        )
    }

    private fun loadRewardAd() {
        // If no video is ready, one load is started and the result is checked once after a fixed 3
        // seconds; a video arriving later still takes the fallback path.
        if (!adReward.isRewardReady) {
            //等待框
            WaitDialog.show("加载中~")
            adReward.loadRewardVideo(requireActivity() as AppCompatActivity)
            handler.postDelayed({
                WaitDialog.dismiss()
                if (adReward.isRewardReady) {
                    requestUserLotteryStatistics()
                } else {
                    noAdUserLotteryStatistics()
                }
            }, 3000)
        } else {
            requestUserLotteryStatistics()
        }
    }

    // region Data Request Methods
    fun requestUserLotteryStatistics() {
        // Without a stored token the round silently ends here.
        if (!UserStore.hasToken()) {
            return
        }
        DataRepository.getInstance()
                .fetchAds(
                        stringCallback {
                            setOnResultChecked {
                                it.data?.let { data ->
                                    lotteryBean = GsonFactory.getSingletonGson().fromJson(data, UserLotteryBean::class.java)
                                }
                                // Lucky counts are requested only after fetchAds succeeds, so
                                // lotteryBean is current before the ad plays.
                                requestUserLotteryStatisticsNum()
                            }
                        }
                )
    }

    private fun requestUserLotteryStatisticsNum() {
        DataRepository.getInstance()
                .fetchLuckyRecords(
                        stringCallback {
                            setOnResultChecked {
                                it.data?.let { data ->
                                    adType = GsonFactory.getSingletonGson().fromJson(data, LuckyNumBean::class.java).available_num
                                }
                                // If no loaded video object exists at this point, nothing further
                                // happens for this round.
                                adReward.rewardVideoAd?.let { ad -> adReward.showAd(requireActivity(), ad) }
                            }
                        }
                )
    }

    /**
     * Fallback when no SDK video loaded in time: it plays the server's own video if lotteryBean
     * has an adver, otherwise it submits statistics straight away as a non-GroMore ad.
     */
    fun noAdUserLotteryStatistics() {
        if (!UserStore.hasToken()) {
            return
        }
        DataRepository.getInstance()
                .fetchAds(
                        stringCallback {
                            setOnResultChecked {
                                it.data?.let { data ->
                                    lotteryBean = GsonFactory.getSingletonGson().fromJson(data, UserLotteryBean::class.java)
                                }
                                // Checked even when data was null, so the previous round's bean
                                // decides.
                                if (lotteryBean.adver != null) {
                                    playVideo()
                                } else {
                                    rewarded(true, false)
                                }
                            }
                        }
                )
    }

    /**
     * 上报抽奖数据
     *
     * @param notGroMoreAd 是否非GroMore广告
     * @param isCustomeAd 是否自定义广告
     */
    private fun rewarded(
            notGroMoreAd: Boolean,
            isCustomeAd: Boolean
    ) {
        // Builds one statistics row for the primary ad and a second for an "again" ad, encrypts
        // the list and submits it; the caller's flags choose the data source and the endpoint.
        val netType = UserDeviceInfo.instance.getMobileDataState(context.applicationContext)

        val raffleStatistics: MutableList<RaffleStatisticsBean> = ArrayList()

        // Without primary ecpm info the value falls back to 300.0 when notGroMoreAd is true and to
        // 350.0 otherwise.
        val primaryEcpm = primaryEcpmInfo?.ecpm?.toDouble() ?: if (notGroMoreAd) 300.0 else 350.0

        raffleStatistics += RaffleStatisticsBean(
                lotteryBean.lottery_key,
                lotteryBean.lottery_name,
                "1",
                if (isCustomeAd) {
                    lotteryBean.ad_network_platform_name
                            ?: ""
                } else {
                    primaryEcpmInfo?.sdkName ?: ""
                },
                if (isCustomeAd) {
                    lotteryBean.adver?.ad_network_rit_id ?: ""
                } else {
                    primaryEcpmInfo?.slotId ?: ""
                },
                if (isCustomeAd) {
                    lotteryBean.adver?.request_id ?: ""
                } else {
                    primaryEcpmInfo?.requestId ?: ""
                },
                if (isCustomeAd) {
                    lotteryBean.adver?.req_bidding_type ?: 0
                } else {
                    primaryEcpmInfo?.reqBiddingType ?: 0
                },
                if (isCustomeAd) {
                    lotteryBean.adver?.pre_ecpm ?: 35000.0
                } else {
                    primaryEcpm
                },
                netType,
                lotteryBean.lottery_code,
                if (isCustomeAd) {
                    lotteryBean.ad_network_platform_name
                } else {
                    primaryEcpmInfo?.sdkName ?: ""
                },
                if (isCustomeAd) {
                    lotteryBean.adver?.trans_id ?: ""
                } else {
                    primaryTransId
                },
                ""
        )
        // Only present after the "again" listener fired; a missing ecpm falls back to 35000.0.
        if (secondaryEcpmInfo != null) {
            raffleStatistics += RaffleStatisticsBean(
                    lotteryBean.lottery_key,
                    lotteryBean.lottery_name,
                    "1",
                    secondaryEcpmInfo?.sdkName ?: "",
                    secondaryEcpmInfo?.slotId ?: "",
                    secondaryEcpmInfo?.requestId ?: "",
                    secondaryEcpmInfo?.reqBiddingType ?: 0,
                    if (secondaryEcpmInfo?.ecpm != null) secondaryEcpmInfo?.ecpm?.toDouble()
                            ?: 35000.0
                    else 35000.0,
                    netType,
                    lotteryBean.lottery_code,
                    secondaryEcpmInfo?.sdkName ?: "",
                    secondaryTransId,
                    ""
            )
        }
        // The list is serialised with fastjson, AES-encrypted with AesUtils.VIPARA and wrapped in
        // UserStatisticsAesBean before sending.
        val aesEncrypt = AesUtils.aesEncrypt(JSON.toJSONString(raffleStatistics), AesUtils.VIPARA)
        val aesBean =
                JSON.toJSONString(UserStatisticsAesBean(aesEncrypt))
        // GroMore rounds go to submitStatisticsMore; non-GroMore rounds go to
        // submitStatisticsFail, which also takes the network type.
        if (!notGroMoreAd) {
            DataRepository.getInstance()
                    .submitStatisticsMore(
                            aesBean,
                            stringCallback {
                                setOnResultChecked {
                                    rewardedCallBack(it)
                                }
                            }
                    )
        } else {
            DataRepository.getInstance()
                    .submitStatisticsFail(
                            aesBean,
                            netType,
                            stringCallback {
                                setOnResultChecked {
                                    rewardedCallBack(it)
                                }
                            }
                    )
        }
    }

    /**
     * Both submit endpoints end here; it parses the result, sets the next cooldown and shows the
     * coin dialog whose confirmation tells the page the ad closed.
     */
    internal fun rewardedCallBack(it: ResultResponse) {
        if (it.isSuccess) {
            val userStaticsResultBean: UserStatisticsResultBean? = it.data?.let { dataStr ->
                try {
                    GsonFactory.getSingletonGson().fromJson(dataStr, object : TypeToken<UserStatisticsResultBean>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Unparseable or missing data shows a non-cancelable failure dialog and returns before
            // the ecpm fields are cleared.
            if (userStaticsResultBean == null) {
                MessageDialog.show(
                        getString(R.string.sweet_hint),
                        getString(R.string.reward_coin_fail),
                        getString(R.string.ok)
                )
                        .setCancelable(false)
                return
            }
            // Zero rounds left sets isAdLoaded, after which showAd only shows the daily-limit
            // hint.
            if (userStaticsResultBean.available_num == 0) {
                isAdLoaded = true
            }
            adType = userStaticsResultBean.available_num
            //设置下次展示时间
            lastShowTime =
                    if (primaryEcpmInfo?.sdkName == "pangle")
                        (minCount * 60000..maxCount * 60000).shuffled().first().toLong()
                    else
                        (minStep * 60000..maxStep * 60000).shuffled().first().toLong()

            // The next opening time is kept locally for showAd and sent to the server through
            // setCountDown.
            startTime = System.currentTimeMillis() + lastShowTime
            DataRepository.getInstance()
                    .setCountDown(
                            startTime,
                            stringCallback { }
                    )
            // A positive price shows the real amount; otherwise the dialogs show a fixed 0.01.
            if (userStaticsResultBean.price > 0) {
                tipHelper?.show("恭喜你获得" + userStaticsResultBean.price + "个金币")
                AdEventReporter.reportPayment(coinAmount = userStaticsResultBean.price.toInt())
                val isHorizontal =
                        sharedViewModel.gameInfo?.value?.is_landscape == 1
                // Landscape games get a MessageDialog, portrait ones the coin dialog; either way
                // the page hears adCloseCallGame only when the user confirms.
                if (isHorizontal) {
                    MessageDialog.show(
                            getString(R.string.sweet_hint),
                            "恭喜你获得金币" + userStaticsResultBean.price,
                            getString(R.string.know)
                    )
                            .setOkButtonClickListener { dialog: MessageDialog, _: View? ->
                                sendAdCloseJs(
                                        userStaticsResultBean.price.toString()
                                )
                                dialog.dismiss()
                                true
                            }
                            .setCancelable(false)
                } else {
                    DialogHelper.showCoinDialog(
                            requireActivity() as AppCompatActivity,
                            "恭喜你获得金币${userStaticsResultBean.price}",
                            ensureCallback = {
                                sendAdCloseJs(
                                        userStaticsResultBean.price.toString()
                                )
                                true
                            }
                    )
                }
            } else {
                tipHelper?.show("恭喜你获得0.01个金币")
                val isHorizontal =
                        sharedViewModel.gameInfo?.value?.is_landscape == 1
                if (isHorizontal) {
                    MessageDialog.show(
                            getString(R.string.sweet_hint),
                            "恭喜你获得金币0.01",
                            getString(R.string.know)
                    )
                            .setOkButtonClickListener { dialog: MessageDialog, _: View? ->
                                dialog.dismiss()
                                sendAdCloseJs(
                                        "0.01"
                                )
                                true
                            }
                            .setCancelable(false)
                } else {
                    DialogHelper.showCoinDialog(
                            requireActivity() as AppCompatActivity,
                            "恭喜你获得金币0.01",
                            {
                                sendAdCloseJs(
                                        "0.01"
                                )
                                true
                            }
                    )
                }
            }
            if (userStaticsResultBean.game_addiction_enable == 1) {
                LogUtils.eTag(
                        "phh",
                        "激励视频是否达标：" + userStaticsResultBean.game_addiction_enable
                )
                val jsonObject = JSONObject()
                runCatching {
                    jsonObject.put("game_addiction_user_info", UserStore.getUserInfo()?.username)
                }
            }
        } else {
            // Shows the server's error code and message, then still clears the ecpm fields below.
            PopTip.show("网络开小差了，金币不见了。 Error: " + it.code + ",Info: " + it.msg)
        }
        // Cleared so the next round cannot report this round's ad data.
        primaryEcpmInfo = null
        secondaryEcpmInfo = null
    }

    /**
     * 设置倒计时监听事件
     */
    private fun setupCountDownListener() {
        // Each tick redraws the remaining rounds and the HH:mm:ss time left; on finish the dialog
        // closes, startTime resets to 0 so showAd allows a round, and a video is preloaded if none
        // is ready.
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                countdownView?.run {
                    text =
                            "剩余福利: " + adType + "次\n福利倒计时: ${
                                dateFormat?.format(
                                        Date(millisUntilFinished)
                                )
                            }"
                }
            }

            override fun onFinish() {
                hintDialog?.dismiss()
                startTime = 0
                if (!adReward.isRewardReady) {
                    adReward.loadRewardVideo(requireActivity() as AppCompatActivity)
                }
            }

            override fun onCancel() {}
        })
    }

    // endregion

    // region Activity Result Handling
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from VideoPlayActivity with this code, whatever the resultCode, submits
        // statistics as a custom GroMore-path ad.
        if (requestCode == requestVideoCode) {
            rewarded(false, true)
        }
    }
    // endregion

    // region Fragment Lifecycle
    override fun onDestroy() {
        // Stops the countdown and releases the web view, toast helper and ad objects.
        super.onDestroy()
        countDownTimer?.stop()
        countDownTimer = null
        agentWeb?.webLifeCycle?.onDestroy()
        tipHelper?.release()
        adReward.release()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
        // Session length in seconds, e.g. resume at 1000 and pause at 1300 sends "300" and "1300",
        // encrypted and wrapped in AesBean for reportOnline.
        pauseTimeSeconds = System.currentTimeMillis() / 1000
        val userToken =
                AesUtils.aesEncrypt(
                        JSON.toJSONString(
                                GameTimeInfoBean(
                                        (pauseTimeSeconds - resumeTimeSeconds).toString(),
                                        pauseTimeSeconds.toString()
                                )
                        ),
                        AesUtils.VIPARA
                )
        DataRepository.getInstance()
                .reportOnline(
                        JSON.toJSONString(AesBean(userToken)),
                        stringCallback { }
                )
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
        resumeTimeSeconds = System.currentTimeMillis() / 1000
    }

    /**
     * Hands the server video's play URL, click URL and tip to VideoPlayActivity; its return is
     * handled by onActivityResult.
     */
    private fun playVideo() {
        val bundle = Bundle()
        val intent = Intent(context, VideoPlayActivity::class.java)
        bundle.putString("play_url", lotteryBean.adver?.play_url)
        bundle.putString("click_url", lotteryBean.adver?.click_url)
        bundle.putString("tip", lotteryBean.adver?.tip)
        intent.putExtras(bundle)
        startActivityForResult(intent, requestVideoCode)
    }

    override fun initEvent() {

    }
    // endregion

    companion object {
        /**
         * Matched in onActivityResult; getRequestCode exposes the same value outside the fragment.
         */
        private val requestVideoCode = 0x0401
        fun getRequestCode() = requestVideoCode
    }
}
