/*
 * Chooses the ad to show: a non-empty ad_network_platform_name on userLottery triggers
 * playCustomAd, otherwise the reward ad is shown.
 */
package com.pelritec.shiguang.ui.activity

class RotateEndAction(val activity: WheelActivity) : () -> Unit {

    override fun invoke() {
        if (activity.userLottery.ad_network_platform_name.isNotEmpty()) {
            activity.playCustomAd()
        } else {
            activity.rewardAd.show(activity)
        }
    }
}
