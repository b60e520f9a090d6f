// Stand-in for the X-MVVMFly data-binding module (not served): what a page inflates and binds.
package com.tiamosu.databinding.page

import android.util.SparseArray

/**
 * The layout a page inflates through DataBindingUtil, and the variables set on its binding.
 */
class DataBindingConfig(val layoutId: Int) {

    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, value: Any): DataBindingConfig {
        bindingParams.put(variableId, value)
        return this
    }
}
