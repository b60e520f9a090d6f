/*
 * Runs a red-packet group screen where, while it is visible, a timed chain adds one generated item
 * every five seconds. Three claim entry points open a dialog that leads to a reward ad. That ad's
 * onRewarded fills adInfo, transId and unistr, and its close sets resumePending, so onResume then
 * either shows insertAd, whose close sends the report, or reports at once. rewardedCallBack
 * deducts pendingCoin from UserStore.rewardPool, shows the coin dialog and clears the shared
 * reward state. isRedPkgMode, set by whichever dialog opened last, picks the report format.
 */
package com.pelritec.shiguang.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.setOnItemDebounceClick
import com.tornebex.common.ext.setup
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.anythink.core.api.ATAdInfo
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.backpress.BackPressListener
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.BackPressHelper
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.nativead.NativeAdLoader
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.RaffleStatistics21Bean
import com.pelritec.shiguang.bean.RaffleStatisticsBean
import com.pelritec.shiguang.bean.RedpkgBean
import com.pelritec.shiguang.bean.UserLotteryBean
import com.pelritec.shiguang.bean.UserStatisticsAesBean
import com.pelritec.shiguang.bean.UserStatisticsResultBean
import com.pelritec.shiguang.databinding.DialogGetredpkgBinding
import com.pelritec.shiguang.databinding.DialogRedpkgBinding
import com.pelritec.shiguang.databinding.FragmentRedpkgBinding
import com.pelritec.shiguang.taku.TaKuBanner
import com.pelritec.shiguang.taku.TaKuInsert
import com.pelritec.shiguang.taku.TaKuReward
import com.pelritec.shiguang.ui.adapter.RedpkgAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.RedpkgUtil
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.OooO0oO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.random.Random

class RedPkgFragment : BaseFragment(), BackPressListener {

    private val mBinding: FragmentRedpkgBinding by OooO0oO {}

    /**
     * Created on first use; beans of type 2 hold indices into its adBannerList.
     */
    private val adapter by lazy { RedpkgAdapter() }

    /**
     * Grows only through addNextRedPkgItem; the claim entry points treat an empty list as still
     * initialising and only show a tip.
     */
    private val redPkgList: MutableList<RedpkgBean> = mutableListOf()

    internal val rewardAd: TaKuReward by lazy { TaKuReward() }

    /**
     * Starts loading when the reward ad shows and is shown from onResume after that ad closes; its
     * close callback sends the report.
     */
    private val insertAd: TaKuInsert by lazy { TaKuInsert() }

    /**
     * Shown on each claim tap when ready, otherwise the tap starts a load; closing it loads the
     * next one.
     */
    private val autoInsertAd: TaKuInsert by lazy { TaKuInsert() }

    // Ad info of the last reward, reused when the lift or claim reward is granted
    internal var adInfo: ATAdInfo? = null

    /**
     * Replaced by the fetchAds response in request() before the reward ad shows; its key, name and
     * code feed reportRewardStat.
     */
    internal var lotteryBean = UserLotteryBean()

    /**
     * Set by onRewarded; while it is empty, both report paths show a tip instead of reporting.
     * rewardedCallBack clears it.
     */
    private var transId = ""

    private var unistr = ""

    /**
     * Coins chosen by showRedPkgDialog. showLiftCoinDialog leaves it alone, so a lift report
     * deducts whatever it still holds, which is 0 after a reset.
     */
    private var pendingCoin = 0

    /**
     * Never reset, so the every-4th and every-9th pattern carries on across hide and show.
     */
    private var itemCounter = 0

    private var hasInitialized = false

    /**
     * True after showLiftCoinDialog and false after showRedPkgDialog; read at report time to
     * choose reportLiftReward or reportRewardStat.
     */
    private var isRedPkgMode = false

    /**
     * Set by the reward ad's close listener and consumed once by the next onResume.
     */
    private var resumePending = false

    // Uptime of the last back press that showed the hint
    private var lastBackPressTime = 0L

    // Activity handed to the ads shown inside the dialogs
    internal val hostActivity: AppCompatActivity
        get() = mActivity

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_redpkg)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setStatusBarTopMargin(mBinding.fragmentRedpkgTop)
    }

    /**
     * All three entry points share the same steps. They refuse while redPkgList is empty,
     * otherwise show autoInsertAd if it is ready or start loading it, and open the dialog either
     * way without waiting for the ad.
     */
    override fun initListener() {
        super.initListener()
        //抬红包按钮点击
        mBinding.fragmentLiftCoin.setDebounceClick {
            if (redPkgList.size == 0) {
                PopTip.show("初始化中，请稍后~")
                return@setDebounceClick
            }
            if (autoInsertAd.isAdReady()) {
                autoInsertAd.show(hostActivity)
            } else {
                //主动拉取
                autoInsertAd.loadAd(hostActivity, GroMoreAdConfig.getInsertId() ?: "")
            }
            showLiftCoinDialog()
        }

        // Only items of type 1, which is every fourth item from addNextRedPkgItem, open the claim
        // dialog; taps on other items do nothing.
        adapter.setOnItemDebounceClick { _, _, position ->
            if (redPkgList[position].type == 1) {
                if (redPkgList.size == 0) {
                    PopTip.show("初始化中，请稍后~")
                    return@setOnItemDebounceClick
                }
                if (autoInsertAd.isAdReady()) {
                    autoInsertAd.show(hostActivity)
                } else {
                    //主动拉取
                    autoInsertAd.loadAd(hostActivity, GroMoreAdConfig.getInsertId() ?: "")
                }
                showRedPkgDialog()
            }
        }

        //点击领取金币
        mBinding.fragmentGetCoin.setDebounceClick {
            // The coin button opens the same dialog as a type 1 item, while the lift button opens
            // showLiftCoinDialog instead.
            if (redPkgList.size == 0) {
                PopTip.show("初始化中，请稍后~")
                return@setDebounceClick
            }
            if (autoInsertAd.isAdReady()) {
                autoInsertAd.show(hostActivity)
            } else {
                //主动拉取
                autoInsertAd.loadAd(hostActivity, GroMoreAdConfig.getInsertId() ?: "")
            }
            showRedPkgDialog()
        }

    }

    /**
     * After the interstitial closes, waits 500 ms and starts loading the next reward ad. It then
     * reports unless transId is empty, choosing the report by whatever isRedPkgMode holds at that
     * moment.
     */
    private fun initInsertAd() {
        insertAd.initListener(loadFailCallback = {
        }, closeCallback = {
            postDelayed({
                showRewardAd()
                if (transId.isEmpty()) {
                    PopTip.show(getString(R.string.reward_ad_not_complete))
                    return@postDelayed
                }
                if (isRedPkgMode) {
                    reportLiftReward()
                } else {
                    reportRewardStat(false)
                }
            }, 500)
        }, showCallback = { adInfo: ATAdInfo? ->
            handleAdReward(adInfo, 3, false)
        })
    }

    /**
     * Closing the auto interstitial reloads it through showInsertAd, so a later tap can show it.
     */
    private fun initAutoInsertAd() {
        autoInsertAd.initListener(loadFailCallback = {
        }, closeCallback = {
            showInsertAd()
        }, showCallback = { adInfo: ATAdInfo? ->
            handleAdReward(adInfo, 3, false)
        })
    }

    /**
     * Listeners are attached only when the reward config is ready and isBlackList() is false.
     * Without them transId stays empty and resumePending is never set, so no report is sent.
     */
    private fun initRewardAd() {
        if (GroMoreAdConfig.isRewardReady()) {
            if (!PrivacyFlags.isBlackList()) {
                // Showing the ad starts loading insertAd so it can be ready by onResume;
                // onRewarded stores the data that the later report sends.
                rewardAd.initListener(showListener = {
                    insertAd.loadAd(hostActivity, GroMoreAdConfig.getInsertId() ?: "")
                }, closeListener = {
                    resumePending = true
                }, onRewarded = { adInfo: ATAdInfo?, transId: String, unitStr: String ->
                    this.adInfo = adInfo
                    this.transId = transId
                    unistr = unitStr
                    AdEventReporter.reportGiftCoin(hostActivity)
                }, onRewardedAgain = { _, _, _ ->
                }, loadFail = {
                })
            }
        }
    }

    /**
     * Builds the coin-claim report from lotteryBean, the stored ad fields and pendingCoin, posts
     * it, and hands the response to rewardedCallBack. Every caller in this class passes false, so
     * the ecpm used when adInfo is null is 350.
     */
    private fun reportRewardStat(notGroMoreAd: Boolean) {
        val networkStatus = UserDeviceInfo.getMobileDataState(requireContext().applicationContext)
        // ecpm is multiplied by 100 and rounded half-up to two places, so 1.23456 becomes 123.456
        // and then 123.46.
        val ecpmDouble = adInfo?.let {
            BigDecimal(it.ecpm.times(100).toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
        } ?: let {
            if (notGroMoreAd) 300.0 else 350.0
        }
        // pendingCoin is sent in thousands with two decimals: 1500 gives 1.5 and 1234 gives 1.23.
        val coinDouble = "%.2f".format(Locale.US, pendingCoin / 1000.0).toDouble()
        val volObj = RaffleStatisticsBean(
            lottery_key = lotteryBean.lottery_key,
            lottery_name = lotteryBean.lottery_name,
            lottery_count = "1",
            ad_network_platform_name = adInfo?.networkName ?: "",
            ad_network_rit_id = adInfo?.networkPlacementId ?: "",
            request_id = adInfo?.requestId ?: "",
            req_bidding_type = adInfo?.isHeaderBiddingAdsource() ?: 0,
            pre_ecpm = ecpmDouble,
            network_status = networkStatus,
            lottery_code = lotteryBean.lottery_code,
            adnName = adInfo?.networkName ?: "",
            trans_id = transId,
            gdt_trans_id = "",
            unistr = unistr,
            coin = coinDouble
        )
        // The JSON is encrypted with AesUtils.VIPARA and the result is wrapped in
        // UserStatisticsAesBean before posting.
        val jsonStr = JSON.toJSONString(volObj)
        val encrypted = AesUtils.aesEncrypt(jsonStr, AesUtils.VIPARA)
        val postBody = JSON.toJSONString(UserStatisticsAesBean(encrypted))
        DataRepository.getInstance().submitStatistics(postBody, stringCallback {
            setOnResultChecked { rewardedCallBack(it) }
        })
    }

    /**
     * Handles the responses of both reports. On success it parses data, where a parse error gives
     * null, deducts pendingCoin from the pool, and for a positive price reports the payment and
     * shows the coin dialog. Whatever the outcome, the four reward fields are reset afterwards, so
     * the next report cannot reuse this reward's data.
     */
    internal fun rewardedCallBack(it: ResultResponse) {
        if (it.isSuccess) {
            val bean = it.data?.let { data ->
                try {
                    val type = object : TypeToken<UserStatisticsResultBean>() {}.type
                    GsonFactory.OooO0OO().fromJson<UserStatisticsResultBean>(data, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Runs on any success, even when bean is null or the price is 0; a null pool stays
            // null.
            UserStore.rewardPool = UserStore.rewardPool?.minus(pendingCoin)
            if (bean != null && bean.price > 0.0) {
                if (bean.is_look == 1) {
                    handleAdReward(adInfo, 0, true)
                }
                // The price is in thousands of coins, so 0.35 becomes 350 after rounding.
                AdEventReporter.reportPayment(coinAmount = (bean.price * 1000).roundToInt())
                // The text uses the unrounded Double, so a price of 0.5 shows as 500.0.
                DialogHelper.showCoinDialog(hostActivity, "恭喜你获得金币${bean.price * 1000}", {
                    true
                }, { info: ATAdInfo? ->
                    handleAdReward(info, 4, false)
                })
            }
        }
        adInfo = null
        transId = ""
        unistr = ""
        pendingCoin = 0
    }

    /**
     * Listeners are attached only inside the hostActivity check, but the banner loads whenever the
     * banner config is ready and isBlackList() is false.
     */
    private fun initAdBanner(adBanner: TaKuBanner) {
        if (GroMoreAdConfig.isBannerReady()) {
            if (!PrivacyFlags.isBlackList()) {
                if (hostActivity != null) {
                    adBanner.initListener(
                        loadFailCallback = {},
                        loadSuccessCallback = {},
                        showCallback = { adInfo: ATAdInfo? ->
                            handleAdReward(adInfo, 2, false)
                        })
                }
                adBanner.loadBanner(hostActivity, GroMoreAdConfig.getBannerId() ?: "")
            }
        }
    }

    /**
     * Releases the banners held by the adapter and the listeners of all three ads.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.clearBanners()
        rewardAd.clearAdListener()
        insertAd.clearListener()
        autoInsertAd.clearListener()
    }

    override fun doBusiness() {
    }

    /**
     * Becoming visible restarts the timed item chain and reloads the reward and auto interstitial
     * ads; hiding calls removeCallbacks() instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            addNextRedPkgItem()
            showRewardAd()
            showInsertAd()
        } else {
            removeCallbacks()
        }
    }

    /**
     * Fixes the item's type now, posts the item 3 s later, and 2 s after that calls itself again,
     * so one running chain adds an item every 5 s.
     */
    internal fun addNextRedPkgItem() {
        val currentItemPosition = ++itemCounter
        // 每第4条为可点击红包，每第9条尝试插入横幅广告
        val bannerType = when {
            // A multiple of 4 wins over a multiple of 9: 8 gives type 1, 18 gives a banner try, 36
            // gives type 1 and 35 gives type 0.
            currentItemPosition % 4 == 0 -> 1
            currentItemPosition % 9 == 0 -> 2
            else -> 0
        }
        // The banner is created and starts loading now, which gives it the 3-second delay to
        // finish.
        var targetBanner: TaKuBanner? = null
        if (bannerType == 2) {
            targetBanner = TaKuBanner()
            initAdBanner(targetBanner)
        }

        // 获取随机数据
        val adCount = RedpkgUtil.getAvatarRes(Random.nextInt(1, 14))
        val amount = RedpkgUtil.getRedpkgTitle(Random.nextInt(1, 14))
        val timeText = RedpkgUtil.getRedpkgTip(Random.nextInt(1, 14))

        // 3秒后添加新项，之后继续循环
        postDelayed({
            val banner = targetBanner
            val bean = when (bannerType) {
                1 -> RedpkgBean(1, adCount, amount, timeText, -1)
                // The bean stores the banner's index in adBannerList, so existing beans only stay
                // valid while that list keeps its order.
                2 -> if (banner != null && banner.isLoaded) {
                    adapter.adBannerList.add(banner)
                    RedpkgBean(2, adCount, amount, timeText, adapter.adBannerList.size - 1)
                } else {
                    // A banner that is still loading at this point is left out, and the item falls
                    // back to type 0.
                    RedpkgBean(0, adCount, amount, timeText, -1)
                }
                else -> RedpkgBean(0, adCount, amount, timeText, -1)
            }
            redPkgList.add(bean)
            // The first item hands the whole list to the adapter, and later items are appended one
            // by one.
            if (redPkgList.size == 1) {
                adapter.setList(redPkgList)
            } else {
                adapter.addData(bean)
            }
            mBinding.fragmentRedpkgRecyclerview.scrollToPosition(redPkgList.size - 1)
            postDelayed({
                addNextRedPkgItem()
            }, 2000)
        }, 3000)
    }

    /**
     * Only loads autoInsertAd; a claim tap shows it later.
     */
    private fun showInsertAd() {
        autoInsertAd.loadAd(hostActivity, GroMoreAdConfig.getInsertId() ?: "")
    }

    private fun showRewardAd() {
        // When there is no user info, the null user_id's toString() gives the string "null".
        rewardAd.loadAd(hostActivity, GroMoreAdConfig.getRewardId() ?: "", UserStore.getUserInfo()?.user_id.toString())
    }

    /**
     * Does nothing without a token. On a successful fetch it replaces lotteryBean when the data
     * parses to non-null, then shows the reward ad; a failed fetch shows nothing.
     */
    private fun request() {
        if (!UserStore.hasToken()) return
        DataRepository.getInstance().fetchAds(stringCallback {
            setOnResultChecked { response ->
                if (response.isSuccess) {
                    GsonFactory.getSingletonGson().fromJson(response.data, UserLotteryBean::class.java)?.let { lotteryBean = it }
                    rewardAd.show(hostActivity)
                }
            }
        })
    }

    /**
     * If the reward ad is not ready, shows a wait dialog, starts a load and checks once more after
     * 3 s. If it is still not ready, a tip is shown and no request is made.
     */
    private fun tryClaimReward() {
        if (!rewardAd.isReady()) {
            WaitDialog.show("红包加载中~")
            showRewardAd()
            handler.postDelayed({
                WaitDialog.dismiss()
                if (rewardAd.isReady()) {
                    request()
                } else {
                    PopTip.show(getString(R.string.redpkg_dismiss))
                }
            }, 3000L)
        } else {
            request()
        }
    }

    /**
     * Builds the lift-mode report from the stored ad fields, using an ecpm of 350 when adInfo is
     * null. It encrypts the report like reportRewardStat, posts it to a separate endpoint, and
     * passes the response to rewardedCallBack too.
     */
    private fun reportLiftReward() {
        val volObj = RaffleStatistics21Bean(
            adType = adInfo?.networkName ?: "",
            adUnitId = adInfo?.networkPlacementId ?: "",
            reqid = adInfo?.requestId ?: "",
            bidding = adInfo?.isHeaderBiddingAdsource() ?: 0,
            ecpm = adInfo?.let {
                BigDecimal(it.ecpm.times(100).toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
            } ?: 350.0,
            adSource = adInfo?.networkName ?: "",
            transId = transId,
            unistr = unistr
        )

        val jsonStr = JSON.toJSONString(volObj)
        val encrypted = AesUtils.aesEncrypt(jsonStr, AesUtils.VIPARA)
        val postBody = JSON.toJSONString(UserStatisticsAesBean(encrypted))

        DataRepository.getInstance().submitRaffleStatistics21(postBody, stringCallback {
            setOnResultChecked { rewardedCallBack(it) }
        })
    }

    /**
     * Claim dialog for the coin button and type 1 items. It sets isRedPkgMode to false and sets
     * pendingCoin to the amount shown.
     */
    private fun showRedPkgDialog() {
        isRedPkgMode = false
        // Each dialog owns its own NativeAdLoader, released in onDismiss.
        val nativeHelper = NativeAdLoader()
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_getredpkg) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    v ?: return
                    val dialogBinding = DataBindingUtil.bind<DialogGetredpkgBinding>(v) ?: return
                    dialogBinding.dialogGetredpkgClose.setDebounceClick {
                        dialog?.dismiss()
                    }
                    val gameInfo = sharedViewModel.gameInfo.value
                    val coinReward = gameInfo?.coin_get_once?.toInt()
                    // rewardPool must be non-null here, or !! throws. The dialog offers
                    // coin_get_once when the pool exceeds it, else the whole pool: a pool of 8000
                    // with 500 gives 500, and a pool of 400 gives 400. Without coin_get_once the
                    // threshold is 10000.
                    if (UserStore.rewardPool!! > (coinReward ?: 10000)) {
                        dialogBinding.dialogGetredpkgCoin.text = "${coinReward}金币"
                        pendingCoin = coinReward ?: 0
                    } else {
                        // The pool passes through two decimals of thousands, so a pool of 1234
                        // shows 1230 while pendingCoin keeps 1234.
                        dialogBinding.dialogGetredpkgCoin.text =
                            "${("%.2f".format(Locale.US, UserStore.rewardPool!! / 1000.0).toDouble() * 1000).toInt()}金币"
                        pendingCoin = UserStore.rewardPool ?: 0
                    }

                    // The native ad loads only when the insert config is ready, and RedPkgShowAd
                    // shows it once it has loaded.
                    if (GroMoreAdConfig.isInsertReady()) {
                        dialogBinding.nativeAdView?.visibility = View.VISIBLE
                        nativeHelper.setLoadCallbacks(onAdLoaded = RedPkgShowAd(nativeHelper, this@RedPkgFragment, dialogBinding), onAdFailed = {

                        })
                        nativeHelper.loadAd(hostActivity, GroMoreAdConfig.getNativeId() ?: "")
                    }

                    // Dismisses first, then starts the claim, which may show a wait dialog or the
                    // reward ad.
                    dialogBinding.dialogGetredpkg.setDebounceClick {
                        dialog?.dismiss()
                        tryClaimReward()
                    }
                }
            })
            .setMaskColor(Color.parseColor("#80000000"))
            .setAutoUnsafePlacePadding(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show()
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                    nativeHelper.release()
                }
            })
    }

    /**
     * Lift dialog with the same amount display and native ad as showRedPkgDialog. It sets
     * isRedPkgMode to true, leaves pendingCoin unchanged and uses LiftCoinShowAd.
     */
    internal fun showLiftCoinDialog() {
        isRedPkgMode = true
        val nativeHelper = NativeAdLoader()
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_redpkg) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    v ?: return
                    val dialogBinding = DataBindingUtil.bind<DialogRedpkgBinding>(v) ?: return
                    dialogBinding.dialogRedpkgClose.setDebounceClick {
                        dialog?.dismiss()
                    }
                    val gameInfo = sharedViewModel.gameInfo.value
                    val coinReward = gameInfo?.coin_get_once?.toInt()
                    if (UserStore.rewardPool!! > (coinReward ?: 10000)) {
                        dialogBinding.dialogRedpkgCoin.text = "${coinReward}金币"
                    } else {
                        dialogBinding.dialogRedpkgCoin.text =
                            "${("%.2f".format(Locale.US, UserStore.rewardPool!! / 1000.0).toDouble() * 1000).toInt()}金币"
                    }

                    if (GroMoreAdConfig.isInsertReady()) {
                        dialogBinding.nativeAdView?.visibility = View.VISIBLE
                        nativeHelper.setLoadCallbacks(onAdLoaded = LiftCoinShowAd(nativeHelper, this@RedPkgFragment, dialogBinding), onAdFailed = {

                        })
                        nativeHelper.loadAd(hostActivity, GroMoreAdConfig.getNativeId() ?: "")
                    }

                    dialogBinding.dialogRedpkgBg.setDebounceClick {
                        dialog?.dismiss()
                        tryClaimReward()
                    }
                }
            })
            .setMaskColor(Color.parseColor("#80000000"))
            .setAutoUnsafePlacePadding(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show()
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog) {
                    super.onDismiss(dialog)
                    nativeHelper.release()
                }
            })
    }

    /**
     * A press more than 3 s after the last hinted one shows the hint and is consumed, while one
     * within 3 s goes to BackPressHelper. Presses at 10.0 s and 11.5 s give the hint and then the
     * helper; presses at 10.0 s and 14.0 s give the hint twice.
     */
    override fun onBackPressed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val secondPress = (now - lastBackPressTime) > 3000
        if (secondPress) {
            // The elapsed time is stored as a Long in lastBackPressTime, and the next check
            // compares against it.
            lastBackPressTime = now
            PopTip.show(getString(R.string.again_back_hint))
            return true
        }
        return BackPressHelper.handleBackPress(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On the first visible call only, sets a random title and attaches the adapter. It
        // installs the ad listeners before any load starts, then loads the reward and auto
        // interstitial ads.
        if (isVisibleToUser && !hasInitialized) {
            hasInitialized = true

            val anotherNumber = Random.nextInt(1, 101)      // 随机选择一个[1, 100]之间的整数
            val randomNumber = Random.nextInt(101, 1025)    // 生成一个[101, 1024]之间的随机整数
            mBinding.fragmentRedpkgTitle.text = "红包群$anotherNumber($randomNumber)"

            mBinding.fragmentRedpkgRecyclerview.setup(LinearLayoutManager(context), adapter)
            initRewardAd()
            initInsertAd()
            initAutoInsertAd()
            showRewardAd()
            showInsertAd()
        }

        // Runs on every visible call, including the first, so the item chain starts once setup is
        // done.
        if (isVisibleToUser) {
            addNextRedPkgItem()
        } else {
            removeCallbacks()
        }
    }

    /**
     * Runs the deferred reward step after the reward ad closes. After 100 ms it shows insertAd
     * when ready, leaving the report to that ad's close callback, or else reports directly unless
     * transId is empty.
     */
    override fun onResume() {
        super.onResume()
        if (resumePending) {
            resumePending = false
            postDelayed({
                if (insertAd.isAdReady()) {
                    insertAd.show(hostActivity)
                } else {
                    if (transId.isEmpty()) {
                        PopTip.show(getString(R.string.reward_ad_not_complete))
                        return@postDelayed
                    }
                    if (isRedPkgMode) {
                        reportLiftReward()
                    } else {
                        reportRewardStat(false)
                    }
                }
            }, 100)
        }
    }
}
