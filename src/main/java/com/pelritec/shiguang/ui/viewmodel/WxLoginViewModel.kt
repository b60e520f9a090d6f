package com.pelritec.shiguang.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

/** The WeChat login page's clicks, bound by its layout; each click posts one event. */
class WxLoginViewModel : CommonViewModel() {
    val changeCheckBoxState = MutableLiveData<Boolean>()
    val checkPrivacy = MutableLiveData<Boolean>()
    val wxLogin = MutableLiveData<Boolean>()
    val oneself = MutableLiveData<Boolean>()

    fun onChangeCheckBoxStateClick(view: View) {
        changeCheckBoxState.value = true
    }

    fun onCheckPrivacyClick(view: View) {
        checkPrivacy.value = true
    }

    fun onWxLoginClick(view: View) {
        wxLogin.value = true
    }

    fun onOneselfClick(view: View) {
        oneself.value = true
    }
}
