package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One invite rule row: a withdrawal amount and the reward for it. */
@Keep
@Parcelize
data class InviteRuleBean(val ruleTitle: Int = 0, var ruleReward: Int = 0) : Parcelable
