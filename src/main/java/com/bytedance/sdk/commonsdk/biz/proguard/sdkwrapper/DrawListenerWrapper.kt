package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * Feed listener handed to the drama SDK in place of the app's own one, which it keeps.
 */
class DrawListenerWrapper(@JvmField val drawListener: IDJXDrawListener? = null) : IDJXDrawListener()
