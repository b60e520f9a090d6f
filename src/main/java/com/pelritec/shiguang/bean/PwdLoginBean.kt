package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Password login; password is the MD5 hex of the typed password. */
@Keep
@Parcelize
data class PwdLoginBean(
    val mobile: String = "",
    val password: String = "",
    val device_id: String = "",
    val gamekey: String = "",
    val parent_id: Long = 0
) : Parcelable
