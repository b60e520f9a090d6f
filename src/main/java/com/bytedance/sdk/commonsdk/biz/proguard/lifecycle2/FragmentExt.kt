/*
 * Reports whether a fragment is added to its host and not detached.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2

import androidx.fragment.app.Fragment

fun Fragment.isAlive(): Boolean {
    return isAdded && !isDetached
}
