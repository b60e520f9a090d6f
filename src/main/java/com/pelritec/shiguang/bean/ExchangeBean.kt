/*
 * Carries an exchange request (good id, address id, quantity and exchange type) across Android
 * parcels. writeToParcel and ExchangeBeanCreator share one layout of two strings followed by two
 * ints, and any field change must be mirrored in both.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker
import org.jetbrains.annotations.NotNull

@Keep
@TypeMarker
data class ExchangeBean(
    @NotNull
    var exchange_good_id:String="",
    @NotNull
    val user_address_id:String="",
    var receive_number:Int=1,
    var exchange_type:Int=1

):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * There are no nullable fields, so no presence flags are written, only the four values in this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(exchange_good_id)
            writeString(user_address_id)
            writeInt(receive_number)
            writeInt(exchange_type)
        }
    }

    companion object{

        @JvmField
        @NotNull
        val CREATOR:Parcelable.Creator<ExchangeBean> =ExchangeBeanCreator()

    }

    class ExchangeBeanCreator:Parcelable.Creator<ExchangeBean>{

        override fun createFromParcel(parcel: Parcel): ExchangeBean {
            // The named arguments do not change the read order: each read takes the next value in
            // the order writeToParcel wrote it.
            return ExchangeBean(
                exchange_good_id = parcel.readString()!!,
                user_address_id = parcel.readString()!!,
                receive_number = parcel.readInt(),
                exchange_type = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExchangeBean?> {
            return arrayOfNulls(size)
        }
    }

}
