package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The body of an encrypted statistics request, like AesBean: {"params": <AES cipher text>}. */
@Keep
@Parcelize
data class UserStatisticsAesBean(val params: String = "") : Parcelable
