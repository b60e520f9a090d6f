// Stand-in for LoadSir (not served): the entry that wraps a view in a LoadService.
package com.kingja.loadsir.core

import android.view.View

class LoadSir private constructor() {

    fun register(target: View): LoadService<Any> = LoadService(target)

    companion object {
        private val default = LoadSir()

        @JvmStatic
        fun getDefault(): LoadSir = default
    }
}
