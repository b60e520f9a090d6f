/*
 * Parcelable is written by hand: writeToParcel emits the seven fields in declaration order as int,
 * string, string, long, string, int, string, and CREATOR rebuilds the bean by reading the same
 * types in the same order into the constructor's positional arguments.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One invited user of the team answer (User/getTeamCount). TeamBean writes and reads it inline, so
 * the read order must mirror writeToParcel.
 */
@Keep
data class TeamDetailBean(
    val is_wx: Int = 0,
    val image_url: String = "",
    val name: String = "",
    val user_id_show: Long = 0,
    val create_time: String = "",
    val num_zhi: Int = 0,
    val tixian: String = "0"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_wx)
        parcel.writeString(image_url)
        parcel.writeString(name)
        parcel.writeLong(user_id_show)
        parcel.writeString(create_time)
        parcel.writeInt(num_zhi)
        parcel.writeString(tixian)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion instance is exposed as the static CREATOR field Android looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<TeamDetailBean> {
        /**
         * Each readString()!! throws if that slot holds null; the String fields are non-null, so
         * writeToParcel never writes one.
         */
        override fun createFromParcel(parcel: Parcel): TeamDetailBean {
            return TeamDetailBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TeamDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
