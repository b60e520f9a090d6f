/*
 * Accepts a FragmentRedpkgBinding and does nothing with it when invoked.
 */
package com.pelritec.shiguang.ui.fragment

import com.pelritec.shiguang.databinding.FragmentRedpkgBinding

private object FragmentBindingCallback : (FragmentRedpkgBinding) -> Unit {
    override fun invoke(it: FragmentRedpkgBinding) {}
}
