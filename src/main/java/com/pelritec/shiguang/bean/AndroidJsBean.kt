package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** What the H5 game is told when an ad closes. */
@Keep
@Parcelize
data class AndroidJsBean(val adName: String = "", val coin: String = "") : Parcelable
