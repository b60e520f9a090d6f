package com.bytedance.sdk.commonsdk.biz.proguard.util;

import java.io.File;

public final class FdCounter {

    /**
     * Open file descriptors of this process, or -1 when /proc cannot be read.
     */
    public static int getFdCount() {
        String[] fds = new File("/proc/self/fd").list();
        return fds == null ? -1 : fds.length;
    }
}
