/*
 * Recheck handler: on a successful response it parses RiskResponseBean and bans the wheel user
 * when mark_code equals 1, leaving ad state and reward flow untouched.
 */
package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.pelritec.shiguang.bean.RiskResponseBean
import com.tiamosu.fly.integration.gson.GsonFactory

class CheckRiskedResultCallback(val activity: WheelActivity) : (ResultResponse) -> Unit {

    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            // Missing data or a parse error yields null, so no ban follows.
            val bean = it.data?.let { data ->
                try {
                    GsonFactory.gson.fromJson<RiskResponseBean>(data, RiskRecheckTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (bean?.mark_code == 1) {
                activity.banWheelUser()
            }
        }
    }
}
