package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One red-packet row; bannerAdPos is the banner index for type 2, else -1. */
@Keep
@Parcelize
data class RedpkgBean(
    val type: Int = 0,
    val avatar: Int = 0,
    val name: String = "",
    val message: String = "",
    val bannerAdPos: Int = -1
) : Parcelable
