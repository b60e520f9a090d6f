package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** An SMS code request; event is the flow the code is for (mobilelogin, verificationLogin, resetpwd, mobilebind). */
@Keep
@Parcelize
data class CodeBean(val mobile: String? = "", val event: String = "") : Parcelable
