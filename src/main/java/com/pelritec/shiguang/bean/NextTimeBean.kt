package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The next allowed draw, epoch milliseconds (Lottery/countDown). */
@Keep
@Parcelize
data class NextTimeBean(val countdown: Long = 0) : Parcelable
