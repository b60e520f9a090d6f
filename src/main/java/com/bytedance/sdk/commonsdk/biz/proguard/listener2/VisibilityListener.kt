/*
 * Single callback that reports a true or false visibility change to its implementer.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener2

interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
