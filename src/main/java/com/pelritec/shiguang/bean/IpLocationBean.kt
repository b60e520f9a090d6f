package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One item of the IP location look-up. */
@Keep
@Parcelize
data class IpLocationBean(
    val origip: String? = null,
    val origipquery: String? = null,
    val location: String? = null
) : Parcelable
