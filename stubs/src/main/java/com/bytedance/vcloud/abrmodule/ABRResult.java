// Stand-in for the VolcEngine ABR module (com.bytedance.vcloud.abrmodule, a native SDK that can't be
// had): the quality chosen, by its level, bitrate and size.
package com.bytedance.vcloud.abrmodule;

public class ABRResult {
    public final int level;
    public final int bitrate;
    public final int width;
    public final int height;

    public ABRResult(int level, int bitrate, int width, int height) {
        this.level = level;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }
}
