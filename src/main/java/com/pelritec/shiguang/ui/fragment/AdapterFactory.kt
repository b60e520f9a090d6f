/*
 * Builds a new RedpkgAdapter on each call, so callers never share one.
 */
package com.pelritec.shiguang.ui.fragment

import com.pelritec.shiguang.ui.adapter.RedpkgAdapter

internal object AdapterFactory : () -> RedpkgAdapter {
    override fun invoke(): RedpkgAdapter = RedpkgAdapter()
}
