package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One Douyin store good; prices in fen, coupon_price 0 when there is no coupon. */
@Keep
@Parcelize
data class DYStoreResultItemBean(
    val detail_url: String = "",
    val ext: String = "",
    val cover: String = "",
    val title: String = "",
    val price: Int = 0,
    val coupon_price: Int = 0,
    val sales: Int = 0
) : Parcelable
