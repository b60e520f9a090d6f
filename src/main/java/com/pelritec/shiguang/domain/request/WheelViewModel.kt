/*
 * Exposes one Boolean LiveData, created on first access and initially empty.
 */
package com.pelritec.shiguang.domain.request

import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

class WheelViewModel : CommonViewModel() {

    val DataLd by lazy { MutableLiveData<Boolean>() }
}
