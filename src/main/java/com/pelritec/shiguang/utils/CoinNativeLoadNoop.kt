/*
 * A load-failure callback that does nothing when a native ad fails to load.
 */
package com.pelritec.shiguang.utils

object CoinNativeLoadNoop : () -> Unit {
    override fun invoke() = Unit
}
