package com.pelritec.shiguang.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

/** The game list page's back button, bound by its layout. */
class GameListViewModel : CommonViewModel() {
    val back = MutableLiveData<Boolean>()

    fun onBackClick(view: View) {
        back.value = true
    }
}
