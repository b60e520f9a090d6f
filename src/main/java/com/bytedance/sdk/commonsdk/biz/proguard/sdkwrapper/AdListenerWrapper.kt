/*
 * Passes each ad callback of the drama SDK on to the listener it wraps, unchanged and with the
 * same map object. When no listener was given, every callback does nothing beyond its log line.
 * Only the request, request-failure and reward-verify events write to the debug log; the other
 * callbacks pass straight through without logging.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * Logs the drama SDK's ad events and hands each on to the wrapped listener.
 */
class AdListenerWrapper(private val adListener: IDJXAdListener?) : IDJXAdListener() {

    /**
     * The whole event map is logged here, so the log line shows every request parameter the SDK
     * sends.
     */
    override fun onDJXAdRequest(map: MutableMap<String, Any>?) {
        WfxLog.debug("onDJXAdRequest: $map")
        // With no wrapped listener, the event stops here after the log line.
        adListener?.onDJXAdRequest(map)
    }

    override fun onDJXAdRequestSuccess(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdRequestSuccess(map)
    }

    override fun onDJXAdRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
        // Only the code and message are logged for a failure; the map is still handed on in full.
        WfxLog.debug("onDJXAdRequestFail: $code, $msg")
        adListener?.onDJXAdRequestFail(code, msg, map)
    }

    override fun onDJXAdFillFail(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdFillFail(map)
    }

    override fun onDJXAdShow(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdShow(map)
    }

    override fun onDJXAdClicked(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdClicked(map)
    }

    override fun onDJXAdPlayStart(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdPlayStart(map)
    }

    override fun onDJXAdPlayPause(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdPlayPause(map)
    }

    override fun onDJXAdPlayContinue(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdPlayContinue(map)
    }

    override fun onDJXAdPlayComplete(map: MutableMap<String, Any>?) {
        adListener?.onDJXAdPlayComplete(map)
    }

    override fun onRewardVerify(map: MutableMap<String, Any>?) {
        // Reward verification is logged with its map, like the request event.
        WfxLog.debug("onRewardVerify: $map")
        adListener?.onRewardVerify(map)
    }

    override fun onSkippedVideo(map: MutableMap<String, Any>?) {
        adListener?.onSkippedVideo(map)
    }
}
