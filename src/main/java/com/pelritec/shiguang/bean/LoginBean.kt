package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Register (code login with a password); password is the MD5 hex of the typed password. */
@Keep
@Parcelize
data class LoginBean(
    val mobile: String = "",
    val password: String = "",
    val code: String = "",
    val gamekey: String = "",
    val device_id: String = "",
    val parent_id: Long = 0
) : Parcelable
