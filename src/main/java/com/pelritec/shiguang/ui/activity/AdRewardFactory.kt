/*
 * Zero-argument function object returning a fresh TaKuReward every time it is invoked.
 */
package com.pelritec.shiguang.ui.activity

import com.pelritec.shiguang.taku.TaKuReward

object AdRewardFactory : () -> TaKuReward {

    override fun invoke(): TaKuReward {
        return TaKuReward()
    }
}
