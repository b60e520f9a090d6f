package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One function entry of the personal centre: a drawable and its label. */
@Keep
@Parcelize
data class DramaFunctionBean(val icon: Int = 0, val text: String = "") : Parcelable
