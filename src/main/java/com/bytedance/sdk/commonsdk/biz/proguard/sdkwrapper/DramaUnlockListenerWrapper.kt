/*
 * Handles episode unlock requests by confirming each one immediately as an ad unlock of lockSet
 * episodes, then logs the start and end events and passes them on to the optional wrapped
 * listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class DramaUnlockListenerWrapper(@JvmField val lockSet: Int, @JvmField val unlockListener: IDJXDramaUnlockListener? = null) : IDJXDramaUnlockListener {

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        // Custom ads use the interface's default behaviour, and the wrapped listener never
        // receives this event.
        super.showCustomAd(drama, callback)
    }

    override fun unlockFlowEnd(drama: DJXDrama, errCode: IDJXDramaUnlockListener.UnlockErrorStatus?, extraParams: Map<String, Any>?) {
        WfxLog.debug("unlockFlowEnd: $drama")
        unlockListener?.unlockFlowEnd(drama, errCode, extraParams)
    }

    override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, extraParams: Map<String, Any>?) {
        // Confirm the unlock right away, unlocking lockSet episodes by ad
        callback.onConfirm(DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false))
        WfxLog.debug("unlockFlowStart: $drama")
        // Forwarding happens after onConfirm, so the wrapped listener gets a callback that has
        // already been confirmed.
        unlockListener?.unlockFlowStart(drama, callback, extraParams)
    }
}
