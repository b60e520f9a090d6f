/*
 * Handles the risk check response: on success it parses RiskResponseBean and clears adReady, then
 * bans the user when mark_code is 1, restarts the reward flow if the reward ad is not ready, or
 * otherwise refreshes the remaining count.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.pelritec.shiguang.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

class CheckRiskCallback(val activity: WheelActivity) : (ResultResponse) -> Unit {

    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            // A null payload or a Gson exception gives a null bean, which takes the non-ban
            // branch.
            val bean = it.data?.let { data ->
                try {
                    GsonFactory.gson.fromJson<RiskResponseBean>(data, RiskResponseTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Cleared on every successful response, whichever branch follows.
            activity.adReady = false
            if (bean?.mark_code == 1) {
                activity.banWheelUser()
            } else {
                if (!activity.rewardAd.isReady()) {
                    activity.startRewardFlow(true)
                } else {
                    activity.refreshRemainCount()
                }
            }
        }
    }
}
