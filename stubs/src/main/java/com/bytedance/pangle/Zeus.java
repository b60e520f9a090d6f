// Stand-in for the Pangle "Zeus" plugin framework (com.bytedance.pangle, not served): the plugin registry. The host
// ships no plugin packages, so nothing is installed until one is installed here; loading marks an
// installed plugin loaded.
package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Zeus {
    private static final Map<String, Plugin> INSTALLED = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
    private static volatile Application application;

    private Zeus() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void installPlugin(Plugin plugin) {
        INSTALLED.put(plugin.mPkgName, plugin);
    }

    public static Plugin getPlugin(String name) {
        return name == null ? null : INSTALLED.get(name);
    }

    public static boolean isPluginInstalled(String name) {
        return getPlugin(name) != null;
    }

    public static void unInstallPlugin(String name) {
        if (name != null) {
            INSTALLED.remove(name);
            LOADED.remove(name);
        }
    }

    public static boolean loadPlugin(String name) {
        if (!isPluginInstalled(name)) {
            return false;
        }
        LOADED.add(name);
        return true;
    }

    public static boolean isPluginLoaded(String name) {
        return name != null && LOADED.contains(name);
    }
}
