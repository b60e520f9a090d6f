package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The version answer (Version/getVersion). */
@Keep
@Parcelize
data class UpdateBean(
    val down_url: String = "",
    val version_code: Int = 0,
    val version_name: String = "",
    val is_force_update: Boolean = false,
    val size: Long = 0,
    val md5: String = "",
    val update_log: String = ""
) : Parcelable
