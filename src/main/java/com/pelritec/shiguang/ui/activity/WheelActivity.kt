/*
 * Runs a prize wheel where each spin is gated by a countdown, a daily spin allowance and an ad
 * step, and the result is reported to the backend for a coin reward. A tap goes through
 * rotateBefore, then a risk check or a rewarded ad, then requestUserLotteryStatistics or
 * startRewardFlow, and ends in reportRaffle. The reward ad callbacks store adInfo and transId,
 * which reportRaffle sends and handleRewardResult clears after each reply. handleRewardResult then
 * updates the remaining count, starts the next countdown through scheduleLuckyTime and shows the
 * coin dialog, and every third reward it may show the interstitial.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.observe
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.anythink.core.api.ATAdInfo
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.context
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.control.CountDownListener
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.misc.PeriodicRunner
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.sign.AdEventReporter
import com.bytedance.sdk.commonsdk.biz.proguard.sign.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.sign.ReviewCheckStore
import com.bytedance.sdk.commonsdk.biz.proguard.timer.PausableCountDownTimer
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.wheel.RotateListener
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.RaffleStatisticsBean
import com.pelritec.shiguang.bean.RewardBean
import com.pelritec.shiguang.bean.UserLotteryBean
import com.pelritec.shiguang.bean.UserStatisticsAesBean
import com.pelritec.shiguang.bean.UserStatisticsResultBean
import com.pelritec.shiguang.databinding.ActivityWheelBinding
import com.pelritec.shiguang.domain.request.WheelViewModel
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.taku.TaKuInsert
import com.pelritec.shiguang.taku.TaKuReward
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.ui.view.WheelSurfView
import com.pelritec.shiguang.utils.DialogHelper
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import net.security.device.api.SecurityDevice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The spin-gate state is shared by the wheel callbacks, the ad listeners and the network
 * callbacks: promptTimestamp, banned, bannerState, lotteryStatisticsRequested, adInfo and transId.
 */
class WheelActivity: BaseActivity() {
    internal var lotteryStatisticsRequested: Boolean = false

    private var gameInfo: GameInfo? = null
    private var lastTapInterval: Long = 0
    private var timer:PeriodicRunner? = null
    /**
     * Counts handled reward results. isRewardDue reads it to show the interstitial after every
     * third reward.
     */
    private var adCounter = 0
    private var lastTapTime:Long = 0
    private var rapidTapCount:Int = 0
    internal var countDownTimer: PausableCountDownTimer? = null
    private var adInfo: ATAdInfo? = null
    // 激励视频展示后，回到页面时继续抽奖
    private var rewardAdShown: Boolean = false
    private var tipHelper: Logger? = null
    /**
     * Stays empty until the rewarded ad's onRewarded callback fills it. runLuckyDraw and the
     * interstitial listener refuse to report while it is empty.
     */
    private var transId: String="";
    private var timeFormat: SimpleDateFormat? = null
    internal val dataBinding: ActivityWheelBinding by activityBinding(ActivityWheelBinding::bind)
    internal val viewModel: WheelViewModel by lazyViewModel()
    private var rewardList: List<RewardBean> = ArrayList()
    internal var userLottery: UserLotteryBean = UserLotteryBean()
    internal val rewardAd by lazy { TaKuReward() }
    private val insertAd by lazy { TaKuInsert() }
    /**
     * When true, a tap runs checkRisk. When false, it goes through the rewarded ad path in
     * rotateBefore, and rotateEnd also runs the background checkRisked.
     */
    internal var adReady: Boolean = true

    override fun doBusiness() {

    }

    // 返回按钮事件
    override fun onBackPressed() {
        // Setting the timer to null after stopping it makes the stop in onDestroy a no-op for this
        // timer.
        countDownTimer?.stop()
        countDownTimer = null
        insertAd.show(this)
        finish()
    }

    override fun initView(rootView: View?) {
        dataBinding.wheelBg.loadImage(R.drawable.icon_wheel_background_bg_2);
        // Parses the prize list from the game info JSON. initWheelUI, called next, needs it to
        // build one wheel segment per entry.
        rewardList = Gson().fromJson(gameInfo?.raffle_cont, object : TypeToken<List<RewardBean>>() {}.type) // 用于构建SurfView
        // 初始化转盘内容
        initWheelUI()
        // The four countdown bounds are in minutes, and scheduleLuckyTime multiplies them by
        // 60000. They come from the user info when raffle_open is 1 and from the game info
        // otherwise, and the !! makes a missing value throw.
        if(UserStore.getUserInfo()?.raffle_open == 1){
            countDown0 = UserStore.getUserInfo()?.star_countdown!!
            countDown00 = UserStore.getUserInfo()?.over_countdown!!
            countDown1 = UserStore.getUserInfo()?.star_countdown2!!
            countDown11 = UserStore.getUserInfo()?.over_countdown2!!
        }else{
            countDown0 = gameInfo?.star_countdown!!
            countDown00 = gameInfo?.over_countdown!!
            countDown1 = gameInfo?.star_countdown2!!
            countDown11 = gameInfo?.over_countdown2!!
        }
        requestUserLotteryStatisticsNum();
        initRewardAd()
        initBanner();
        tipHelper = Logger.create(this)
    }

    override fun initEvent() {
        dataBinding.wheelBack.setDebounceClick {
            countDownTimer?.stop()
            countDownTimer = null
            insertAd.show(this)
            finish()
        }
    }

    override fun initParameters(bundle: Bundle?) {
        gameInfo = sharedViewModel.gameInfo.value
    }

    override fun createObserver() {
        // Any value emitted on DataLd closes the activity.
        observe(viewModel.DataLd) {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wheel)
    }

    /**
     * Runs after a rewarded ad was shown. If the interstitial is ready it is shown, and the report
     * then comes from the delayed callback registered in initInsertAd. Otherwise the raffle is
     * reported here, but only when the rewarded ad delivered a transId.
     */
    private fun runLuckyDraw(){
        if(insertAd.isAdReady()){
            insertAd.show(this)
        }else{
            if (transId.isNullOrEmpty()) {
                PopTip.show(getString(R.string.reward_ad_not_complete))
                return
            }
            reportRaffle(false,false);
        }
    }

    /**
     * True for counts 3, 6, 9 and so on. It is never true for 0, so no interstitial shows before
     * the first reward.
     */
    private fun isRewardDue():Boolean{
        return (adCounter % 3 == 0 && adCounter != 0)
    }

    private fun scheduleLuckyTime(){
        // Picks a uniform random delay in milliseconds. If the last ad's network is "pangle", the
        // first bounds are used, otherwise the second. For example, bounds of 1 and 3 minutes give
        // a value from 60000 to 180000. handleRewardResult calls this before it clears adInfo, so
        // the network of the ad just watched decides which bounds apply.
        val randomTime = if (TextUtils.equals(adInfo?.networkName, "pangle")) IntRange(countDown0 * 60000, countDown00 * 60000).shuffled().first() else IntRange(countDown1 * 60000, countDown11 * 60000).shuffled().first()
        lastAdTime = (randomTime).toLong();
        // rotateBefore compares the current time against this absolute end time. It blocks any
        // spin until the end time has passed.
        promptTimestamp = System.currentTimeMillis() + lastAdTime
        // 上传cd时间
        DataRepository.getInstance().setCountDown(promptTimestamp, stringCallback {
        })
        // The listener is attached in startCountDown before start is called, so the first tick
        // already updates the label.
        countDownTimer = PausableCountDownTimer(lastAdTime, 1000L)
        dataBinding.wheelTvLuckyTime.visibility = View.VISIBLE
        startCountDown();
        countDownTimer?.start()
    }

    internal fun refreshRemainCount(){
        // Runs the label update on the main thread, because it is called from network result
        // handling.
        RxSchedulers.launchMain {
            dataBinding.wheelTvLotteryNum.text = "您今天还有${bannerState}次抽奖机会"
        }
    }

    private fun requestUserLotteryStatisticsNum(){
        DataRepository.getInstance().fetchLuckyRecords(stringCallback {
            setOnResultChecked(RequestUserLotteryStatisticsNumCallback(this@WheelActivity))
        })
    }


    private fun requestUserLotteryStatistics() {
        // On roughly 5 of 100 taps, this skips the in-flight check and reports at once through the
        // fallback path of startRewardFlow(true).
        if((1..100).shuffled().first() <= 5){
            startRewardFlow(true)
            return
        }
        if (lotteryStatisticsRequested) {
            return
        }

        // Without a token, nothing is requested and the flag stays false, so a later tap can try
        // again.
        if (!UserStore.hasToken()) {
            return
        }

        // The flag is set before the request and cleared in rotateEnd or on a refused reply.
        lotteryStatisticsRequested = true
        DataRepository.getInstance().fetchAds(stringCallback {
            setOnResultChecked(UserLotteryStatisticsCallback(this@WheelActivity))
        })
    }

    /**
     * isNotGroMoreAd picks the report endpoint in reportRaffle: true goes to submitStatisticsFail,
     * false goes to submitStatistics.
     */
    internal fun startRewardFlow(isNotGroMoreAd: Boolean):Unit{
        if (!UserStore.hasToken()) {
            return
        }

        RxSchedulers.launchIo {
            // The fetched lottery data replaces userLottery before the report, because
            // reportRaffle reads its key, name and code. If parsing yields null, nothing is
            // reported.
            DataRepository.getInstance().fetchAds(stringCallback {
                setOnResultChecked {
                    val userLotteryBean: UserLotteryBean? = GsonFactory.getGson().fromJson(it.data, UserLotteryBean::class.java)
                    if (userLotteryBean != null) {
                        userLottery = userLotteryBean
                        reportRaffle(isNotGroMoreAd, false)
                    }
                }
            })
        }
        // Starts alongside the fetch, not after it, and does not wait for the report.
        UserDeviceInfo.uploadLuckyAppInfoAsync(this@WheelActivity);
    }

    internal fun reportRaffle(isNotGroMoreAd: Boolean, isCustomeAd: Boolean){
        val netWork = UserDeviceInfo.getMobileDataState(applicationContext);
        var requestEntity: RaffleStatisticsBean ?= null;
        // Uses the real ecpm from the last rewarded ad when there is one. Otherwise it falls back
        // to 300.0 on the fallback path and 350.0 on the normal one.
        val bidingPrice = adInfo?.ecpm ?: if (isNotGroMoreAd) {
            300.0
        } else {
            350.0
        };
        // isCustomeAd is true only after the custom video page returns. The ad fields then come
        // from userLottery.adver, with empty strings, 0 or 350.0 used where they are missing.
        if(isCustomeAd){
            requestEntity = RaffleStatisticsBean(
                userLottery.lottery_key,
                            userLottery.lottery_name,
                            "1",
                            userLottery.ad_network_platform_name ?: "",
                            userLottery.adver?.ad_network_rit_id ?: "",
                            userLottery.adver?.request_id ?: "",
                            userLottery.adver?.req_bidding_type ?: 0,
                            userLottery.adver?.pre_ecpm ?: 350.0,
                netWork,
                            userLottery.lottery_code,
                            userLottery.ad_network_platform_name,
                            userLottery.adver?.trans_id ?: "",
                ""
            )
        }else{
            // The normal case describes the rewarded ad that was watched, using the adInfo and
            // transId that were stored in onRewarded.
            requestEntity = RaffleStatisticsBean(
                userLottery.lottery_key,
                userLottery.lottery_name,
                "1",
                adInfo?.networkName ?: "",
                adInfo?.networkPlacementId ?: "",
                adInfo?.requestId ?: "",
                adInfo?.isHeaderBiddingAdsource() ?: 0,
                bidingPrice,
                netWork,
                userLottery.lottery_code,
                adInfo?.networkName ?: "",
                transId,
                ""
            )
        }

        // The record is serialized to JSON, encrypted with AesUtils, wrapped in a bean, and
        // serialized again as the request body.
        val requestBean =  UserStatisticsAesBean(AesUtils.aesEncrypt(JSON.toJSONString(requestEntity), AesUtils.VIPARA));
        if(!isNotGroMoreAd){
            DataRepository.getInstance().submitStatistics(JSON.toJSONString(requestBean), stringCallback {
                setOnResultChecked(RewardedCallbackOne(this@WheelActivity))
            })
        }else{
            DataRepository.getInstance().submitStatisticsFail(JSON.toJSONString(requestBean), netWork, stringCallback {
                setOnResultChecked(RewardedCallbackTwo(this@WheelActivity))
            })
        }
    }

    internal fun banWheelUser(){
        val userInfo = UserStore.getUserInfo();
        if(userInfo != null){
            // Sends the user id as text and does nothing when no user info is stored.
            DataRepository.getInstance().banUser(userInfo.user_id.toString(), stringCallback {
                setOnResultChecked(BanWheelUserCallback(this@WheelActivity))
            })
        }
    }

    private fun checkRisk() {
        // The loading indicator is hidden only inside the checked-result handler, so it stays up
        // until a checked reply arrives.
        showLoading()
        val netWork = UserDeviceInfo.getMobileDataState(applicationContext)
        DataRepository.getInstance().checkRiskIdentification(SecurityDevice.getInstance().deviceToken.token, netWork, stringCallback {
            setOnResultChecked {
                hideLoading()
                CheckRiskCallback(this@WheelActivity).invoke(it)
            }
        })
    }

    // 后台复查设备风险
    private fun checkRisked() {
        // This background check does nothing unless ReviewCheckStore enables it. It runs on the IO
        // scheduler and shows no loading indicator.
        if (ReviewCheckStore.isRiskCheckEnabled()) {
            RxSchedulers.launchIo {
                val netWork = UserDeviceInfo.getMobileDataState(applicationContext)
                DataRepository.getInstance().checkRiskIdentification(SecurityDevice.getInstance().deviceToken.token, netWork, stringCallback {
                    setOnResultChecked(CheckRiskedResultCallback(this@WheelActivity))
                })
            }
        }
    }

    private fun initWheelUI(){
        // Six colours that alternate between two tints for the wheel segments.
        val colors = arrayOf(Color.parseColor("#ffffff"), Color.parseColor("#ffebef"), Color.parseColor("#ffffff"), Color.parseColor("#ffebef"), Color.parseColor("#ffffff"), Color.parseColor("#ffebef"))
        val descriptions = arrayOfNulls<String>(rewardList.size)
        val bitmaps = ArrayList<Bitmap>()
        for (i in 0 until rewardList.size) {
            val item = rewardList[i]
            val resources: Resources = resources
            // Each prize names its icon by drawable resource name, which is resolved at runtime in
            // this app's package.
            val resourceID: Int = resources.getIdentifier(item.rewardIcon, "drawable", getPackageName())
            bitmaps.add(BitmapFactory.decodeResource(resources, resourceID))
            descriptions[i] = item.rewardName
        }
        val newBitmaps = WheelSurfView.createRotatedBitmaps(bitmaps)
        val config = WheelSurfView.WheelSurfConfig()
            .setColors(colors)
            .setDescriptions(descriptions)
            .setTextColor(Color.parseColor("#85392E"))
            .setIcons(newBitmaps)
            .setHuanImgRes(R.drawable.icon_wheel_bg_2)
            .setCenterImgRes(R.drawable.icon_wheel_btn_2)
            .setMinTimes(3)
            .setVarTime(115)
            .setType(1)
            .setTypeNum(rewardList.size)
            .build()

        dataBinding.wheelSurf.setConfig(config)
        dataBinding.wheelSurf.setRotateListener(object : RotateListener {
            override fun rotateEnd(position: Int, des: String) {
                // Clearing the in-flight flag here lets the next tap request new lottery data.
                lotteryStatisticsRequested = false
            // 转盘结束后的弹窗提示
            // The custom video's report follows in onActivityResult, the rewarded ad's in onResume.
            DialogHelper.showWheelRewardDialog(this@WheelActivity, userLottery.lottery_name, RotateEndAction(this@WheelActivity))
                // Only the rewarded ad path (adReady false) re-checks risk after a spin.
                if(!adReady) {
                    checkRisked();
                }
            }

            override fun rotateBefore(goImg: ImageView?) {
                // 点击按钮事件
              if(banned){
                  PopTip.show("您今天的抽奖次数已用光，请明天再来！")
                  return
              }
                if(System.currentTimeMillis() < promptTimestamp){
                     PopTip.show("请等待下次抽奖时间")
                    return
                }
                // When no rewarded ad is ready, it starts a load and checks again after 3000 ms.
                // If the ad is still not ready, it hides the loading indicator and reports through
                // the fallback path instead.
                if (adReady) {
                    checkRisk()
                } else {
                    showLoading()
                    val ready = rewardAd.isReady();
                    if (!ready) {
                        rewardAd.loadAd(
                            this@WheelActivity,
                            GroMoreAdConfig.getRewardId() ?: "",
                            UserStore.getUserInfo()?.user_id.toString()
                        )
                        postDelayed({
                            if (rewardAd.isReady()) {
                                requestUserLotteryStatistics()
                            } else {
                                hideLoading()
                                startRewardFlow(true)
                            }
                        }, 3000L)
                    } else {
                        requestUserLotteryStatistics()
                    }
                }

                // Preloads the interstitial on every tap that passed the checks, whichever path
                // was taken above.
                if(!insertAd.isAdReady()){
                    insertAd?.loadAd(this@WheelActivity, GroMoreAdConfig.getInsertId() ?: "")
                }
            }

            override fun rotating(valueAnimator: ValueAnimator?) {

            }
        })

        // This formats the remaining milliseconds as a Date in UTC, as hours, minutes and seconds.
        timeFormat = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Registers the NextTimeCallback handler for the fetchBanner reply once the wheel is set
        // up.
        DataRepository.getInstance().fetchBanner(stringCallback {
            setOnResultChecked(NextTimeCallback(this@WheelActivity))
        })
    }

    internal fun initBanner() {
        if (!GroMoreAdConfig.isBannerReady()) {
            return
        }
        loadBanner(dataBinding.wheelBanner)
    }

    private fun initRewardAd(){
        // Returns early when the reward slot is not ready or the user is blacklisted. No listener
        // is then attached, transId stays empty, and later report attempts only show the
        // not-complete tip.
        if (!GroMoreAdConfig.isRewardReady() ||  PrivacyFlags.isBlackList()) {
            return
        }
        // The first callback sets up the interstitial. The show callback sets the flag that
        // onResume reads. The reward callback stores the ad data that reportRaffle sends.
        rewardAd.initListener(
            { initInsertAd() },
            showListener = { _: ATAdInfo? -> rewardAdShown = true },
            onRewarded = { info: ATAdInfo?, trans_id: String, _: String ->
                adInfo = info
                transId = trans_id;
                AdEventReporter.reportGiftCoin(this@WheelActivity)
            },
            onRewardedAgain = { _, _, _ -> },
            closeListener = { },
        )
        rewardAd.loadAd(this, GroMoreAdConfig.getRewardId() ?: "", UserStore.getUserInfo()?.user_id.toString())
    }

    /**
     * The second callback reports the raffle 1000 ms after it fires, but only when a transId
     * exists. runLuckyDraw relies on this when it shows the interstitial instead of reporting
     * itself.
     */
    private fun initInsertAd(){
        insertAd.initListener(
            { },
            { postDelayed({
                if (transId.isNullOrEmpty()) {
                    PopTip.show(getString(R.string.reward_ad_not_complete))
                }else{
                    reportRaffle(false,false)
                }
            }, 1000L) },
            { info: ATAdInfo? -> recordAdRevenue(info, 3) },
        )
        insertAd?.loadAd(this, GroMoreAdConfig.getInsertId() ?: "")
    }

    internal fun playCustomAd() {
        val bundle = Bundle()
        val intent = Intent(context, VideoPlayActivity::class.java)
        // Missing adver fields are put into the extras as null.
        bundle.putString("play_url", userLottery.adver?.play_url)
        bundle.putString("click_url", userLottery.adver?.click_url)
        bundle.putString("tip", userLottery.adver?.tip)
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCodeSecondary)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are cleared before the activity goes away, so ad callbacks no longer reach it.
        rewardAd.clearAdListener();
        adBanner.destroyBanner()
        insertAd.clearListener();
        timer?.stop();
        tipHelper?.dismiss()
        countDownTimer?.stop()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so the draw runs once for each rewarded ad shown. The 100 ms
        // delay runs it after the resume finishes.
        if (rewardAdShown) {
            rewardAdShown = false
            postDelayed({ runLuckyDraw() }, 100L)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 自定义广告播放页返回后上报
            requestCode == requestCodeSecondary -> {
                reportRaffle(false,true);
            }
        }

    }


    private fun checkRapidTap(currentTime: Long) {
        val timeDiff = currentTime - lastTapTime
        if (timeDiff < lastTapInterval + 500 && timeDiff > lastTapInterval - 500) { // 允许一定的时间容差
            rapidTapCount++
        } else {
            rapidTapCount = 0 // 重置计数器
        }
        if (rapidTapCount > 3) { // 节奏相同的连续点击超过3次则封禁用户
            banWheelUser()
        }
        lastTapTime = currentTime
        lastTapInterval = timeDiff
    }

    internal fun startCountDown() {
        // Does nothing when no timer exists, so it must follow the timer's creation, as it does in
        // scheduleLuckyTime.
        countDownTimer?.let {
            it.setOnCountDownTimerListener(object : CountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining time is read as a UTC date. For example, 125000 ms shows as
                    // 00:02:05, and any time of 24 hours or more wraps around.
                    dataBinding.wheelTvLuckyTime.text = "下次抽奖时间: ${timeFormat?.format(Date(millisUntilFinished))}"
                }

                override fun onFinish() {
                    dataBinding.wheelTvLuckyTime.visibility = View.GONE;
                    // Resetting the end time lets rotateBefore accept the next tap, and the reward
                    // ad is preloaded for it.
                    promptTimestamp = 0L
                    if (!rewardAd.isReady()) {
                        rewardAd.loadAd(
                            this@WheelActivity,
                            GroMoreAdConfig.getRewardId() ?: "",
                            UserStore.getUserInfo()?.user_id.toString()
                        )
                    }
                }

                override fun onCancel() {
                }

            })
        }
    }


    internal fun handleRewardResult(result: ResultResponse) {
        // On a refused reply, the ad data is cleared so a later report cannot reuse this ad's
        // transId.
        if (!result.isSuccess) {
            PopTip.show( "网络开小差了，金币不见了。 Error: ${result.code},Info: ${result.msg}")
            adInfo = null;
            transId = "";
            return
        }
        // 解析API返回结果
        val userStatistics = result.data?.run {
            // Unparsable data is turned into null here instead of throwing, and null then shows
            // the failure dialog below.
            try {
                GsonFactory.getGson().fromJson<UserStatisticsResultBean>(
                    this,
                    object : TypeToken<UserStatisticsResultBean>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if(userStatistics == null){
            MessageDialog.show(
                getString(R.string.sweet_hint),
                "奖励发放失败,(raffleStatistics2/raffleStatisticsFail2)接口返回数据异常。",
                getString(R.string.ok)
            ).setCancelable(false)
            return
        }


        // 抽奖次数用完了
        if(userStatistics.available_num == 0){
            // Once the server reports zero spins left, every later tap is stopped in rotateBefore
            // for the rest of this activity's life.
            banned = true;
        }
        bannerState = userStatistics.available_num;
        LogUtils.dTag("wfx","抽奖机会222: ${bannerState}");
        refreshRemainCount()

        // The next countdown starts before adCounter is incremented and before adInfo is cleared.
        // The dialog callbacks below therefore see the new count: the third reward makes it 3 and
        // can show the interstitial.
        scheduleLuckyTime();
        adCounter++
        if (userStatistics.price > 0.0) {
            tipHelper?.show("恭喜你获得${userStatistics.price}个金币")
            AdEventReporter.reportCoin(coin = userStatistics.price.toInt())
            // 奖励弹窗
            DialogHelper.showCoinDialog(
                this,
                "恭喜你获得金币${userStatistics.price}",
                ensureCallback = {
                    // 点击弹窗确定后展示插屏
                    if (isRewardDue()) {
                        insertAd.show(this)
                    }
                    true
                }
            )
        }else{
            // A price of zero or less still shows a fixed 0.01 coin message and does not call
            // reportCoin.
            tipHelper?.show("恭喜你获得0.01个金币")
            DialogHelper.showCoinDialog(
                this,
                "恭喜你获得金币0.01",
                ensureCallback = {
                    // 点击弹窗确定后展示插屏
                    if (isRewardDue()) {
                        insertAd.show(this)
                    }
                    true
                }
            )
        }
        if (userStatistics.game_addiction_enable == 1) {
            // 防沉迷信息
            LogUtils.dTag("phh", "激励视频是否达标：${userStatistics.game_addiction_enable}")
            val params : JSONObject = JSONObject()
            runCatching {
                params.put("game_addiction_user_info", UserStore.getUserInfo()?.username)
            }
        }
        // Clearing here means each rewarded ad's transId is submitted with only one handled
        // result.
        adInfo = null;
        transId = "";
    }
}
