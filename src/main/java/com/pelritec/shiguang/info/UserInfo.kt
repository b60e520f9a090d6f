/*
 * Carries one user's account, coin, real-name, addiction-limit and raffle fields as a single
 * record that Android can pass between components through a Parcel.
 */
package com.pelritec.shiguang.info

import android.os.Parcelable
import androidx.annotation.Keep
import com.pelritec.shiguang.bean.AgentBean
import com.pelritec.shiguang.bean.StatusBean
import com.pelritec.shiguang.bean.TokenBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserInfo(
    val game_id: Long = 0,
    val name: String = "",
    val parent_id: Long = 0,
    val username: String = "",
    val image_url: String = "",
    val sex: String = "",
    var real_name: String = "",
    var card_no: String = "",
    val address: String = "",
    var realname_enable: Int = 0,
    val coin_agent: String = "",
    val coin_user: String = "",
    val coin: String = "",
    val coin_redeemed: String = "",
    val freeze_coin: String = "",
    val coin_today: String = "",
    val game_addiction_enable: Int = 0,
    val game_addiction_time: String = "",
    val is_white: Int = 0,
    val can_lottery: Int = 1,
    val status: StatusBean? = null,
    val user_id: Long = 0,
    val user_id_show: Long = 0,
    val token_data: TokenBean? = null,
    val agent: AgentBean? = null,
    val otherlevel:String = "",
    val raffle_open:Int = 0,
    val raffle_num:Int = 0,
    val raffle_num2:Int = 0,
    val star_countdown:Int = 8,
    val over_countdown:Int = 15,

    val star_countdown2:Int = 8,
    val over_countdown2:Int = 15
) : Parcelable
