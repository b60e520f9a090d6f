/*
 * Intercepts drama-home item clicks: runs the base handling first, logs the click at debug level,
 * then forwards it to the wrapped listener when one was given.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DramaHomeListenerWrapper(@JvmField val homeListener: IDJXDramaHomeListener? = null) : IDJXDramaHomeListener() {

    override fun onItemClick(data: DJXDrama?, extraParams: MutableMap<String, Any>?) {
        super.onItemClick(data, extraParams)
        WfxLog.debug("onItemClick: $data, $extraParams")
        homeListener?.onItemClick(data, extraParams)
    }
}
