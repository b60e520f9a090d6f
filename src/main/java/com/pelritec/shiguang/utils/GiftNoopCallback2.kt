/*
 * A callback that does nothing when invoked.
 */
package com.pelritec.shiguang.utils

object GiftNoopCallback2 : () -> Unit {
    override fun invoke() = Unit
}
