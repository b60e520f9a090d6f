/*
 * Handles the raffle-click response. A success with the expected message is parsed twice into
 * UserLotteryBean and stored on WheelActivity.userLottery. The isNotGroMoreAd flag then chooses
 * between playing a custom ad, showing a no-ad dialog and reporting the raffle at once. Any other
 * response only shows its message.
 */
package com.pelritec.shiguang.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.pelritec.shiguang.R
import com.pelritec.shiguang.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.integration.gson.GsonFactory

class StatisticalRaffleResultCallback(private val activity: WheelActivity, private val isNotGroMoreAd: Boolean) :
    Function1<ResultResponse, Unit> {
    override fun invoke(resultResponse: ResultResponse) {
        // Both the success flag and an exact match on the message text are required, so a success
        // with any other message also goes to the PopTip below.
        if (resultResponse.isSuccess && TextUtils.equals(resultResponse.msg, "点击成功")) {
            // First parse only checks that the payload is a valid lottery record
            val json = resultResponse.data
            var checked: UserLotteryBean? = null
            if (json != null) {
                try {
                    checked = GsonFactory.OooO0OO().fromJson(json, UserLotteryCheckType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // An absent or unparsable payload stops here without touching the activity or showing
            // anything.
            if (checked == null) {
                return
            }
            val data = resultResponse.data
            var userLottery: UserLotteryBean? = null
            if (data != null) {
                try {
                    userLottery = GsonFactory.OooO0OO().fromJson(data, UserLotteryDataType().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            activity.userLottery = userLottery!!
            // The follow-up is handed to RxSchedulers.launchMain only after userLottery has been
            // assigned.
            RxSchedulers.launchMain {
                if (isNotGroMoreAd) {
                    // With the flag set, a non-empty ad_network_platform_name plays the custom ad.
                    // An empty one shows a non-cancelable notice whose OK button reports the
                    // raffle instead.
                    if (activity.userLottery.ad_network_platform_name.isNotEmpty()) {
                        activity.playCustomAd()
                    } else {
                        MessageDialog.show(
                            activity.getString(R.string.sweet_hint),
                            activity.getString(R.string.notAd_hint),
                            activity.getString(R.string.know)
                        )
                            .setOkButtonClickListener { baseDialog, v ->
                                activity.reportRaffle(isNotGroMoreAd, false)
                                false
                            }
                            .setCancelable(false)
                    }
                } else {
                    // Without the flag no ad step happens and the raffle is reported at once. Both
                    // reportRaffle calls pass false as the second argument.
                    activity.reportRaffle(isNotGroMoreAd, false)
                }
            }
        } else {
            PopTip.show(resultResponse.msg)
        }
    }
}
