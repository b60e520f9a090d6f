/*
 * Runs a daily check-in screen whose button first tries to play a reward ad and then signs in
 * through the repository. getSignList fills a four-column grid of signed and unsigned days and,
 * only when today is unsigned, starts loading the reward ad. The reward ad's load success starts
 * loading the interstitial, and showing the reward sets rewardPending. onResume then shows the
 * interstitial or signs directly, and each successful sign reloads the list so the grid and button
 * text refresh.
 */
package com.pelritec.shiguang.ui.activity

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import androidx.recyclerview.widget.GridLayoutManager
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.setup
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.GroMoreAdConfig
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.sign.PrivacyFlags
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.SignBean
import com.pelritec.shiguang.bean.SignInfoBean
import com.pelritec.shiguang.databinding.ActivitySignBinding
import com.pelritec.shiguang.taku.TaKuInsert
import com.pelritec.shiguang.taku.TaKuReward
import com.pelritec.shiguang.ui.adapter.SignAdapter
import com.pelritec.shiguang.ui.base.BaseActivity
import com.pelritec.shiguang.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

class SignActivity : BaseActivity() {
    // Set once the reward video has been shown; handled when the activity resumes
    private var rewardPending = false

    private val mBinding: ActivitySignBinding by OooO0OO { }
    private val mAdapter by lazy {
        SignAdapter()
    }
    private val adInsert: TaKuInsert by lazy {
        TaKuInsert()
    }
    private val adReward: TaKuReward by lazy {
        TaKuReward()
    }

    override fun initEvent() {
        super.initEvent()
        // If the reward ad is not ready, for example because adRewardInit returned early, the tap
        // signs at once without any ad.
        mBinding.activitySign.setDebounceClick {
            if (adReward.isReady())
                adReward.show(this@SignActivity)
            else
                sign()
        }
    }

    override fun initView(rootView: View?) {
        fillStatus(mBinding.activitySignTop)
        mBinding.activitySignBg.loadImage(System.getProperty("shiguang.images.url", "http://images.example/") + "1bd5014e5c6628f5f834fb09b5e20c71ee08455a.png")
        showBannerIfAllowed(mBinding.activitySignBanner)
        mBinding.activitySignRecycleview.setup(GridLayoutManager(this, 4), mAdapter)
        getSignList()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_sign)
    }

    private fun getSignList() {
        DataRepository.getInstance().fetchCheckIn(
            stringCallback {
                setOnResultChecked { result ->
                    if (!result.isSuccess) {
                        return@setOnResultChecked
                    }

                    // A parse exception is printed and treated like an empty body, so the list
                    // stays as it was.
                    val bean: SignInfoBean? = try {
                        GsonFactory.OooO0OO().fromJson(result.data, object : TypeToken<SignInfoBean>() {

                        }.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (bean == null) return@setOnResultChecked
                    val list = ArrayList<SignBean>()
                    // Once today is signed, the reward ad is never initialized, so later taps go
                    // straight to sign().
                    if (bean.user_qd_today > 0) {
                        mBinding.activitySign.text = "今日已签到"
                    } else {
                        adRewardInit()
                    }
                    // qd_txt holds one comma-separated label per day. With user_qd_day 3 and
                    // qd_day 7, labels 0 to 2 become signed items and labels 3 to 6 become
                    // unsigned ones.
                    val newList = bean.qd_txt.split(",")
                    repeat(bean.user_qd_day) {
                        list.add(SignBean(true, newList[it]))
                    }
                    for (index in bean.user_qd_day until bean.qd_day) {
                        list.add(SignBean(false, newList[index]))
                    }
                    mAdapter.setList(list)
                }
            }
        )
    }

    /**
     * Called only from the reward ad's loadSuccess, so the interstitial is loaded only after a
     * reward ad has loaded.
     */
    private fun initInsertAd() {
        adInsert.initListener(
            {
            },
            {
                // The second listener signs 100 ms later, so the check-in completes after the
                // interstitial has run.
                postDelayed(
                    r = {
                        sign()
                    },
                    delayMillis = 100L
                )
            },
            {
                // The third listener forwards its value to recordAdRevenue with type 3.
                recordAdRevenue(it, 3)
            }
        )
        adInsert.loadAd(this, GroMoreAdConfig.getInsertId().orEmpty())
    }

    /**
     * Every ad path ends here, whether the tap had no reward ad ready, no interstitial was loaded,
     * or the interstitial's second listener fired.
     */
    private fun sign() {
        DataRepository.getInstance().fetchTasks(
            stringCallback {
                setOnResultChecked { result ->
                    if (!result.isSuccess)
                        return@setOnResultChecked
                    // The response body is expected to be a bare integer giving the coins earned.
                    val gold: Int? = try {
                        GsonFactory.OooO0OO().fromJson(result.data, object : TypeToken<Int>() {

                        }.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (gold == null)
                        return@setOnResultChecked
                    PopTip.show("签到成功,获得${gold}金币")
                    // Reloading the list updates the grid and switches the button text, because
                    // user_qd_today should now be positive.
                    getSignList()
                }
            }
        )
    }

    private fun adRewardInit() {
        // The method returns before adding any listener when the reward config is not ready or the
        // user is blacklisted.
        if (!GroMoreAdConfig.isRewardReady() || PrivacyFlags.isBlackList()) return
        adReward.initListener(
            loadSuccess = {
                initInsertAd()
            },
            showListener = {
                rewardPending = true
            },
            onRewarded = { info, trans_id, unistr ->
            },
            onRewardedAgain = { info, trans_id, unistr ->
            }
        )
        // A missing user gives the string "null" as the user id, because toString is called on the
        // nullable value.
        adReward.loadAd(this, GroMoreAdConfig.getRewardId().orEmpty(), UserStore.getUserInfo()?.user_id.toString())
    }

    private fun showInsertOrSign() {
        if (adInsert.isAdReady()) {
            adInsert.show(this)
        } else {
            sign()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the reward video: show the interstitial if it is loaded, otherwise sign directly
        if (rewardPending) {
            rewardPending = false
            // Posting with a 100 ms delay lets the resume finish before another ad is shown over
            // this activity.
            postDelayed(
                r = {
                    showInsertOrSign()
                },
                delayMillis = 100L
            )
        }
    }

}
