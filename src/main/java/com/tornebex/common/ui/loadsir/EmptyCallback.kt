/*
 * Supplies the LoadSir empty-state layout and returns true from onReloadEvent, so LoadSir does not
 * forward taps on it to the reload listener.
 */
package com.tornebex.common.ui.loadsir

import android.content.Context
import android.view.View
import com.tornebex.common.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_loadsir_empty
    }

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }

}
