/*
 * Carries one ad-related statistics record with seven fields and moves it between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must list the fields in
 * the same order, because a Parcel stores values by position, not by name.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class RaffleStatistics23Bean(
    val ad_network_platform_name:String = "",//广告平台名称
    val ad_network_rit_id:String  = "",//广告平台代码位id
    val request_id:String = "",//请求id
    val req_bidding_type:Int = 0,//广告竞价类型
    val pre_ecpm:Double = 0.0,//预估归一化ecpm
    val adnName:String = "",//广告渠道
    val fu_type:Int = 0//复活类型
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is three strings, an int, a double, a string, then an int; inserting a field
     * anywhere shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.ad_network_platform_name)
        out.writeString(this.ad_network_rit_id)
        out.writeString(this.request_id)
        out.writeInt(this.req_bidding_type)
        out.writeDouble(this.pre_ecpm)
        out.writeString(this.adnName)
        out.writeInt(this.fu_type)
    }
    companion object CREATOR : Parcelable.Creator<RaffleStatistics23Bean> {
        override fun createFromParcel(parcel: Parcel): RaffleStatistics23Bean {
            // Arguments are positional and mirror the write order one to one; if any readString
            // returns null, the !! throws instead of using the empty-string default.
            return RaffleStatistics23Bean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt()

            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel code that reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<RaffleStatistics23Bean?> {
            return arrayOfNulls(size)
        }


    }
}
