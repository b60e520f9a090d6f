/*
 * Holds a sign-in flag and a text and writes them to a Parcel; the CREATOR rebuilds the object by
 * reading the two values in the same order they were written.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class SignBean(val todaySign: Boolean, val signText: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, and any nonzero value is read back as true.
        parcel.writeInt(if (todaySign) 1 else 0)
        parcel.writeString(signText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignBean> {
        override fun createFromParcel(parcel: Parcel): SignBean {
            return SignBean(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignBean?> {
            return arrayOfNulls(size)
        }
    }
}
