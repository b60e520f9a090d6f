/*
 * Takes the same three arguments as onRewarded and ignores all of them.
 */
package com.pelritec.shiguang.ui.fragment

import com.anythink.core.api.ATAdInfo

private object AdRewardCallback : (ATAdInfo?, String, String) -> Unit {
    override fun invoke(info: ATAdInfo?, trans_id: String, unistr: String) {}
}
