package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One exchangeable good of Good/lists. */
@Keep
@Parcelize
data class ExChangeItemBean(
    val id: Int = 0,
    val name: String = "",
    val image_url: String = "",
    val exchange_value: Double = 0.0
) : Parcelable
