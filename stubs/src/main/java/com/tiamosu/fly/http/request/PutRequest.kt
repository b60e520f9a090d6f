// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): PUT.
package com.tiamosu.fly.http.request

import com.tiamosu.fly.http.request.base.BodyRequest

class PutRequest(url: String) : BodyRequest<PutRequest>(url) {
    override val method = "PUT"
}
