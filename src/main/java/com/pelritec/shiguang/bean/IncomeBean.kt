/*
 * Holds one income entry (a remark, a creation time and a coin amount) and copies it through a
 * Parcel in the order remark, create_time, coin.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

/**
 * 收益
 */
@Keep
@TypeMarker
data class IncomeBean(
    val remark: String = "",
    val create_time: String = "",
    val coin: Double = 0.0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeBean> = object : Parcelable.Creator<IncomeBean> {
            // readString()!! throws if it finds a null string. writeToParcel never writes one,
            // because both String fields are non-null.
            override fun createFromParcel(parcel: Parcel) = IncomeBean(
                remark = parcel.readString()!!,
                create_time = parcel.readString()!!,
                coin = parcel.readDouble()
            )
            override fun newArray(size: Int): Array<IncomeBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remark)
        parcel.writeString(create_time)
        parcel.writeDouble(coin)
    }

    override fun describeContents(): Int = 0
}
