// Stand-in for the Pangle "Zeus" plugin framework (com.bytedance.pangle, not served): an installed plugin.
package com.bytedance.pangle.plugin;

public class Plugin {
    public final String mPkgName;
    public final ClassLoader mClassLoader;
    private final int version;
    private final int apiVersionCode;
    private final int internalVersionCode;
    private final String jsonConfig;

    public Plugin(String pkgName, ClassLoader classLoader, int version, int apiVersionCode,
                  int internalVersionCode, String jsonConfig) {
        this.mPkgName = pkgName;
        this.mClassLoader = classLoader;
        this.version = version;
        this.apiVersionCode = apiVersionCode;
        this.internalVersionCode = internalVersionCode;
        this.jsonConfig = jsonConfig;
    }

    public int getVersion() {
        return version;
    }

    public int getApiVersionCode() {
        return apiVersionCode;
    }

    public int getInternalVersionCode() {
        return internalVersionCode;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }
}
