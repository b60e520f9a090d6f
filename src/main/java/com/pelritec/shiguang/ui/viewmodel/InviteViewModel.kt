package com.pelritec.shiguang.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The page's back button, bound by its layout: a click posts [back], which the page observes. */
class InviteViewModel : ViewModel() {

    val back by lazy { MutableLiveData<View>() }

    fun onBackClick(view: View) {
        back.value = view
    }
}
