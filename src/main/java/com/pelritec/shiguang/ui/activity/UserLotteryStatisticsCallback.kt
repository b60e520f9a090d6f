/*
 * Handles the lottery click response: when the request succeeded with the exact message 点击成功, it
 * parses UserLotteryBean into activity.userLottery, then on the main thread rotates the wheel to
 * lottery_key and uploads app info asynchronously. Any other response shows its msg as a tip and
 * resets lotteryStatisticsRequested to false.
 */
package com.pelritec.shiguang.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.pelritec.shiguang.bean.UserLotteryBean
import com.pelritec.shiguang.utils.UserDeviceInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

class UserLotteryStatisticsCallback(val activity: WheelActivity) : (ResultResponse) -> Unit {

    override fun invoke(it: ResultResponse) {
        // initBanner runs on every response, before success is checked.
        activity.initBanner()
        // The message comparison is exact, and TextUtils.equals also accepts a null msg.
        if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
            // Stop here when the payload cannot be parsed
            it.data?.let { data ->
                try {
                    GsonFactory.gson.fromJson<UserLotteryBean>(data, UserLotteryStatusTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: return
            activity.userLottery = it.data?.let { data ->
                try {
                    GsonFactory.gson.fromJson<UserLotteryBean>(data, UserLotteryResultTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }!!
            RxSchedulers.launchMain {
                activity.dataBinding.wheelSurf.rotateTo(activity.userLottery.lottery_key.toInt())
                UserDeviceInfo.uploadLuckyAppInfoAsync(activity)
            }
        } else {
            PopTip.show(it.msg)
            activity.lotteryStatisticsRequested = false
        }
    }
}
