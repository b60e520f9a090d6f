/*
 * Holds one play-time record for a user on a date and passes it through a Parcel. The write and
 * read sequences must match type by type: int, long, string, long. Reading a long where an int was
 * written would shift every later field.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

/**
 * 游戏时长数据
 */
@Keep
@TypeMarker
data class GameTimeBean(
    val id: Int,
    val user_id: Long,
    val date: String,
    val times: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTimeBean> = object : Parcelable.Creator<GameTimeBean> {
            override fun createFromParcel(parcel: Parcel) = GameTimeBean(
                id = parcel.readInt(),
                user_id = parcel.readLong(),
                date = parcel.readString()!!,
                times = parcel.readLong()
            )
            override fun newArray(size: Int): Array<GameTimeBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(user_id)
        parcel.writeString(date)
        parcel.writeLong(times)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
}
