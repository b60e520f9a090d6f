/*
 * Holds state that screens sharing this ViewModel can observe: the current user, the selected
 * address, game info and the direct and indirect invite-user lists. Each LiveData is created on
 * first access and starts empty.
 */
package com.pelritec.shiguang.domain.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelritec.shiguang.bean.AddressBean
import com.pelritec.shiguang.bean.TeamDetailBean
import com.pelritec.shiguang.info.GameInfo
import com.pelritec.shiguang.info.UserInfo

class SharedViewModel : ViewModel() {
    val userInfo by lazy { MutableLiveData<UserInfo>() }
    val selectedAddress by lazy {MutableLiveData<AddressBean>()}
    val gameInfo by lazy { MutableLiveData<GameInfo>() }
    val directInviteUsers by lazy { MutableLiveData<List<TeamDetailBean>>() }
    val indirectInviteUsers by lazy { MutableLiveData<List<TeamDetailBean>>() }
}
