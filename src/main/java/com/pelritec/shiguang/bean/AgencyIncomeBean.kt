package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The income summary of User/getDistributionIncome (numbers as text). */
@Keep
@Parcelize
data class AgencyIncomeBean(
    val coin: String = "0",
    val coin_today: String = "0",
    val coin_yesterday: String = "0",
    val coin_all: String = "0"
) : Parcelable
