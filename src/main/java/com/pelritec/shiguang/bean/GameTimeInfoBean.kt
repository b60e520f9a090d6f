/*
 * Holds a pair of play-time strings and copies them through a Parcel, writing times and then
 * timestamp, and reading them back in that order.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

/**
 * 游戏时长数据
 */
@Keep
@TypeMarker
data class GameTimeInfoBean(
    val times: String = "",
    val timestamp: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTimeInfoBean> = object : Parcelable.Creator<GameTimeInfoBean> {
            // Both values are put back by position alone, since nothing in the Parcel names them.
            // Reversing the writes in writeToParcel would silently swap times and timestamp.
            override fun createFromParcel(parcel: Parcel) = GameTimeInfoBean(
                times = parcel.readString()!!,
                timestamp = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<GameTimeInfoBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(times)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int = 0
}
