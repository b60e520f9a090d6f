/*
 * Holds sign-in reward data and writes it to a Parcel in a fixed order: int, string, string, int,
 * int. That data is the day count, the amount, the reward range, the user's total days and today's
 * status.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class SignInfoBean(
    val qd_day: Int,// 签到天数
    val qd_price: String,// 金额
    val qd_txt: String,// 签到奖励金额区间
    val user_qd_day: Int,// 用户累积签到天数
    val user_qd_today: Int// 今日是否已签到
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(qd_day)
        parcel.writeString(qd_price)
        parcel.writeString(qd_txt)
        parcel.writeInt(user_qd_day)
        parcel.writeInt(user_qd_today)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignInfoBean> {
        /**
         * Reads must follow writeToParcel's order exactly, or string data would land in int
         * fields. The !! throws if a null string sits where qd_price or qd_txt is expected.
         */
        override fun createFromParcel(parcel: Parcel): SignInfoBean {
            return SignInfoBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
