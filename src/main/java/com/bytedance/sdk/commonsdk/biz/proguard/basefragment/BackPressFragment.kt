package com.bytedance.sdk.commonsdk.biz.proguard.basefragment

import androidx.fragment.app.Fragment

/**
 * A fragment that may take the back press before its activity does.
 */
abstract class BackPressFragment : Fragment() {

    /** Whether back presses go to this fragment (and its children). */
    open fun consumesBackPress(): Boolean = true
}
