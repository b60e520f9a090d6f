/*
 * Carries one exchangeable item (id, name, image address) and flattens it into a Parcel.
 * writeToParcel writes id, name and image_url in that order, and CREATOR reads them back in the
 * same order.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

/**
 * 兑换物资
 */
@Keep
@TypeMarker
data class ExchangeMyGoodBean(
    val id: Int = 0,
    val name: String = "",
    val image_url: String = ""
) : Parcelable {
    companion object {
        /**
         * Must stay a static field named CREATOR, because Android reads that field to rebuild the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeMyGoodBean> = object : Parcelable.Creator<ExchangeMyGoodBean> {
            override fun createFromParcel(parcel: Parcel) = ExchangeMyGoodBean(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                image_url = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<ExchangeMyGoodBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(name)
        parcel.writeString(image_url)
    }

    override fun describeContents(): Int = 0
}
