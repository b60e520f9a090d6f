package com.pelritec.shiguang.ui.viewmodel

import androidx.databinding.ObservableBoolean
import com.tornebex.common.base.CommonViewModel

/** The register page's state: showDel shows the clear button of the phone field. */
class RegisterViewModel : CommonViewModel() {
    val showDel = ObservableBoolean(false)
}
