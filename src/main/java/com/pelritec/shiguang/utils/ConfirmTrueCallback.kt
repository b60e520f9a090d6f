/*
 * An ensure callback that always returns true.
 */
package com.pelritec.shiguang.utils

object ConfirmTrueCallback : () -> Boolean {
    override fun invoke() = true
}
