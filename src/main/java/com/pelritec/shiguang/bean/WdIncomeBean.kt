/*
 * Holds one income record and makes it Parcelable by hand: writeToParcel writes the four fields in
 * a fixed order, and the nested Creator rebuilds them in that same order. The framework reaches
 * the Creator through the static CREATOR field.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class WdIncomeBean(
    val status: Int = 0,
    val create_time: String = "",
    val remark: String = "",
    val exchange_price: Double = 0.0,
) : Parcelable {
    class Creator : Parcelable.Creator<WdIncomeBean> {
        override fun createFromParcel(parcel: Parcel): WdIncomeBean {
            // Positional reads must mirror writeToParcel (int, string, string, double); changing
            // the order on one side only misreads every later field.
            return WdIncomeBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<WdIncomeBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(status)
        out.writeString(create_time)
        out.writeString(remark)
        out.writeDouble(exchange_price)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
