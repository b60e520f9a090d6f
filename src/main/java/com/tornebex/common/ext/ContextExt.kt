package com.tornebex.common.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The activity of a lifecycle owner: an activity itself, a fragment's host (null once detached).
 */
@JvmName("contextOf")
fun LifecycleOwner.getContext(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is Fragment -> activity
    else -> null
}

val LifecycleOwner.context: FragmentActivity?
    get() = getContext()
