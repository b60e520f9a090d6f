/*
 * Parcelable holder for one token string, which defaults to empty.
 */
package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TokenBean(val token: String = "") : Parcelable
