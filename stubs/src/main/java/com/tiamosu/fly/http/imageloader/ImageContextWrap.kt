// Stand-in for the X-MVVMFly image loader (not served): what an image request is tied to.
package com.tiamosu.fly.http.imageloader

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Wraps a Fragment, Activity, View or Context; requests made through it follow that owner's
 * lifecycle (a plain Context: the application's).
 */
class ImageContextWrap(val owner: Any) {

    val context: Context
        get() = when (owner) {
            is Fragment -> owner.requireContext()
            is View -> owner.context
            is Context -> owner
            else -> throw IllegalArgumentException("Not an image owner: $owner")
        }

    fun requestManager(): RequestManager = when (owner) {
        is Fragment -> Glide.with(owner)
        is FragmentActivity -> Glide.with(owner)
        is Activity -> Glide.with(owner)
        is View -> Glide.with(owner)
        is Context -> Glide.with(owner)
        else -> throw IllegalArgumentException("Not an image owner: $owner")
    }
}

fun getImgCtxWrap(owner: Any): ImageContextWrap = ImageContextWrap(owner)
