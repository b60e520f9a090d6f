package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Login with an SMS code. */
@Keep
@Parcelize
data class VerificationLoginBean(
    val mobile: String = "",
    val code: String = "",
    val gamekey: String = "",
    val device_id: String = "",
    val parent_id: Long = 0
) : Parcelable
