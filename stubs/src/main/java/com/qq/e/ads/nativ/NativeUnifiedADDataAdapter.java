// Stand-in for the Tencent GDT ad SDK (not served): the app-facing wrapper of a
// delegate's ad data.
package com.qq.e.ads.nativ;

public class NativeUnifiedADDataAdapter implements NativeUnifiedADData {
    private final NativeUnifiedADData data;

    public NativeUnifiedADDataAdapter(NativeUnifiedADData data) {
        this.data = data;
    }
}
