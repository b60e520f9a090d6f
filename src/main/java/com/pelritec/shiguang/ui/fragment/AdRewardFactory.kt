/*
 * Builds a new TaKuReward on each call, so callers never share one.
 */
package com.pelritec.shiguang.ui.fragment

import com.pelritec.shiguang.taku.TaKuReward

internal object AdRewardFactory : () -> TaKuReward {
    override fun invoke(): TaKuReward = TaKuReward()
}
