/*
 * Holds two lists of TeamDetailBean entries plus team counts and a text, and writes them all into
 * one Parcel. Each list is written as a size followed by its entries. createFromParcel reads each
 * size first, then that many entries, and then the trailing ints and string.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

@Keep
@TypeMarker
data class TeamBean(
    val zhi_users: MutableList<TeamDetailBean>,
    val jian_users: MutableList<TeamDetailBean>,
    val num_team: Int,
    val num_team_today: Int,
    val tixian_team: String
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(zhi_users.size)
        // Each entry is written inline through its own writeToParcel with no type header, so it
        // must be read back with TeamDetailBean.createFromParcel and not with readParcelable.
        zhi_users.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(jian_users.size)
        jian_users.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(num_team)
        parcel.writeInt(num_team_today)
        parcel.writeString(tixian_team)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamBean> {
        override fun createFromParcel(parcel: Parcel): TeamBean {
            return TeamBean(
                mutableListOf<TeamDetailBean>().apply {
                    val size = parcel.readInt()
                    // A size of 0 reads no entries; a size of 2 consumes exactly two entries
                    // before the next count.
                    repeat(size) {
                        add(TeamDetailBean.createFromParcel(parcel))
                    }
                },
                mutableListOf<TeamDetailBean>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(TeamDetailBean.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TeamBean?> {
            return arrayOfNulls(size)
        }
    }
}
