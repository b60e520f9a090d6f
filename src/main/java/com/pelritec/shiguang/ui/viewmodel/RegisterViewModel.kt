package com.pelritec.shiguang.ui.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/** State of the form's layout: [showDel] shows the clear button of the phone field. */
class RegisterViewModel : ViewModel() {

    val showDel = ObservableBoolean(false)
}
