package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A Douyin store link request for one good. */
@Keep
@Parcelize
data class DYStoreLinkBean(
    val detail_url: String = "",
    val ext: String = "",
    val share_type: List<Int> = emptyList()
) : Parcelable
