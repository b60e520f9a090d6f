/*
 * A cancel callback that does nothing.
 */
package com.pelritec.shiguang.utils

object ConfirmNoopCallback : () -> Unit {
    override fun invoke() = Unit
}
