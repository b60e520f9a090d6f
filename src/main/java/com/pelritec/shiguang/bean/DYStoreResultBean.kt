package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A Douyin store goods page. */
@Keep
@Parcelize
data class DYStoreResultBean(val products: MutableList<DYStoreResultItemBean> = mutableListOf()) : Parcelable
