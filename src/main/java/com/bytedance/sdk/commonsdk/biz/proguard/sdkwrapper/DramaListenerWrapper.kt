package com.bytedance.sdk.commonsdk.biz.proguard.sdkwrapper

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Detail-page listener handed to the drama SDK in place of the app's own one (the SDK reports no
 * detail-page event to hand on).
 */
class DramaListenerWrapper(dramaListener: IDJXDramaListener?) : IDJXDramaListener()
