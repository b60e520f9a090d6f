package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One prize of the wheel (GameInfo.raffle_cont). */
@Keep
@Parcelize
data class RewardBean(val rewardIcon: String = "", val rewardName: String = "", val rewardKey: String = "0") : Parcelable
