// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): the request builders the tree
// calls, handing on to OkHttp.
package com.tiamosu.fly.http

import com.tiamosu.fly.http.request.GetRequest
import com.tiamosu.fly.http.request.PostRequest
import com.tiamosu.fly.http.request.PutRequest
import okhttp3.OkHttpClient

object FlyHttp {

    /** The client every request is sent through; a request's timeOut is applied to a copy. */
    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()

    @JvmStatic
    fun get(url: String) = GetRequest(url)

    @JvmStatic
    fun post(url: String) = PostRequest(url)

    @JvmStatic
    fun put(url: String) = PutRequest(url)
}
