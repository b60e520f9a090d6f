package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The agent level carried in UserInfo.agent. */
@Keep
@Parcelize
data class AgentBean(val id: Long = 0, val name: String = "", val level: Int = 0) : Parcelable
