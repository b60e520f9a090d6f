package com.pelritec.shiguang.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * An address or a withdrawal account to add (Address/add). The screens fill the receiver fields for
 * a postal address and account/type_no/type for a payment account.
 */
@Keep
@Parcelize
data class AddressBean(
    val receive_name: String = "",
    val receive_tel: String = "",
    val receive_address: String = "",
    val default_status: Int = 0,
    val province_id: String = "0",
    val city_id: String = "0",
    val account: String = "",
    val type_no: String = "",
    val address: String = "",
    val type: Int = 0
) : Parcelable
