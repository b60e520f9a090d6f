// Stand-in for the X-MVVMFly data-binding module (not served): the delegates that hand a page the
// binding of the layout it inflated. Each is lazy and runs its block once, on first access.
package com.tiamosu.databinding.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1

/** The binding of a page's root view: the one DataBindingUtil made, else T.bind(root). */
@PublishedApi
internal fun <T : ViewDataBinding> bindingOf(root: View, cls: Class<T>): T {
    DataBindingUtil.getBinding<T>(root)?.let { return it }
    @Suppress("UNCHECKED_CAST")
    return cls.getMethod("bind", View::class.java).invoke(null, root) as T
}

@PublishedApi
internal fun Activity.pageRoot(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

@PublishedApi
internal inline fun <T> once(crossinline get: () -> T, noinline block: (T) -> Unit): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { get().also(block) }

// Activity pages

inline fun <reified T : ViewDataBinding> Activity.OooO0OO(noinline block: (T) -> Unit = {}): Lazy<T> =
    once({ bindingOf(pageRoot(), T::class.java) }, block)

inline fun <reified T : ViewDataBinding> Activity.binding(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0OO(block)

inline fun <reified T : ViewDataBinding> Activity.activityDataBinding(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0OO(block)

inline fun <reified T : ViewDataBinding> Activity.defaultActivityDataBinding(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0OO(block)

inline fun <reified T : ViewDataBinding> Activity.dataBinding(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0OO(block)

inline fun <reified T : ViewDataBinding> Activity.viewBinding(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0OO(block)

inline fun <reified T : ViewDataBinding> Activity.viewBindings(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0OO(block)

/** Binds the page's root with the given binder (e.g. XxxBinding::bind). */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Activity.activityBinding(bind: (View) -> T): Lazy<T> =
    once({ DataBindingUtil.getBinding<ViewDataBinding>(pageRoot()) as T? ?: bind(pageRoot()) }, {})

// Fragment pages (the binding of the fragment's view)

inline fun <reified T : ViewDataBinding> Fragment.OooO0oO(noinline block: (T) -> Unit = {}): Lazy<T> =
    once({ bindingOf(requireView(), T::class.java) }, block)

inline fun <reified T : ViewDataBinding> Fragment.dataBinding(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0oO(block)

inline fun <reified T : ViewDataBinding> Fragment.viewBinding(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0oO(block)

inline fun <reified T : ViewDataBinding> Fragment.reflectView(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0oO(block)

inline fun <reified T : ViewDataBinding> Fragment.bindingDelegateFactory(noinline block: (T) -> Unit = {}): Lazy<T> =
    OooO0oO(block)

/** Binds the fragment's view with the given binder function (XxxBinding::bind). */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Fragment.dataBinding(bind: KFunction1<View, T>): Lazy<T> =
    once({ DataBindingUtil.getBinding<ViewDataBinding>(requireView()) as T? ?: bind(requireView()) }, {})
