package com.pelritec.shiguang.ui.viewmodel

import androidx.databinding.ObservableBoolean
import com.tornebex.common.base.CommonViewModel

/** The login page's state: showDel shows the clear button of the phone field. */
class LoginViewModel : CommonViewModel() {
    val showDel = ObservableBoolean(false)
}
