// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the plugin loader's
// version look-up and listener registry, over the Zeus plugin framework's stand-in.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTPluginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginHelper {
    private static volatile PluginHelper instance;

    private final List<TTPluginListener> listeners = new CopyOnWriteArrayList<>();

    private PluginHelper() {
    }

    public static PluginHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginHelper.class) {
                if (instance == null) {
                    instance = new PluginHelper();
                }
            }
        }
        return instance;
    }

    /** The version of the installed plugin, or "" when it is not installed. */
    public static String getPluginVersion(String name) {
        Plugin plugin = Zeus.getPlugin(name);
        return plugin == null ? "" : String.valueOf(plugin.getVersion());
    }

    /** The version shipped inside the host; the stand-in ships none. */
    public static String getDefaultPluginVersion(String name) {
        return "";
    }

    public void addPluginListener(TTPluginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
