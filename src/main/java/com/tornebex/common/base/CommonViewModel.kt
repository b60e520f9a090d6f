package com.tornebex.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.o000000.OooO00o

/**
 * Base view model: the page states it asks for, which a page that shows them observes.
 */
open class CommonViewModel : ViewModel() {

    private val uiState = MutableLiveData<OooO00o>()

    fun OooO00o(): LiveData<OooO00o> = uiState
}
