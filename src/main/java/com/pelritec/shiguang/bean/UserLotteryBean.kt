/*
 * Both levels are parcelled by the Parcelize plugin; adver stays null unless an ad is given.
 */
package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A draw (Lottery/clickLottery): the prize and, for a self-run ad, the ad to show. */
@Keep
@Parcelize
data class UserLotteryBean(
    val lottery_key: String = "0",
    val lottery_name: String = "",
    val lottery_code: Int = 0,
    val ad_network_platform_name: String = "",
    val adver: Adver? = null
) : Parcelable {

    @Keep
    @Parcelize
    data class Adver(
        val play_url: String = "",
        val click_url: String = "",
        val tip: String = "",
        val ad_network_rit_id: String = "",
        val request_id: String = "",
        val req_bidding_type: Int = 0,
        val pre_ecpm: Double = 0.0,
        val trans_id: String = ""
    ) : Parcelable
}
