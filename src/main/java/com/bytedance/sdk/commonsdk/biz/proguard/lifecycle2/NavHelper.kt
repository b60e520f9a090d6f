/*
 * Wraps Navigation's pop and navigate calls for an activity's host view or a fragment. Both
 * navigate overloads look up the NavController and funnel into one private navigate, where the
 * double-tap guard sits. Pops are passed straight through with no guard.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation through the NavController of an activity's host view or of a fragment. A navigate
 * within interval ms of the previous one on the same controller is dropped (double taps).
 */
object NavHelper {

    fun popBackStack(activity: Activity, @IdRes viewId: Int, @IdRes popUpToId: Int, inclusive: Boolean) {
        // The boolean saying whether anything was popped is discarded.
        Navigation.findNavController(activity, viewId).popBackStack(popUpToId, inclusive)
    }

    fun popBackStack(fragment: Fragment, @IdRes popUpToId: Int, inclusive: Boolean) {
        // findNavController walks up from the fragment to its NavHostFragment and throws
        // IllegalStateException when there is none.
        NavHostFragment.findNavController(fragment).popBackStack(popUpToId, inclusive)
    }

    /**
     * Unlike the fragment overload, interval has no default here, so activity callers must pass
     * it.
     */
    fun navigate(
        activity: Activity,
        @IdRes viewId: Int,
        @IdRes resId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
        interval: Long,
    ) {
        navigate(Navigation.findNavController(activity, viewId), resId, args, navOptions, navigatorExtras, interval)
    }

    fun navigate(
        fragment: Fragment,
        @IdRes resId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
        interval: Long = 500L,
    ) {
        navigate(NavHostFragment.findNavController(fragment), resId, args, navOptions, navigatorExtras, interval)
    }

    private fun navigate(
        controller: NavController,
        resId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
        interval: Long,
    ) {
        // When the guard refuses, the navigate is dropped without notice to the caller.
        if (!controller.tryAcquire(interval)) return
        controller.navigate(resId, args, navOptions, navigatorExtras)
    }
}
