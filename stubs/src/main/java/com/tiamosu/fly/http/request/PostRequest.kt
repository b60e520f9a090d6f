// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): POST.
package com.tiamosu.fly.http.request

import com.tiamosu.fly.http.request.base.BodyRequest

class PostRequest(url: String) : BodyRequest<PostRequest>(url) {
    override val method = "POST"
}
