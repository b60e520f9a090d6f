/*
 * Hosts a short-drama widget, either the drama home or the drama feed depending on isDrama, and
 * runs each episode unlock through a reward ad and coin accounting. When the widget's
 * unlockFlowStart fires, the fragment fetches lucky records and then the next-time data.
 * onNextTimeResult then confirms a plain ad unlock, shows a countdown dialog, or shows the unlock
 * dialog. Choosing to watch goes through unlockAfterWait, unlockWithStatistics and the reward ad;
 * the ad's callbacks fill currentAdInfo, transId and uniStr, and closing leads to
 * reportRewardedStats and handleRewardResponse. setUserVisibleHint must see the fragment visible
 * once before the countdown bounds, timeFormat and ad listeners exist.
 */
package com.pelritec.shiguang.ui.fragment

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.anythink.core.api.ATAdInfo
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.backpress.BackPressListener
import com.bytedance.sdk.commonsdk.biz.proguard.control.CountDownListener
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.event3.SdkInitSuccessEvent
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.BusSubscriber
import com.bytedance.sdk.commonsdk.biz.proguard.eventbus.EventBus
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.sign.BackPressHelper
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.timer.PausableCountDownTimer
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.LuckyNumBean
import com.pelritec.shiguang.bean.NextTimeBean
import com.pelritec.shiguang.bean.RaffleStatisticsBean
import com.pelritec.shiguang.bean.UserLotteryBean
import com.pelritec.shiguang.bean.UserStatisticsAesBean
import com.pelritec.shiguang.bean.UserStatisticsResultBean
import com.pelritec.shiguang.taku.TaKuInsert
import com.pelritec.shiguang.taku.TaKuReward
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

class DramaFragment(
    /**
     * 是否为短剧首页（否则为短剧信息流）
     */
    val isDrama: Boolean = false,
) : BaseFragment(), BackPressListener {

    /**
     * Held so onNextTimeResult can return early while the countdown dialog is already showing, and
     * so onFinish can dismiss it.
     */
    private var rewardDialog: MessageDialog? = null
    /**
     * Set by the reward ad's onRewarded callback and read by reportRewardedStats for network name,
     * placement, request id and ecpm. It is cleared by onRewardReset and at the end of
     * handleRewardResponse.
     */
    private var currentAdInfo: ATAdInfo? = null
    /**
     * Replaced each time NextTimeDialogView binds; the previous timer is stopped first so only one
     * timer updates countdownView.
     */
    private var countDownTimer: PausableCountDownTimer? = null
    private var countdownView: TextView? = null
    /**
     * Stays null until the fragment first becomes visible; until then onTick prints "null" in
     * place of the time.
     */
    private var timeFormat: SimpleDateFormat? = null

    // Uptime of the last back press that showed the hint
    private var lastBackPressTime = 0L

    /**
     * Set when a reward ad loads and consumed by closeListener, so rewardWaitFinished is posted at
     * most once per load.
     */
    private var waitingForReward: Boolean = false
    /**
     * Captured from showCustomAd. It receives onShow with the ecpm and onRewardVerify on load
     * failure or close, and is dropped after each statistics response.
     */
    private var customAdCallback: IDJXDramaUnlockListener.CustomAdCallback? = null
    /**
     * Coins chosen in onNextTimeResult for the pending unlock. They are reported as coin divided
     * by 1000, subtracted from UserStore.rewardPool, and reset to 0 after the response.
     */
    private var pendingCoinAmount: Int = 0

    private val adReward by lazy { TaKuReward() }
    private var djxWidget: IDJXWidget? = null
    /**
     * Set only once a widget exists and has been committed, so a failed creation leaves a later
     * call free to retry.
     */
    private var widgetAttached = false
    /**
     * Makes the first-visible setup in setUserVisibleHint run once per fragment instance.
     */
    private var visibleHintHandled = false
    private val adInsert by lazy { TaKuInsert() }
    /**
     * Replaced by the response parsed in unlockWithStatistics; its key, name and code are sent
     * with the next statistics report.
     */
    private var lotteryBean = UserLotteryBean()
    /**
     * An empty transId means no reward was granted. Both report paths then show a tip instead of
     * calling reportRewardedStats.
     */
    private var transId: String = ""
    private var uniStr: String = ""

    /**
     * Registered on first visibility and unregistered in onDestroy. It attaches the widget when
     * the SDK reports a successful start that happened after this fragment became visible.
     */
    private val eventListener = BusSubscriber { event ->
        if (event is SdkInitSuccessEvent && event.initSuccess) {
            attachDramaWidget()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_drama)

    /**
     * 设置倒计时监听
     */
    private fun startCountDown() {
        // countDownTimer must already be assigned, because the safe call does nothing on null;
        // NextTimeDialogView assigns the timer, then calls this, then starts it.
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                // Because timeFormat uses UTC, the remaining milliseconds print as a duration. For
                // example, 90000 ms shows as 00:01:30.
                countdownView?.text =
                    "剩余解锁: ${adType}次\n解锁倒计时: ${timeFormat?.format(Date(millisUntilFinished))}"
            }

            // On expiry the dialog closes, startTime is zeroed, and a reward ad is preloaded if
            // none is ready yet.
            override fun onFinish() {
                rewardDialog?.dismiss()
                startTime = 0
                if (!adReward.isReady()) {
                    adReward.loadAd(
                        mActivity,
                        GroMoreAdConfig.getRewardId() ?: "",
                        UserStore.getUserInfo()?.user_id?.toString() ?: "null"
                    )
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * 初始化插屏广告
     */
    private fun initInsertAd() {
        // Of the three callbacks given to the interstitial wrapper, the first does nothing, the
        // second reports via unlockAfterWaitTarget after a 1000 ms delay, and the third forwards
        // the ad info to handleAdReward with 3 and false.
        adInsert.initListener({
        }, {
            postDelayed({
                unlockAfterWaitTarget()
            }, 1000)
        }, { info ->
            handleAdReward(info, 3, false)
        })
        adInsert.loadAd(
            mActivity,
            GroMoreAdConfig.getDramaInsertId() ?: ""
        )
    }

    /**
     * 激励完成后上报统计
     */
    private fun unlockAfterWaitTarget() {
        // Same guard as rewardWaitFinished: without a transaction id from onRewarded, nothing is
        // reported.
        if (transId.isEmpty()) {
            PopTip.show(getString(R.string.reward_ad_not_complete))
            return
        }
        reportRewardedStats()
    }

    fun onBackPressCompleted() {
    }

    /**
     * Both the bus event and setUserVisibleHint can call this, and the guard keeps the widget from
     * being added twice. Before the fragment is attached, onResume attaches it later.
     */
    fun attachDramaWidget() {
        // Both the bus event and setUserVisibleHint can call this, and the guard keeps the widget
        // from being added twice. Before the fragment is attached, onResume attaches it later.
        if (widgetAttached || !isAdded) return
        initDJXWidget()

        // The widget's own fragment gets the current visibility hint before it is added, so it
        // starts in the same state as this fragment.
        djxWidget?.fragment?.userVisibleHint = userVisibleHint
        djxWidget?.let { widget ->
            widgetAttached = true
            childFragmentManager.beginTransaction().apply {
                // The container is replaced rather than appended, so a second commit could never
                // stack two widgets.
                replace(R.id.drama_container, widget.fragment)
                commit()
            }
        }
    }

    /**
     * Confirms the unlock straight away with no reward-ad statistics, for duanju_lock episodes (3
     * when absent). This is the fallback for cancel, load failure, a blacklisted device and the
     * daily-limit dialog.
     */
    private fun unlockWithAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback) {
        val unlockInfo = DJXDramaUnlockInfo(
            drama.id,
            sharedViewModel.gameInfo?.value?.duanju_lock ?: 3,
            DJXDramaUnlockMethod.METHOD_AD,
            false,
            null,
            true
        )
        callback.onConfirm(unlockInfo)
    }

    private fun unlockWithStatistics(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback) {
        // Without a token the method returns without calling callback, so the widget gets no
        // confirmation for this request.
        if (!UserStore.hasToken()) return
        DataRepository.getInstance().fetchAds(
            stringCallback {
                setOnResultChecked { result ->
                    onRewardReset()

                    // Success needs both isSuccess and a message exactly equal to "点击成功"; any
                    // other message is shown to the user as a tip instead.
                    if (result.isSuccess &&
                        TextUtils.equals(result.msg, "点击成功")
                    ) {
                        // A parse exception is caught and turns into null here.
                        val bean = result.data?.let { json ->
                            try {
                                GsonFactory.OooO0OO().fromJson<UserLotteryBean>(
                                    json,
                                    object : TypeToken<UserLotteryBean>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        lotteryBean = bean!!
                        // The unlock is confirmed first, and then the reward ad is shown on the
                        // main thread.
                        val unlockInfo = DJXDramaUnlockInfo(
                            drama.id,
                            sharedViewModel.gameInfo?.value?.duanju_lock ?: 3,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false
                        )
                        callback.onConfirm(unlockInfo)
                        RxSchedulers.launchMain {
                            adReward.show(mActivity)
                        }
                    } else {
                        PopTip.show(result.msg)
                    }
                }
            })
    }

    /**
     * Clears the last ad's report state before a new reward ad is shown, so only that ad's reward
     * can be reported.
     */
    private fun onRewardReset() {
        currentAdInfo = null
        transId = ""
        uniStr = ""
    }

    /**
     * Checks readiness only once. If no ad is ready, it starts a load, waits 3000 ms behind a wait
     * dialog, and then takes the statistics path if the ad is ready. Otherwise it falls back to
     * unlockWithAd and shows a network tip.
     */
    private fun unlockAfterWait(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback) {
        if (!adReward.isReady()) {
            WaitDialog.show("加载中~")
            adReward.loadAd(
                mActivity,
                GroMoreAdConfig.getRewardId() ?: "",
                UserStore.getUserInfo()?.user_id?.toString() ?: "null"
            )
            handler.postDelayed({
                WaitDialog.dismiss()
                if (adReward.isReady()) {
                    unlockWithStatistics(drama, callback)
                } else {
                    unlockWithAd(drama, callback)
                    PopTip.show("网络开小差了！请稍候重试")
                }
            }, 3000L)
        } else {
            unlockWithStatistics(drama, callback)
        }
    }

    private fun reportRewardedStats() {
        val networkType = UserDeviceInfo.getMobileDataState(context.applicationContext)
        // ecpm is multiplied by 100 and rounded to two decimals with HALF_UP. For example, 1.23456
        // becomes 123.456 and then 123.46. With no ad info the value is 0.0.
        val ecpmValue = currentAdInfo?.ecpm?.times(100)?.toString()?.toBigDecimal()
            ?.setScale(2, RoundingMode.HALF_UP)?.toDouble() ?: 0.0
        // Converts coins to the reported unit, formatted with Locale.US so the decimal separator
        // is a dot. For example, 5000 gives 5.00, which parses to 5.0, and 1234 gives "1.23",
        // which parses to 1.23.
        val price = String.format(Locale.US, "%.2f", pendingCoinAmount / 1000.0).toDouble()

        // Each report counts one lottery and sends gdt_trans_id empty; the ad fields fall back to
        // "" or 0 when currentAdInfo is null.
        val bean = RaffleStatisticsBean(
            lottery_key = lotteryBean.lottery_key,
            lottery_name = lotteryBean.lottery_name,
            lottery_count = "1",
            ad_network_platform_name = currentAdInfo?.networkName ?: "",
            ad_network_rit_id = currentAdInfo?.networkPlacementId ?: "",
            request_id = currentAdInfo?.requestId ?: "",
            req_bidding_type = currentAdInfo?.isHeaderBiddingAdsource() ?: 0,
            pre_ecpm = ecpmValue,
            network_status = networkType,
            lottery_code = lotteryBean.lottery_code,
            adnName = currentAdInfo?.networkName ?: "",
            trans_id = transId,
            gdt_trans_id = "",
            unistr = uniStr,
            coin = price
        )
        // The bean is serialized with fastjson, AES-encrypted with AesUtils.VIPARA, wrapped in
        // UserStatisticsAesBean and serialized again to form the request body.
        val json = JSON.toJSONString(bean)
        val aesString = AesUtils.aesEncrypt(json, AesUtils.VIPARA)
        val requestBean = UserStatisticsAesBean(aesString)
        val requestBody = JSON.toJSONString(requestBean)

        DataRepository.getInstance().submitStatistics(
            requestBody, stringCallback {
                setOnResultChecked { result ->
                    handleRewardResponse(result)
                }
            })
    }

    /**
     * Applies the server's answer to a statistics report: it updates the remaining count, the next
     * wait and the coin balance, then shows the coin dialog.
     */
    private fun handleRewardResponse(result: ResultResponse) {
        if (result.isSuccess) {
            val bean = result.data?.let { json ->
                try {
                    GsonFactory.OooO0OO().fromJson<UserStatisticsResultBean>(
                        json,
                        UserStatisticsResultType().type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Coins are deducted on every successful response, even when bean is null or price is
            // 0. If UserStore.rewardPool is null it stays null.
            UserStore.rewardPool = UserStore.rewardPool?.minus(pendingCoinAmount)
            // Only a parsed bean with a positive price updates the counters, the next wait and the
            // coin dialog.
            if (bean != null && bean.price > 0.0) {
                // Zero remaining unlocks sets isAdLoaded, which makes the next onNextTimeResult
                // show the daily-limit dialog.
                if (bean.available_num == 0) {
                    isAdLoaded = true
                }
                adType = bean.available_num
                // 下次可解锁的等待时长，按广告平台取不同的分钟区间随机
                lastShowTime = if (TextUtils.equals(currentAdInfo?.networkName, "pangle")) {
                    (minCount * 60000..maxCount * 60000).shuffled().first().toLong()
                } else {
                    (minStep * 60000..maxStep * 60000).shuffled().first().toLong()
                }
                // startTime is an absolute wall-clock time in ms. It is sent to the server, and
                // that call's result is ignored.
                startTime = System.currentTimeMillis() + lastShowTime
                DataRepository.getInstance().setCountDown(
                    startTime, stringCallback {
                        setOnResultChecked { }
                    })
                // currentAdInfo is still set at this point because it is cleared only at the end
                // of the method.
                if (bean.is_look == 1) {
                    handleAdReward(currentAdInfo, 0, true)
                }
                // The amount is price times 1000 concatenated as a Double. For example, price 5.0
                // shows as "恭喜你获得金币5000.0".
                DialogHelper.showCoinDialog(
                    mActivity,
                    "恭喜你获得金币" + bean.price * 1000,
                    { true },
                    { info -> handleAdReward(info, 4, false) }
                )
            }
            // Only logs the flag here; runCatching absorbs any exception thrown by put.
            if (bean != null && bean.game_addiction_enable == 1) {
                LogUtils.dTag("phh", "激励视频是否达标：" + bean.game_addiction_enable)
                val jsonObject = JSONObject()
                runCatching {
                    jsonObject.put("game_addiction_user_info", UserStore.getUserInfo()?.username)
                }
            }
        } else {
            PopTip.show("网络开小差了，金币不见了。 Error: " + result.code + ",Info: " + result.msg)
        }
        // Reached on both success and failure, so the next reward ad always starts with empty
        // report state.
        customAdCallback = null
        currentAdInfo = null
        transId = ""
        uniStr = ""
        pendingCoinAmount = 0
    }

    /**
     * 初始化短剧小部件
     */
    private fun initDJXWidget() {
        // The unlock listener below is handed to obtain together with duanju_look, which defaults
        // to 3 when game info is absent.
        val adMode = DJXDramaUnlockAdMode.MODE_SPECIFIC
        val maxUnlockCount = sharedViewModel.gameInfo?.value?.duanju_look ?: 3
        val detailConfig = DJXDramaDetailConfig.obtain(
            adMode,
            maxUnlockCount,
            object : IDJXDramaUnlockListener {
                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    // Only stores the callback; the ad itself is shown through
                    // unlockWithStatistics, and the callback is reported to from the reward
                    // listener.
                    customAdCallback = callback
                }

                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    extraParams: Map<String, Any?>?
                ) {
                    // Chains fetchLuckyRecords, then fetchBanner, then onNextTimeResult. If the
                    // first request fails, the chain stops and callback is never confirmed.
                    DataRepository.getInstance().fetchLuckyRecords(
                        stringCallback {
                            setOnResultChecked {
                                if (it.isSuccess) {
                                    val luckyNum = it.data?.let { data ->
                                        try {
                                            GsonFactory.OooO0OO()
                                                .fromJson<LuckyNumBean>(
                                                    data,
                                                    object :
                                                        TypeToken<LuckyNumBean>() {}.type
                                                )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }

                                    // adType is the remaining-unlock count that onTick displays.
                                    adType = luckyNum!!.available_num
                                    if (adType == 0) {
                                        isAdLoaded = true
                                    }

                                    DataRepository.getInstance().fetchBanner(
                                        stringCallback {
                                            setOnResultChecked { nextTimeResponse ->
                                                onNextTimeResult(nextTimeResponse, drama, callback)
                                            }
                                        })
                                }
                            }
                        })
                }

                // Left empty, so unlock errors reported by the widget get no handling here.
                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    status: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    extraParams: Map<String, Any?>?
                ) {

                }
            }
        )
        detailConfig
            .hideBack(false, null)
            .hideCellularToast(true)
            .hideRewardDialog(true)
            .infiniteScrollEnabled(false)

        // The home widget takes detailConfig through its params, and the feed widget takes it
        // through detailConfig().
        if (isDrama) {
            djxWidget = DJXSdk.factory().createDramaHome(
                DJXWidgetDramaHomeParams.obtain(detailConfig)
                    .showBackBtn(false)
                    .showPageTitle(false)
                    .setTopOffset(60)
                    .showChangeBtn(false)
            )
        } else {
            djxWidget = DJXSdk.factory().createDraw(
                DJXWidgetDrawParams.obtain()
                    .drawContentType(1)
                    .drawChannelType(1)
                    .hideClose(true, null)
                    .hideChannelName(true)
                    .hideDramaInfo(false)
                    .enableRefresh(true)
                    .showGuide(false)
                    .detailConfig(detailConfig)
            )
        }
    }

    /**
     * 根据下次解锁时间决定提示、等待或弹出解锁弹窗
     */
    private fun onNextTimeResult(
        nextTimeResponse: ResultResponse,
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback
    ) {
        // On a failed response nothing is shown and callback is not confirmed.
        if (nextTimeResponse.isSuccess) {
            val nextTime = nextTimeResponse.data?.let { data ->
                try {
                    GsonFactory.OooO0OO().fromJson<NextTimeBean>(
                        data,
                        object : TypeToken<NextTimeBean>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // startTime comes from the server before any branch runs, so both the countdown check
            // and NextTimeDialogView use the fresh value.
            startTime = nextTime!!.countdown
            // The checks run in a fixed order, each returning early: blacklisted device, then the
            // daily limit, then a wait still running, and only then a new reward unlock.
            if (PrivacyFlags.isBlackList()) {
                PopTip.show("检测到您设备存在风险，请退出重试")
                unlockWithAd(drama, callback)
                return
            }
            if (isAdLoaded) {
                // The OK listener returns false, which lets the dialog close as usual after
                // unlockWithAd runs.
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    getString(R.string.today_lock_hint),
                    getString(R.string.ok)
                ).setOkButtonClickListener { _, _ ->
                    unlockWithAd(drama, callback)
                    false
                }
                return
            }
            // A future startTime means the wait is still running. A second request while the
            // countdown dialog is open is ignored.
            if (startTime > System.currentTimeMillis()) {
                if (rewardDialog?.isShow == true) {
                    return
                }
                rewardDialog = MessageDialog.show(getString(R.string.sweet_hint), "", getString(R.string.ok))
                    .setCustomView(NextTimeDialogView(this))
                    .setOkButtonClickListener { _, _ ->
                        unlockWithAd(drama, callback)
                        false
                    }
                return
            }
            // The reward ad is preloaded before the unlock dialog appears, so it may be ready by
            // the time the user taps watch.
            adReward.loadAd(
                mActivity,
                GroMoreAdConfig.getRewardId() ?: "",
                UserStore.getUserInfo()?.user_id?.toString() ?: "null"
            )
            val coinGetOnce = sharedViewModel.gameInfo.value?.coin_get_once?.toInt()
            // The unlock spends coin_get_once when the balance is above it, and the whole balance
            // otherwise. For example, a balance of 25000 with coin_get_once 5000 gives 5000, and a
            // balance of 3000 gives 3000. If coin_get_once is null, the threshold becomes 10000
            // and a larger balance yields 0. A null UserStore.rewardPool throws here.
            pendingCoinAmount = if (UserStore.rewardPool!! > (coinGetOnce ?: 10000)) {
                coinGetOnce ?: 0
            } else {
                UserStore.rewardPool ?: 0
            }
            // The dialog cannot be cancelled, so the user must pick watch or cancel, and either
            // choice confirms callback in some way.
            MessageDialog.show("", "")
                .setCustomView(UnlockDialogView(this, drama, callback))
                .setCancelable(false)
        }
    }

    /**
     * 初始化激励广告
     */
    fun initAdReward() {
        // When ads are disabled or the device is blacklisted, no reward listener is installed at
        // all.
        if (GroMoreAdConfig.isAdEnabled() && !PrivacyFlags.isBlackList()) {
            // onRewarded forwards the ecpm string to customAdCallback, stores the ad info and ids,
            // and records a gift-coin event. loadFail verifies false. closeListener verifies true
            // and, after a load, posts rewardWaitFinished.
            adReward.initListener(
                loadSuccess = {
                    waitingForReward = true
                    initInsertAd()
                },
                onRewarded = { info, transactionId, unique ->
                    customAdCallback?.onShow(info?.ecpm?.toString() ?: "null")
                    currentAdInfo = info
                    transId = transactionId
                    uniStr = unique
                    AdEventReporter.reportGiftCoin(mActivity)
                },
                onRewardedAgain = { _, _, _ ->
                },
                loadFail = {
                    customAdCallback?.onRewardVerify(DJXRewardAdResult(false))
                },
                closeListener = {
                    customAdCallback?.onRewardVerify(DJXRewardAdResult(true))
                    if (waitingForReward) {
                        // The flag is cleared before posting, so repeated close callbacks schedule
                        // only one rewardWaitFinished.
                        waitingForReward = false
                        postDelayed({ rewardWaitFinished() }, 500)
                    }
                }
            )
        }
    }

    /**
     * A ready interstitial is shown first, and its second callback later reports through
     * unlockAfterWaitTarget. Otherwise the statistics are reported here right away.
     */
    private fun rewardWaitFinished() {
        if (adInsert.isAdReady()) {
            adInsert.show(mActivity)
        } else {
            if (transId.isEmpty()) {
                PopTip.show(getString(R.string.reward_ad_not_complete))
                return
            }
            reportRewardedStats()
        }
    }

    /**
     * 处理返回键
     */
    override fun onBackPressed(): Boolean {
        // elapsedRealtime is monotonic, so changing the wall clock cannot affect the 3000 ms
        // window.
        val currentTime = SystemClock.elapsedRealtime()

        // 距上次按返回超过 3 秒时只提示，需要再按一次才能退出
        if (currentTime - lastBackPressTime > 3000L) {
            // The press time is stored so the next press within 3000 ms goes to BackPressHelper.
            lastBackPressTime = currentTime
            PopTip.show(getString(R.string.again_back_hint))
            return true
        }
        // For example, a press at 10000 ms shows the hint. A press at 12000 ms (2000 ms later)
        // goes to BackPressHelper, while one at 14000 ms (4000 ms later) shows the hint again.
        return BackPressHelper.handleBackPress(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放插屏广告资源
        adInsert.clearListener()

        // 取消注册事件
        EventBus.getInstance().unregister(eventListener)
    }

    /**
     * The widget's fragment is driven by hand, so hidden, pause and resume changes are forwarded
     * to it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        djxWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        djxWidget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Attaches a widget that could not be added earlier because the fragment was not yet
        // attached.
        if (userVisibleHint && DJXSdk.isStartSuccess()) attachDramaWidget()
        djxWidget?.fragment?.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 处理可见性变化
        djxWidget?.fragment?.userVisibleHint = isVisibleToUser
        // 首次可见时注册事件监听并初始化广告
        if (isVisibleToUser && !visibleHintHandled) {
            visibleHintHandled = true
            EventBus.getInstance().register(eventListener)
            if (DJXSdk.isStartSuccess()) {
                attachDramaWidget()
            }
            val info = UserStore.getUserInfo()
            // raffle_open 1 takes the countdown bounds in minutes from the user info; otherwise
            // they come from game info. handleRewardResponse uses them to pick the next wait.
            if (info != null && info.raffle_open == 1) {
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
            // The remaining time is formatted as a Date in UTC, as hours, minutes and seconds.
            timeFormat = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
            // The ad listeners are installed last, once the countdown bounds and the time format
            // exist.
            initAdReward()
        }
    }

    /**
     * 下次时间解锁弹窗
     */
    private class NextTimeDialogView(
        private val fragment: DramaFragment,
    ) : OnBindView<MessageDialog>(R.layout.dialog_next_time) {
        /**
         * Remaining time is startTime minus now, ticking every 1000 ms. The old timer is stopped,
         * the new one is assigned, its listener is set, and only then is it started.
         */
        override fun onBind(dialog: MessageDialog?, v: View?) {
            fragment.countdownView = v?.findViewById(R.id.next_time)
            fragment.lastShowTime = fragment.startTime - System.currentTimeMillis()
            fragment.countDownTimer?.let {
                it.stop()
                fragment.countDownTimer = null
            }
            fragment.countDownTimer = PausableCountDownTimer(fragment.lastShowTime, 1000)
            fragment.startCountDown()
            fragment.countDownTimer?.start()
        }
    }


    /**
     * 广告解锁弹窗
     */
    private class UnlockDialogView(
        private val fragment: DramaFragment,
        private val drama: DJXDrama,
        private val callback: IDJXDramaUnlockListener.UnlockCallback,
    ) : OnBindView<MessageDialog>(R.layout.dialog_drama_unlock) {
        override fun onBind(dialog: MessageDialog?, v: View?) {
            val unlockDesc = v?.findViewById<TextView>(R.id.dialog_drama_unlock_desc)
            // When duanju_lock is absent, the text reads "null" episodes.
            unlockDesc?.text = "看激励视频解锁" +
                    "${fragment.sharedViewModel.gameInfo?.value?.duanju_lock}集剧情"
            val unlockWatch = v?.findViewById<Button>(R.id.dialog_drama_unlock_watch)
            unlockWatch?.setOnClickListener { view ->
                onWatchAdClick(fragment, drama, callback, dialog, view)
            }
            val unlockCancel = v?.findViewById<Button>(R.id.dialog_drama_unlock_cancel)
            unlockCancel?.setOnClickListener { view ->
                onCancelClick(fragment, drama, callback, dialog, view)
            }
        }

        private fun onWatchAdClick(
            fragment: DramaFragment,
            drama: DJXDrama,
            callback: IDJXDramaUnlockListener.UnlockCallback,
            dialog: MessageDialog?,
            view: View,
        ) {
            // The watch path runs unlockAfterWait, uploads the app info asynchronously, and closes
            // the dialog.
            fragment.unlockAfterWait(drama, callback)
            UserDeviceInfo.uploadLuckyAppInfoAsync(fragment.context)
            dialog?.dismiss()
        }

        private fun onCancelClick(
            fragment: DramaFragment,
            drama: DJXDrama,
            callback: IDJXDramaUnlockListener.UnlockCallback,
            dialog: MessageDialog?,
            view: View,
        ) {
            // The cancel path still confirms the unlock through unlockWithAd, just without a
            // reward ad.
            fragment.unlockWithAd(drama, callback)
            dialog?.dismiss()
        }
    }

    /**
     * A named TypeToken subclass that carries UserStatisticsResultBean's type for Gson parsing in
     * handleRewardResponse.
     */
    class UserStatisticsResultType : TypeToken<UserStatisticsResultBean>()
}
