/*
 * Bundles four login strings (code, gamekey, device_id, userId) for passing through a Parcel:
 * writeToParcel writes them in declaration order, and the nested Creator, exposed as CREATOR,
 * reads them back in that order.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class WxLoginInfoBean(
    val code: String,
    val gamekey: String,
    val device_id: String,
    val userId: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // userId defaults to an empty string rather than null, so all four writes carry a value
        // that the !! reads in Creator accept.
        out.writeString(code)
        out.writeString(gamekey)
        out.writeString(device_id)
        out.writeString(userId)
    }

    class Creator : Parcelable.Creator<WxLoginInfoBean> {
        override fun createFromParcel(parcel: Parcel): WxLoginInfoBean {
            return WxLoginInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WxLoginInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
