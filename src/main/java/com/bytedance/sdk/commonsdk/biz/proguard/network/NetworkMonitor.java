/*
 * Tells listeners about connectivity changes through one default-network callback on the shared
 * NetworkHolder.INSTANCE. The callback is registered lazily by the first addListener, and the
 * watching flag keeps it to one registration. Each ConnectivityManager lookup asks
 * AdMonitorManager for its context, so that manager must hold a context before addListener or
 * isNetworkAvailable is called.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the connectivity of the context AdMonitorManager was initialised with. Listeners hear
 * the active network's type when a network becomes available and -1 when it is lost; the watch
 * starts with the first listener.
 */
public class NetworkMonitor {

    public interface NetworkListener {
        void onNetworkChanged(int statusCode);
    }

    public static class NetworkHolder {
        public static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }

    public final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    public boolean watching;

    /**
     * Adding the same listener twice keeps only one entry. Because the method is synchronized,
     * reading and setting watching happen as one step, so two threads adding their first listeners
     * at once still register a single callback.
     */
    public synchronized void addListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (watching) {
            return;
        }
        watching = true;
        // The callback methods run on the framework's callback thread, not on the thread that
        // called addListener, and listeners are called from there.
        getConnectivityManager().registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The type comes from the active network info, not from the network passed in; 0
                // is sent when there is no active info.
                NetworkInfo info = getConnectivityManager().getActiveNetworkInfo();
                notifyListeners(info == null ? 0 : info.getType());
            }

            @Override
            public void onLost(Network network) {
                notifyListeners(-1);
            }
        });
    }

    public void notifyListeners(int statusCode) {
        // Iterating the copy-on-write list walks a snapshot, so a listener added during a dispatch
        // does not receive that event.
        for (NetworkListener listener : listeners) {
            listener.onNetworkChanged(statusCode);
        }
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = getConnectivityManager().getActiveNetworkInfo();
        // True only when there is an active network and it reports itself connected.
        return info != null && info.isConnected();
    }

    private static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) AdMonitorManager.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
