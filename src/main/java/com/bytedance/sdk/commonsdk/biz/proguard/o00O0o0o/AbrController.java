/*
 * Declares an adaptive-bitrate controller with setup calls (init, device info, info listener),
 * info updates, player-state events, result queries and start, stop and release. Any required call
 * order rests with implementations; the interface itself enforces none.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o0o;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.Map;

public interface AbrController {
    public void init(IInitParams initParams, IPlayStateSupplier stateSupplier);
    public void setDeviceInfo(IDeviceInfo deviceInfo);
    /**
     * Both maps are untyped Object values, so implementations must cast each entry to the type
     * they expect.
     */
    public void updateInfo(Map<String, Object> info, Map<String, Object> streamInfo);
    public void setInfoListener(IABRInfoListener infoListener);
    public ABRResult getResult();
    public ABRResult getLastResult();
    public void onPlayerState(int state, int transId);
    public void start();
    public void stop();
    public void release();
}
