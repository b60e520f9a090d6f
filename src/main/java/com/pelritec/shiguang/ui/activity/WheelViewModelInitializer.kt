/*
 * Supplies the WheelViewModel. ViewModelProvider returns the instance already kept in owner's
 * store, or builds one with a ViewModelProviderFactory made from the given arguments.
 */
package com.pelritec.shiguang.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.commonsdk.biz.proguard.o0OO00O.OooO00o
import com.pelritec.shiguang.domain.request.WheelViewModel
import com.tiamosu.fly.integration.ViewModelProviderFactory

class WheelViewModelInitializer(private val owner: ViewModelStoreOwner, private val arguments: Array<out Any>) :
    Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val viewModel = ViewModelProvider(owner, ViewModelProviderFactory(*arguments)).get(WheelViewModel::class.java)
        // The OooO00o() stream is observed only when the view model is a CommonViewModel and owner
        // implements the o0OO00O OooO00o type that WheelViewModelObserver calls into.
        if (viewModel is CommonViewModel && owner is OooO00o) {
            viewModel.OooO00o().observe(owner as LifecycleOwner, WheelViewModelObserver(owner))
        }
        return viewModel
    }
}
