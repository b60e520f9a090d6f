package com.tornebex.common.ext

import android.content.Context
import android.view.View
import com.kingja.loadsir.core.Transport

/**
 * Makes a state page take the touches meant for the content beneath it.
 */
class LoadSirTransport : Transport {
    override fun order(context: Context, view: View) {
        view.isClickable = true
    }
}
