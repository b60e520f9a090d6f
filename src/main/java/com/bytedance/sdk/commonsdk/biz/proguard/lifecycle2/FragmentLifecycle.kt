/*
 * Picks the lifecycle owner to observe with. For a Fragment whose view exists, that is the
 * fragment's view lifecycle owner; in every other case it is the receiver itself. Both properties
 * compute the same result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

@Deprecated(
    message = "Use lifecycleOwnerEx",
    replaceWith = ReplaceWith("lifecycleOwnerEx")
)
val LifecycleOwner.lifecycleOwner: LifecycleOwner
    get() = when (this) {
        is Fragment -> try {
            // viewLifecycleOwner throws IllegalStateException when the fragment has no view, such
            // as before onCreateView or after onDestroyView, so the fragment itself is used
            // instead.
            this.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            this
        }

        else -> this
    }

val LifecycleOwner.lifecycleOwnerEx: LifecycleOwner
    get() = if (this is Fragment) {
        try {
            this.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            this
        }
    } else {
        this
    }
