/*
 * An ensure callback that always returns true, so the coin dialog closes on every ensure click.
 */
package com.pelritec.shiguang.utils

object CoinDialogTrueCallback : () -> Boolean {
    override fun invoke() = true
}
