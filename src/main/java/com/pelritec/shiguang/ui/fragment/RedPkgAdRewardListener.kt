/*
 * Passes each ad's info to the fragment's handleAdReward with the arguments 4 and false.
 */
package com.pelritec.shiguang.ui.fragment

import com.anythink.core.api.ATAdInfo

internal class RedPkgAdRewardListener(private val fragment: RedPkgFragment) : (ATAdInfo) -> Unit {
  override fun invoke(adInfo: ATAdInfo) {
    fragment.handleAdReward(adInfo, 4, false)
  }
}
