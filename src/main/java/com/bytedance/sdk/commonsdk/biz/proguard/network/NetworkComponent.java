package com.bytedance.sdk.commonsdk.biz.proguard.network;

import java.io.File;

/**
 * The network component of the Fly graph: the folder where network data is kept. Made by
 * ClientModule.createConfig from the application and the ServiceOptions.
 */
public class NetworkComponent {
    public final File cacheDir;

    public NetworkComponent(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Creates the folder when it is missing.
     */
    public File getCacheDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }
}
