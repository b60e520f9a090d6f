// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): a callback taking the body as text.
package com.tiamosu.fly.http.callback

abstract class StringCallback : Callback<String> {

    override fun convertResponse(response: okhttp3.Response): String? = response.body?.string()
}
