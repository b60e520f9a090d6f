package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The report of a lifted red packet (Lottery/raffleStatistics21). */
@Keep
@Parcelize
data class RaffleStatistics21Bean(
    val adType: String = "",
    val adUnitId: String = "",
    val reqid: String = "",
    val bidding: Int = 0,
    val ecpm: Double = 0.0,
    val adSource: String = "",
    val transId: String = "",
    val unistr: String = ""
) : Parcelable
