package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A signed Douyin store request: data is the JSON of the request bean. */
@Keep
@Parcelize
data class DYCommonBean(
    val app_id: String = "",
    val timestamp: Long = 0,
    val sign: String = "",
    val req_id: String = "",
    val data: String = ""
) : Parcelable
