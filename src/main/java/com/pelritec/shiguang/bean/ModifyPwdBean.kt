package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Password reset; password is the MD5 hex of the new password. */
@Keep
@Parcelize
data class ModifyPwdBean(
    val mobile: String? = "",
    val code: String? = "",
    val password: String? = "",
    val gamekey: String = "",
    val device_id: String = ""
) : Parcelable
