package com.tornebex.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tiamosu.fly.integration.ViewModelProviderFactory

/**
 * The owner's ViewModel of type VM, created on first use (with args for its constructor).
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.lazyViewModel(vararg args: Any): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, ViewModelProviderFactory(*args)).get(VM::class.java) }

/** Runs block with each value of liveData while the owner is at least started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this) { block(it) }
}
