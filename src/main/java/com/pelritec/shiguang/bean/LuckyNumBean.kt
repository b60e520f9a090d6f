package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The draws left today (Lottery/raffleStatisticsNum). */
@Keep
@Parcelize
data class LuckyNumBean(val available_num: Int = 0) : Parcelable
