package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The invite income of User/getCoinlogDailiCount. */
@Keep
@Parcelize
data class InviteIncomeBean(val count: Int = 0, val coin: String = "0") : Parcelable
