/*
 * Carries one exchange record (ids, exchanged value, recipient and delivery details, status,
 * quantity, timestamps and an optional nested good) across Android parcels. writeToParcel writes
 * the fields in a fixed order, and ExChangeMyItemBeanCreator reads them back in exactly that
 * order, so the two must always be edited together. The optional good is preceded by an int
 * presence flag, and its own fields are written inline into the same parcel.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker
import org.jetbrains.annotations.Nullable
import org.jetbrains.annotations.NotNull

@Keep
@TypeMarker
data class ExChangeMyItemBean(
    @NotNull
    val id:String="",
    @NotNull
    val userId:String="",
    val exchange_good_id:Int=0,
    val exchange_value:Double=0.0,
    @NotNull
    val user_address_id:String="",
    @NotNull
    val receive_name:String="",
    @NotNull
    val receive_address:String="",
    @NotNull
    val receive_tel:String="",
    @NotNull
    val delivery_name:String="",
    @NotNull
    val delivery_no:String="",
    val status:Int=0,
    val receive_number:Int=1,
    @NotNull
    val remark:String="",
    @NotNull
    val create_time:String="",
    @NotNull
    val update_time:String="",
    @Nullable
    val good:ExchangeMyGoodBean?=null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This sequence is the parcel layout. A field added, removed or moved here needs the same
     * change in createFromParcel, or every later value is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(userId)
            writeInt(exchange_good_id)
            writeDouble(exchange_value)
            writeString(user_address_id)
            writeString(receive_name)
            writeString(receive_address)
            writeString(receive_tel)
            writeString(delivery_name)
            writeString(delivery_no)
            writeInt(status)
            writeInt(receive_number)
            writeString(remark)
            writeString(create_time)
            writeString(update_time)
            // The flag tells the reader whether a good follows. With good == null, only 0 is
            // written and the reader returns null without reading further.
            if(good==null){
                writeInt(0)
            }else{
                writeInt(1)
                // The nested good's fields go straight into this parcel, after the flag, and
                // ExchangeMyGoodBean.CREATOR must consume exactly what is written here.
                good.writeToParcel(parcel,flags)
            }
        }
    }

    companion object{

        @JvmField
        @NotNull
        val CREATOR:Parcelable.Creator<ExChangeMyItemBean> =ExChangeMyItemBeanCreator()

    }

    class ExChangeMyItemBeanCreator:Parcelable.Creator<ExChangeMyItemBean>{

        override fun createFromParcel(parcel: Parcel): ExChangeMyItemBean {

            // Each readString()!! throws if a null string was stored. writeToParcel only ever
            // writes the non-null String properties, so this holds while both sides keep the same
            // order.
            return ExChangeMyItemBean(
                id = parcel.readString()!!,
                userId =parcel. readString()!!,
                exchange_good_id = parcel.readInt(),
                exchange_value = parcel.readDouble(),
                user_address_id = parcel.readString()!!,
                receive_name =parcel. readString()!!,
                receive_address =parcel. readString()!!,
                receive_tel = parcel.readString()!!,
                delivery_name = parcel.readString()!!,
                delivery_no = parcel.readString()!!,
                status = parcel.readInt(),
                receive_number = parcel.readInt(),
                remark = parcel.readString()!!,
                create_time = parcel.readString()!!,
                update_time = parcel.readString()!!,
                good =if(parcel.readInt()==0){
                    null
                }else{
                    // This reads from the current parcel position, right after the flag, so it
                    // picks up the good written by good.writeToParcel.
                    ExchangeMyGoodBean.CREATOR.createFromParcel(parcel)
                }
            )

        }

        /**
         * Returns a null-filled array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<ExChangeMyItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
