/*
 * Turns the WeChat-login page's four bound clicks into LiveData events: each onXClick handler sets
 * its matching field to the clicked view, and the page's observers react. Setting value runs on
 * the main thread, where click handlers are called.
 */
package com.pelritec.shiguang.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The WeChat-login page's clicks, bound by activity_wxlogin; each click posts an event the page
 * observes.
 */
class WxLoginViewModel : ViewModel() {

    /**
     * Each field is created lazily on first access, so an observer registered before any click and
     * a later click both use the same instance.
     */
    val changeCheckBoxState by lazy { MutableLiveData<View>() }
    val checkPrivacy by lazy { MutableLiveData<View>() }
    val wxLogin by lazy { MutableLiveData<View>() }
    val oneself by lazy { MutableLiveData<View>() }

    fun onChangeCheckBoxStateClick(view: View) {
        changeCheckBoxState.value = view
    }

    fun onCheckPrivacyClick(view: View) {
        checkPrivacy.value = view
    }

    fun onWxLoginClick(view: View) {
        wxLogin.value = view
    }

    fun onOneselfClick(view: View) {
        oneself.value = view
    }
}
