package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A Douyin store goods page request. */
@Keep
@Parcelize
data class DYStoreBean(val page: Int = 1, val page_size: Int = 20) : Parcelable
