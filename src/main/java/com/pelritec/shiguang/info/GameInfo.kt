package com.pelritec.shiguang.info

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The game configuration (Game/getGame) and, with name/game_icon/game_key/down_url, one row of the
 * game list (Game/getGameList). Ad statuses are 1 for on; countdowns are in minutes; raffle_cont is
 * the JSON list of the wheel's RewardBean prizes.
 */
@Keep
@Parcelize
data class GameInfo(
    val id: Long = 0,
    val name: String = "",
    val status: Int = 1,
    val game_key: String = "",
    val game_icon: String = "",
    val game_url: String = "",
    val game_bg: String = "",
    val game_hf_bg: String = "",
    val down_url: String = "",
    var coin_get_once: String = "0",
    val wx_appid: String = "",
    val wx_secert: String = "",
    val wx_qiye_id: String = "",
    val wx_qiye_kf: String = "",
    val wx_share_url: String = "",
    val is_full_game: Int = 0,
    val is_landscape: Int = 0,
    val ad_status: Int = 0,
    val game_ad_app_id: String = "",
    val game_app_name: String = "",
    val ad_incentive_video_status: Int = 0,
    val ad_incentive_video_code_id: String = "",
    val ad_open_screen_video_status: Int = 0,
    val ad_open_screen_video_code_id: String = "",
    val ad_plaque_status: Int = 0,
    val ad_plaque_code_id: String = "",
    val ad_banner_status: Int = 0,
    val ad_banner_code_id: String = "",
    val ad_full_screen_video_status: Int = 0,
    val ad_full_screen_video_code_id: String = "",
    val ad_plaque_status_duanju: Int = 0,
    val ad_plaque_code_id_duanju: String = "",
    val gonggao: String = "",
    val tixian_wx: Int = 0,
    val tixianrule: String = "",
    val tixian_price: String = "",
    val tixian_coin: String = "",
    val raffle_cont: String = "[]",
    val percent_sf_jlc: String = "80",
    val duanju_lock: Int = 3,
    val duanju_look: Int = 3,
    val game_unionfcm: String = "",
    val star_countdown: Int = 8,
    val over_countdown: Int = 15,
    val star_countdown2: Int = 8,
    val over_countdown2: Int = 15
) : Parcelable
