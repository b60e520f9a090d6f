package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * Feed listener handed to the drama SDK in place of the app's own one (the SDK reports no feed
 * event to hand on).
 */
class DrawListenerWrapper(drawListener: IDJXDrawListener?) : IDJXDrawListener()
