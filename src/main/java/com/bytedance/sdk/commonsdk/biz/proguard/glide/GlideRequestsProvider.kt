package com.bytedance.sdk.commonsdk.biz.proguard.glide

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.tiamosu.fly.http.imageloader.ImageContextWrap

/**
 * The app's GlideRequests. Its requests follow the application's lifecycle (always started), so
 * they run to their end whatever page asked for them.
 */
object GlideRequestsProvider {

    @Volatile
    private var requests: GlideRequests? = null

    private object AppLifecycle : Lifecycle {
        override fun addListener(listener: LifecycleListener) = listener.onStart()
        override fun removeListener(listener: LifecycleListener) {}
    }

    private object NoChildren : RequestManagerTreeNode {
        override fun getDescendants(): Set<RequestManager> = emptySet()
    }

    /** null when the context cannot be had. */
    fun getGlideRequests(imgCtxWrap: ImageContextWrap): GlideRequests? {
        requests?.let { return it }
        val app = try {
            imgCtxWrap.context.applicationContext
        } catch (e: RuntimeException) {
            return null
        }
        return synchronized(this) {
            requests ?: GlideRequests(Glide.get(app), AppLifecycle, NoChildren, app).also { requests = it }
        }
    }
}
