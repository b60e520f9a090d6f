package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The answer to a reward report: the reward price and the draws left. */
@Keep
@Parcelize
data class UserStatisticsResultBean(
    val price: Double = 0.0,
    val available_num: Int = 0,
    val is_look: Int = 0,
    val game_addiction_enable: Int = 0
) : Parcelable
