/*
 * A one-method interface, usable as a lambda, that returns a Boolean on back press.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.backpress

fun interface BackPressListener {
    fun onBackPressed(): Boolean
}
