/*
 * Accepts a nullable shown-ad info and ignores it.
 */
package com.pelritec.shiguang.utils

import com.anythink.core.api.ATAdInfo

object CoinAdShownCallback : (ATAdInfo?) -> Unit {
    override fun invoke(adRate: ATAdInfo?) = Unit
}
