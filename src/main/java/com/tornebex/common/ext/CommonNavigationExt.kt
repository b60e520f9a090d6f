/*
 * Extension helpers that route page changes through NavHelper, either popping the back stack or
 * navigating to a destination with right-to-left slide animations. The activity entry points run
 * their work through lifecycleScope.launchWhenResumed, so it waits until the activity is resumed.
 * The fragment entry point navigates at once unless the fragment's state is already saved. Both
 * private helpers treat -1 as "no id".
 */
package com.tornebex.common.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.tornebex.common.R
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.fragments.CommonFragment
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2.NavHelper

/**
 * Description: 页面跳转辅助类
 */


private fun navigateActivity(
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    activity: CommonActivity,
    @IdRes viewId: Int,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    block: (NavOptions.Builder.() -> Unit),
    args: Bundle? = null,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L
) {
    // With resId -1 there is no destination, so the call can only pop; if popUpToId is also -1,
    // nothing happens at all.
    if (resId == -1) {// 没有目标页面
        if (popUpToId != -1) {//只有回退出栈
            // Pop-only calls build no NavOptions, so the slide animations, singleTop and the
            // caller's block are ignored here.
            NavHelper.popBackStack(activity, viewId, popUpToId, popUpToInclusive)
        }
    } else {// 有目标页面
        val builder = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
        if (popUpToId != -1) {
            builder.setPopUpTo(popUpToId, popUpToInclusive)
        }
        if (singleTop) {
            builder.setLaunchSingleTop(true)
        }
        // The caller's block runs after the defaults, so it can override the animations, popUpTo
        // or singleTop set above.
        block(builder)
        NavHelper.navigate(activity, viewId, resId, args, builder.build(), navigatorExtras, interval)
    }
}

fun CommonActivity.jumpActivity(
    block: () -> Unit
) {
    // The block is suspended until the activity reaches RESUMED; it is cancelled if the lifecycle
    // is destroyed first.
    lifecycleScope.launchWhenResumed {
        block()
    }
}

/**
 * viewId is passed to NavHelper alongside the activity, which the fragment overload does not need.
 * All other arguments are forwarded unchanged.
 */
fun CommonActivity.jumpFragment(
    @IdRes viewId: Int,
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
    args: Bundle? = null,
    block: (NavOptions.Builder.() -> Unit) = {}
) {
    lifecycleScope.launchWhenResumed {
        navigateActivity(
            resId,
            popUpToId,
            this@jumpFragment,
            viewId,
            popUpToInclusive,
            singleTop,
            block,
            args,
            navigatorExtras,
            interval
        )
    }
}


fun CommonFragment.jumpFragment(
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
    args: Bundle? = null,
    block: (NavOptions.Builder.() -> Unit) = {}
) {
    // For example, jumpFragment(popUpToId = X, popUpToInclusive = true) with the state not yet
    // saved calls popBackStack(this, X, true) immediately.
    if (isStateSaved == false) {//状态未保存时直接跳转，否则等到 resumed 后再跳转
        navigateFragment(resId, popUpToId, this, popUpToInclusive, singleTop, block, args, navigatorExtras, interval)
    } else {
        // Once the state is saved, the same call waits on the lifecycleScope of context until it
        // is resumed.
        context.lifecycleScope.launchWhenResumed {
            navigateFragment(
                resId,
                popUpToId,
                this@jumpFragment,
                popUpToInclusive,
                singleTop,
                block,
                args,
                navigatorExtras,
                interval
            )
        }
    }
}


private fun navigateFragment(
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    fragment: CommonFragment,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    block: (NavOptions.Builder.() -> Unit),
    args: Bundle? = null,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L
) {
    // Uses the same -1 rules as navigateActivity, but NavHelper receives the fragment instead of
    // an activity and viewId.
    if (resId == -1) {// 没有目标页面
        if (popUpToId != -1) {//只有回退出栈
            NavHelper.popBackStack(fragment, popUpToId, popUpToInclusive)
        }
    } else {// 有目标页面
        val builder = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)

        if (popUpToId != -1) {
            builder.setPopUpTo(popUpToId, popUpToInclusive)
        }
        if (singleTop) {
            builder.setLaunchSingleTop(true)
        }
        block(builder)
        NavHelper.navigate(fragment, resId, args, builder.build(), navigatorExtras, interval = interval)
    }
}
