package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A Douyin store link answer: the password to paste into the Douyin app. */
@Keep
@Parcelize
data class DYStoreLinkResultBean(val dy_password: String = "") : Parcelable
