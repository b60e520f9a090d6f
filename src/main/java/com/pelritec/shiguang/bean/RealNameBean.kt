package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** Real-name verification, named as in UserInfo. */
@Keep
@Parcelize
data class RealNameBean(val real_name: String? = "", val card_no: String? = "") : Parcelable
