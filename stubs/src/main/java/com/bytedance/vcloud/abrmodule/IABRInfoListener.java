// Stand-in for the VolcEngine ABR module (com.bytedance.vcloud.abrmodule, a native SDK that can't be
// had): told when the chosen quality changes.
package com.bytedance.vcloud.abrmodule;

public interface IABRInfoListener {
    void onResult(ABRResult result);
}
