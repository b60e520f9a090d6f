/*
 * Handles a statistics response much like the start of rewardedCallBack. On success it parses
 * UserStatisticsResultBean and calls handleAdReward when is_look is 1. It changes neither
 * rewardPool nor the fragment's reward fields.
 */
package com.pelritec.shiguang.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.google.gson.reflect.TypeToken
import com.pelritec.shiguang.bean.UserStatisticsResultBean
import com.tiamosu.fly.integration.gson.GsonFactory

class RewardResultHandler(private val fragment: RedPkgFragment) : (ResultResponse) -> Unit {
  override fun invoke(result: ResultResponse) {
    if (result.isSuccess) {
      val bean = result.data?.let {
        try {
          val type = object : TypeToken<UserStatisticsResultBean>() {}.type
          GsonFactory.OooO0OO().fromJson<UserStatisticsResultBean>(it, type)
        } catch (e: Exception) {
          e.printStackTrace()
          null
        }
      }
      // A missing adInfo adds nothing to the pool.
      if (bean != null && bean.is_look == 1) {
        fragment.handleAdReward(fragment.adInfo, 0, true)
      }
    }
    // Reached after failed responses and parse errors as well.
    fragment.showLiftCoinDialog()
  }
}
