/*
 * Invite tab. Four debounced buttons open the invite, income and team screens or a WeChat customer
 * service chat. A list of withdrawal rules is filled from the shared game info, and only the first
 * time the fragment becomes visible. Back presses go through onBackPressed, which hands over to
 * BackPressHelper only on a second press within 3000 ms.
 */
package com.pelritec.shiguang.ui.fragment

import kotlin.math.roundToInt
import com.bytedance.sdk.commonsdk.biz.proguard.click.setDebounceClick
import android.content.Intent
import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornebex.common.ext.setup
import com.bytedance.sdk.commonsdk.biz.proguard.backpress.BackPressListener
import com.bytedance.sdk.commonsdk.biz.proguard.sign.BackPressHelper
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.InviteRuleBean
import com.pelritec.shiguang.config.Config
import com.pelritec.shiguang.databinding.FragmentInviteBinding
import com.pelritec.shiguang.ui.activity.IncomeActivity
import com.pelritec.shiguang.ui.activity.MNInviteActivity
import com.pelritec.shiguang.ui.activity.TeamActivity
import com.pelritec.shiguang.ui.adapter.InviteRuleAdapter
import com.pelritec.shiguang.ui.base.BaseFragment
import com.kongzue.dialogx.dialogs.PopTip
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.bindingDelegateFactory
import com.tiamosu.databinding.page.DataBindingConfig

/**
 * 邀请
 */
class InviteFragment : BaseFragment(), BackPressListener {
    private val mBinding by bindingDelegateFactory<FragmentInviteBinding> {}

    private val mAdapter by lazy {
        InviteRuleAdapter()
    }

    /**
     * Set on the first visible call to setUserVisibleHint, so the list is set up and filled only
     * once. It is never reset.
     */
    private var isDataLoaded: Boolean = false

    /**
     * Starts at 0. The first press is therefore measured against time since boot and shows the
     * hint once the device has been up for more than 3000 ms.
     */
    private var lastBackPressTime: Long = 0L

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_invite)
    }

    override fun initData() {
    }

    override fun initEvent() {
        super.initEvent()

        mBinding.fragmentInvite.setDebounceClick {
            startActivity(Intent(requireAppActivity(), MNInviteActivity::class.java))
        }
        mBinding.fragmentInviteIncome.setDebounceClick {
            startActivity(Intent(requireAppActivity(), IncomeActivity::class.java))
        }
        mBinding.fragmentInviteService.setDebounceClick {
            // If the installed WeChat is below the required API level, the click does nothing.
            val wxAPI = WXAPIFactory.createWXAPI(context, Config.wxAppId)
            // 微信版本需支持企业微信客服会话
            if (wxAPI.wxAppSupportAPI >= 671090490) {
                // Both values come from the current gameInfo and are null if it has not loaded
                // yet.
                val req = WXOpenCustomerServiceChat.Req().apply {
                    corpId = sharedViewModel.gameInfo.value?.wx_qiye_id
                    url = sharedViewModel.gameInfo.value?.wx_qiye_kf
                }
                wxAPI.sendReq(req)
            }
        }
        mBinding.fragmentInviteTeam.setDebounceClick {
            startActivity(Intent(requireAppActivity(), TeamActivity::class.java))
        }
    }

    /**
     * Back needs two presses. A press more than 3000 ms after the last hint shows the hint and
     * consumes the event. A press within 3000 ms falls through to BackPressHelper's default.
     */
    override fun onBackPressed(): Boolean {
        val currentTimeMillis = SystemClock.elapsedRealtime() // 系统开机到现在的时间（包含深度睡眠的时间）
        return if (currentTimeMillis - lastBackPressTime > 3000) {
            lastBackPressTime = currentTimeMillis
            PopTip.show(getString(R.string.again_back_hint))
            true
        } else {
            BackPressHelper.handleBackPress(this)
        }
    }

    override fun setUserVisibleHint(userVisible: Boolean) {
        super.setUserVisibleHint(userVisible)
        if (!userVisible || isDataLoaded) return
        isDataLoaded = true

        mBinding.fragmentInviteRv.setup(LinearLayoutManager(context), mAdapter)

        val rewardListBean = mutableListOf<InviteRuleBean>()
        // tixian_price is a comma-separated list, and each entry becomes one rule with reward 0.
        // toInt throws on a blank or non-numeric entry, such as one left by a trailing comma.
        sharedViewModel.gameInfo.value?.tixian_price?.split(",")?.forEach {
            rewardListBean.add(InviteRuleBean(it.toInt(), 0))
        }

        // tixian_coin entries are matched to the rules by position, divided by 10 and rounded. For
        // example, "123" gives 12 and "25" gives 3, because 2.5 rounds up.
        sharedViewModel.gameInfo.value?.tixian_coin?.split(",")?.toList()?.forEachIndexed { index, item ->
            rewardListBean[index].ruleReward = (item.toInt() / 10.0).roundToInt()
        }

        mAdapter.setList(rewardListBean)
    }
}
