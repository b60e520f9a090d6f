package com.pelritec.shiguang.ui.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/** The developer-check page: its back button (bound by fragment_develop) and the device checks. */
class DevelopViewModel : ViewModel() {

    val back by lazy { MutableLiveData<View>() }

    fun onBackClick(view: View) {
        back.value = view
    }

    /** True when an su binary is on one of the usual paths. */
    fun isDeviceRooted(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su")
            .any { File(it).exists() }

    /** True when an HTTP proxy is set for the process. */
    fun isProxyEnabled(context: Context): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }

    /** True when the active network runs over a VPN. */
    fun isVpnConnected(connectivityManager: ConnectivityManager?): Boolean {
        val network = connectivityManager?.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    /** True when Wi-Fi is switched on. */
    fun isWifiEnabled2(context: Context): Boolean {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifi?.isWifiEnabled == true
    }
}
