/*
 * A zero-argument callback whose invoke body does nothing at all.
 */
package com.pelritec.shiguang.ui.fragment

private object RedPkgNoop : () -> Unit {
    override fun invoke() {}
}
