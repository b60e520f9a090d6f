/*
 * Turns a next-time response into a countdown: it parses NextTimeBean, keeps its countdown in
 * promptTimestamp and, if that moment lies ahead, creates a one-second-tick
 * PausableCountDownTimer, shows the lucky-time label and starts it.
 */
package com.pelritec.shiguang.ui.activity

import android.view.View
import com.tornebex.common.data.bean.ResultResponse
import com.pelritec.shiguang.bean.NextTimeBean
import com.bytedance.sdk.commonsdk.biz.proguard.timer.PausableCountDownTimer
import com.tiamosu.fly.integration.gson.GsonFactory

class NextTimeCallback(
    val activity: WheelActivity
) : (ResultResponse) -> Unit {

    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            activity.apply {
                // A missing payload, parse error or null countdown returns early and leaves
                // promptTimestamp unchanged.
                promptTimestamp = it.data?.let { data ->
                    try {
                        GsonFactory.gson.fromJson<NextTimeBean>(data, NextTimeTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }?.countdown ?: return
                // countdown is an absolute epoch-millis time: 5000 ms ahead gives lastAdTime 5000,
                // about five ticks.
                lastAdTime = promptTimestamp - System.currentTimeMillis()
                if (lastAdTime > 0) {
                    countDownTimer = PausableCountDownTimer(lastAdTime, 1000L)
                    dataBinding.wheelTvLuckyTime.visibility = View.VISIBLE
                    startCountDown()
                    countDownTimer?.start()
                }
            }
        }
    }
}
