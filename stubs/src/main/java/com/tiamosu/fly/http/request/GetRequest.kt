// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): GET, its params in the query.
package com.tiamosu.fly.http.request

import com.tiamosu.fly.http.request.base.BaseRequest
import okhttp3.Request

class GetRequest(url: String) : BaseRequest<GetRequest>(url) {

    override fun buildRequest(builder: Request.Builder): Request = builder.url(urlWith(params)).get().build()
}
