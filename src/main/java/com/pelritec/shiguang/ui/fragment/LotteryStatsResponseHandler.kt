/*
 * Handles a lottery result for RedPkgFragment: it hides the loading view, parses the data into a
 * UserLotteryBean, stores it on the fragment and then shows the rewarded ad on the main thread, or
 * pops up a message on failure.
 */
package com.pelritec.shiguang.ui.fragment

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.pelritec.shiguang.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory
import java.lang.reflect.Type

class LotteryStatsResponseHandler(private val owner: RedPkgFragment) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        owner.hideLoading()
        // Success also needs this exact message text; a successful result with any other message
        // only shows that message as a tip.
        if (result.isSuccess && TextUtils.equals(result.msg, "点击成功")) {
            var parsed: Any? = null
            val data = result.data
            if (data != null) {
                // Parse failures are only logged; a missing bean fails below
                try {
                    val type: Type = UserLotteryTypeToken().type
                    parsed = GsonFactory.OooO00o.OooO0OO().fromJson(data, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null data field, a parse exception or a non-bean result all leave this null.
            val bean = parsed as? UserLotteryBean
            if (bean == null) {
                PopTip.show("数据解析失败")
                return
            }
            owner.lotteryBean = bean
            RxSchedulers.launchMain { owner.rewardAd.show(owner.hostActivity) }
        } else {
            PopTip.show(result.msg)
        }
    }
}
