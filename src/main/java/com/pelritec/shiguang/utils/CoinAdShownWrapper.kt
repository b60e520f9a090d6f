/*
 * Wraps a function as a callable object that passes each shown ad's info to it unchanged.
 */
package com.pelritec.shiguang.utils

import com.anythink.core.api.ATAdInfo

class CoinAdShownWrapper(private val onAdShown: (ATAdInfo) -> Unit) : (ATAdInfo) -> Unit {
    override fun invoke(adInfo: ATAdInfo) {
        onAdShown(adInfo)
    }
}
