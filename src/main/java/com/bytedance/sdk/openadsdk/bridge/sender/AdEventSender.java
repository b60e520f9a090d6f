package com.bytedance.sdk.openadsdk.bridge.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;

import java.util.Map;

public class AdEventSender {

    private final Bridge bridge;

    public AdEventSender(Bridge bridge){
        // A null bridge is replaced by the shared default OooOOO.OooO0Oo, so sendAdEvent never
        // dereferences null.
        this.bridge = bridge == null?OooOOO.OooO0Oo :bridge;
    }

    public void sendAdEvent(int type,Map extra){

        OooOOO args = OooOOO.OooO0O0(2);

        args.OooO0o0(0, type);
        args.OooO0oo(1, extra);

        bridge.call(100101,args.OooOOO0(),Void.class);
    }
}
