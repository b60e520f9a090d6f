package com.pelritec.shiguang.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.LuckyNumBean
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * Handles the lottery-count response. A failed response changes no activity state.
 */
class RequestUserLotteryStatisticsNumCallback(private val activity: WheelActivity) : Function1<ResultResponse, Unit> {
    override fun invoke(resultResponse: ResultResponse) {
        if (resultResponse.isSuccess) {
            val data = resultResponse.data
            var luckyNumBean: LuckyNumBean? = null
            if (data != null) {
                try {
                    luckyNumBean = GsonFactory.OooO0OO().fromJson(data, object : TypeToken<LuckyNumBean>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null or unparsable payload leaves luckyNumBean null, so no activity state changes.
            if (luckyNumBean == null) return
            activity.bannerState = luckyNumBean.available_num
            LogUtils.dTag("dev", "抽奖机会111: " + activity.bannerState)
            // Zero remaining chances marks the activity as banned before the count is shown.
            if (activity.bannerState == 0)
                activity.banned = true
            activity.refreshRemainCount()
        }
    }
}
