/*
 * Runs NetUtils against a local HTTP server and Robolectric's connectivity shadow. The server
 * starts on a free port when the test instance is built and answers app-market searches with two
 * entries. lookUp points the shiguang.hwmarket.url system property at that server, starts the
 * look-up and pumps the main looper until the callback fires or five seconds pass. stop shuts the
 * server and clears the property after each test. networkTypeNames swaps the shadow's active
 * network info and checks the resulting type name.
 */
package com.tornebex.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.InetSocketAddress
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class NetUtilsTest {

    /** AppGallery's search: for "uri=searchApp|<url-encoded name>", two apps whose packages are made from the name. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/uowap/index") { ex ->
            val query = ex.requestURI.rawQuery.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            // Strips the searchApp| prefix, lowercases the name and drops spaces. "Time Light"
            // becomes "timelight", so the answer lists com.other.timelight first and
            // com.app.timelight second.
            val name = URLDecoder.decode(query.getValue("uri").removePrefix("searchApp|"), "UTF-8").lowercase().replace(" ", "")
            val body = """{"layoutData":[{"dataList":[{"packageName":"com.other.$name"}]},{"dataList":[{"packageName":"com.app.$name"}]}]}"""
            ex.sendResponseHeaders(200, body.toByteArray().size.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("shiguang.hwmarket.url")
    }

    private fun lookUp(packageName: String): List<String?> {
        System.setProperty("shiguang.hwmarket.url", "http://127.0.0.1:${server.address.port}/uowap/index")
        val found = mutableListOf<String?>()
        NetUtils.getAppInfoByHwMarket("Time Light", packageName) { found += it?.packageName }
        val end = System.currentTimeMillis() + 5000
        // Results may be posted to the main looper, which Robolectric runs only when idled, so the
        // loop idles it every 20 ms. If nothing arrives within 5 seconds, the returned list is
        // empty.
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found
    }

    @Test
    fun appGalleryLookUpMatchesThePackage() {
        // Only the second listed entry matches, so the look-up must pick by package name rather
        // than take the first entry. A package in neither entry should give exactly one null
        // callback.
        assertEquals(listOf("com.app.timelight"), lookUp("com.app.timelight"))
        assertEquals(listOf(null), lookUp("com.absent"))
    }

    @Test
    fun networkTypeNames() {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertEquals("WIFI", NetUtils.getNetworkType())
        // With no active network the type must read NETWORK_NO.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("NETWORK_NO", NetUtils.getNetworkType())
    }
}
