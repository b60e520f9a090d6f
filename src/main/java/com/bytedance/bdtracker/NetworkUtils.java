/*
 * Classifies the device's active connection as none, Wi-Fi, a mobile generation or unknown, and
 * gives each kind a numeric code and an access name. getNetworkType reads the connection through
 * readNetworkType and stores the result and its time in two static fields shared by every caller.
 * A caller passing useCache within 10 seconds of that read gets the stored type without asking the
 * system again. getNetworkAccess chains getNetworkType and getAccess, and fromValue maps a stored
 * code back to its type.
 */
package com.bytedance.bdtracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network the device is on, as a code and as the "access" name packs carry.
 */
public final class NetworkUtils {
    /**
     * The codes do not follow declaration order (WIFI is 4, MOBILE_4G is 5), so persist and
     * restore by value through fromValue, not by ordinal. UNKNOWN and NONE share the same access
     * name, so getAccess cannot tell them apart.
     */
    public enum NetworkType {
        UNKNOWN(-1, ""), NONE(0, ""), MOBILE(1, "mobile"), MOBILE_2G(2, "2g"), MOBILE_3G(3, "3g"),
        WIFI(4, "wifi"), MOBILE_4G(5, "4g"), MOBILE_5G(6, "5g");

        public final int value;
        public final String access;

        NetworkType(int value, String access) {
            this.value = value;
            this.access = access;
        }
    }

    private static volatile NetworkType cached;
    private static volatile long cachedAt;

    /** With useCache, a type read within the last 10 s is reused. */
    public static NetworkType getNetworkType(Context context, boolean useCache) {
        long now = System.currentTimeMillis();
        // A call without useCache still rereads and refreshes the cache. Example: a read at t = 0
        // is reused by a cached call at t = 9999 ms and read again at t = 10000.
        if (useCache && cached != null && now - cachedAt < 10000) {
            return cached;
        }
        cached = readNetworkType(context);
        cachedAt = now;
        return cached;
    }

    public static String getNetworkAccess(Context context, boolean useCache) {
        return getAccess(getNetworkType(context, useCache));
    }

    public static String getAccess(NetworkType type) {
        return type.access;
    }

    /**
     * Linear search over all constants; a code with no match, such as 7, gives UNKNOWN, as does -1
     * itself.
     */
    public static NetworkType fromValue(int value) {
        for (NetworkType type : NetworkType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NetworkType.UNKNOWN;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            // Any exception from the service lookup or the query, such as a SecurityException
            // without the network-state permission, counts as no network.
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    private static NetworkType readNetworkType(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NetworkType.NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
            // A connection that is up but is neither Wi-Fi nor mobile, such as Ethernet, reports
            // UNKNOWN rather than NONE.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.UNKNOWN;
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NetworkType.MOBILE_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NetworkType.MOBILE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetworkType.MOBILE_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NetworkType.MOBILE_5G;
                // A mobile subtype not listed above gives the generic MOBILE, access name
                // "mobile".
                default:
                    return NetworkType.MOBILE;
            }
        } catch (Exception e) {
            return NetworkType.UNKNOWN;
        }
    }
}
