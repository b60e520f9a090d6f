// Stand-in for AgentWeb (not served): a WebView built into a parent view, with its lifecycle, its
// JavaScript objects and calls into the page's JavaScript.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class AgentWeb private constructor(val webView: WebView) {

    val webLifeCycle = WebLifeCycle()
    val jsInterfaceHolder = JsInterfaceHolder()
    val jsAccessEntrace = JsAccessEntrace()

    fun ready(): AgentWeb = this

    fun go(url: String?): AgentWeb {
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
        return this
    }

    inner class WebLifeCycle {
        fun onResume() = webView.onResume()
        fun onPause() = webView.onPause()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    inner class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        fun addJavaObject(name: String, obj: Any): JsInterfaceHolder {
            webView.addJavascriptInterface(obj, name)
            return this
        }
    }

    inner class JsAccessEntrace {
        /** Calls method(params…) in the page, each parameter passed as a JavaScript string. */
        fun quickCallJs(method: String, vararg params: String?) {
            val args = params.joinToString(",") { p ->
                if (p == null) "null" else "'" + p.replace("\\", "\\\\").replace("'", "\\'") + "'"
            }
            webView.evaluateJavascript("$method($args)", null)
        }
    }

    class Builder internal constructor(private val context: Context) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.params = params
        }

        /**
         * This stub returns the builder unchanged and adds no progress bar, unlike AgentWeb's
         * default indicator. The next two settings are ignored as well, so links to other apps go
         * through a plain WebViewClient.
         */
        fun useDefaultIndicator() = this

        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = this

        fun interceptUnkownUrl() = this

        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): AgentWeb {
            val web = WebView(context)
            web.settings.javaScriptEnabled = true
            web.settings.domStorageEnabled = true
            web.webViewClient = WebViewClient()
            parent?.addView(web, params ?: ViewGroup.LayoutParams(-1, -1))
            return AgentWeb(web)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)

        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment.requireActivity())
    }
}
