/*
 * Holds one lottery draw result together with the ad impression data attached to it, and converts
 * it to and from a Parcel. writeToParcel emits fifteen values in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so both lists must change together.
 * lottery_count is kept as a String, while lottery_code is an Int.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class RaffleStatisticsBean(
    val lottery_key:String = "",
    val lottery_name:String = "",
    val lottery_count:String = "",
    val ad_network_platform_name:String = "",//广告平台名称
    val ad_network_rit_id:String  = "",//广告平台代码位id
    val request_id:String = "",//请求id
    val req_bidding_type:Int = 0,//广告竞价类型
    val pre_ecpm:Double = 0.0,//预估归一化ecpm
    val network_status:String = "",//联网状态
    val lottery_code:Int = 0,//抽奖结果代码
    val adnName:String = "",//广告渠道
    val trans_id:String  = "",//广告实例id
    val gdt_trans_id:String = "",//gdt广告实例id
    val unistr:String = "",//该次广告实例化唯一id
    val coin:Double = 0.0//食分券分值
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The wire layout is six strings, an int, a double, a string, an int, four strings, and a
     * trailing double (coin), which is the fifteenth value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.lottery_key)
        out.writeString(this.lottery_name)
        out.writeString(this.lottery_count)
        out.writeString(this.ad_network_platform_name)
        out.writeString(this.ad_network_rit_id)
        out.writeString(this.request_id)
        out.writeInt(this.req_bidding_type)
        out.writeDouble(this.pre_ecpm)
        out.writeString(this.network_status)
        out.writeInt(this.lottery_code)
        out.writeString(this.adnName)
        out.writeString(this.trans_id)
        out.writeString(this.gdt_trans_id)
        out.writeString(this.unistr)
        out.writeDouble(this.coin)
    }
    companion object CREATOR : Parcelable.Creator<RaffleStatisticsBean> {
        override fun createFromParcel(parcel: Parcel): RaffleStatisticsBean {
            // Each readString is forced non-null with !!, so a null string in the parcel throws
            // here; the trailing comma after the last argument is legal Kotlin.
            return RaffleStatisticsBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel code that reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<RaffleStatisticsBean?> {
            return arrayOfNulls(size)
        }
    }
}
