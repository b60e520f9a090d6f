package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One row of Address/lists. */
@Keep
@Parcelize
data class AddressItemBean(
    val id: String = "",
    val receive_name: String = "",
    val receive_tel: String = "",
    val receive_address: String = "",
    val default_status: Int = 0
) : Parcelable
