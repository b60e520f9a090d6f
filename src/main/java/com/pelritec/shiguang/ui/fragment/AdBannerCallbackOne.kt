/*
 * A zero-argument callback whose invoke body does nothing at all.
 */
package com.pelritec.shiguang.ui.fragment

private object AdBannerCallbackOne : () -> Unit {
    override fun invoke() {}
}
