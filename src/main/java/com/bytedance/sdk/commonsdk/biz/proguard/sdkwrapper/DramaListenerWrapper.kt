package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Detail-page listener handed to the drama SDK in place of the app's own one, which it keeps.
 */
class DramaListenerWrapper(@JvmField val dramaListener: IDJXDramaListener? = null) : IDJXDramaListener()
