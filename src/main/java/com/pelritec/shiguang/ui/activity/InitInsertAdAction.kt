/*
 * Zero-argument action object whose body does nothing when invoked.
 */
package com.pelritec.shiguang.ui.activity

object InitInsertAdAction : () -> Unit {
    override fun invoke() {
    }
}
