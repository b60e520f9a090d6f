package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The risk check answer; mark_code 1 means risky. */
@Keep
@Parcelize
data class RiskResponseBean(val mark_code: Int = 0) : Parcelable
