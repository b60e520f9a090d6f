/*
 * Three-argument callback taking reward-ad info and two strings; its body performs no action.
 */
package com.pelritec.shiguang.ui.activity

import com.anythink.core.api.ATAdInfo

object AdRewardInitCallback : (ATAdInfo?, String, String) -> Unit {

    override fun invoke(info: ATAdInfo?, trans_id: String, unistr: String) {
    }
}
