/*
 * Pairs a label text with an int value and passes them through a Parcel, string first and then
 * int.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class StatusBean(val text: String, val value: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusBean> {
        override fun createFromParcel(parcel: Parcel): StatusBean {
            // The string is read before the int to match writeToParcel, and the !! throws if the
            // string slot holds null.
            return StatusBean(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<StatusBean?> {
            return arrayOfNulls(size)
        }
    }
}
