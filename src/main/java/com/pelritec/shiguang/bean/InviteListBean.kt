package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One invited user of User/getReferrerList. */
@Keep
@Parcelize
data class InviteListBean(val username: String = "", val create_time: String = "") : Parcelable
