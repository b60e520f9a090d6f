/*
 * Describes one game in a list and copies it through a Parcel field by field. writeToParcel and
 * CREATOR walk all eight fields in one shared order that mixes strings and ints. Any field that is
 * added or moved must be changed in both places.
 */
package com.pelritec.shiguang.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.TypeMarker

/**
 * 游戏列表
 */
@Keep
@TypeMarker
data class GameListBean(
    val down_load: String = "",
    val reg_num_total: Int = 0,
    val name: String = "",
    val game_icon: String = "",
    val game_key: String = "",
    val score: Int = 0,
    val create_time: String = "",
    var isDownload: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameListBean> = object : Parcelable.Creator<GameListBean> {
            override fun createFromParcel(parcel: Parcel) = GameListBean(
                down_load = parcel.readString()!!,
                reg_num_total = parcel.readInt(),
                name = parcel.readString()!!,
                game_icon = parcel.readString()!!,
                game_key = parcel.readString()!!,
                score = parcel.readInt(),
                create_time = parcel.readString()!!,
                isDownload = when (parcel.readInt()) {
                    // The Boolean travels as an int. writeToParcel sends 1 or 0, and any value
                    // other than 0 reads back as true.
                    0 -> false
                    else -> true
                }
            )
            override fun newArray(size: Int): Array<GameListBean?> = arrayOfNulls(size)
        }
    }

    /**
     * isDownload is the only var, so its current value is what gets written last. The constructor
     * default of true is not used here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(down_load)
        parcel.writeInt(reg_num_total)
        parcel.writeString(name)
        parcel.writeString(game_icon)
        parcel.writeString(game_key)
        parcel.writeInt(score)
        parcel.writeString(create_time)
        parcel.writeInt(if (isDownload) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
