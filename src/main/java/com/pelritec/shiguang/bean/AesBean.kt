package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The body of an encrypted request: {"params": <AES cipher text>}. */
@Keep
@Parcelize
data class AesBean(val params: String = "") : Parcelable
