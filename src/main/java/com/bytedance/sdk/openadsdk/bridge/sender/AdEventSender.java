package com.bytedance.sdk.openadsdk.bridge.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public class AdEventSender {

    private final Bridge bridge;

    public AdEventSender(Bridge bridge){
        // A null bridge is replaced by the shared default ValueSetBuilder.DEFAULT_BRIDGE, so sendAdEvent never
        // dereferences null.
        this.bridge = bridge == null?ValueSetBuilder.DEFAULT_BRIDGE :bridge;
    }

    public void sendAdEvent(int type,Map extra){

        ValueSetBuilder args = ValueSetBuilder.withCapacity(2);

        args.putInt(0, type);
        args.putObject(1, extra);

        bridge.call(100101,args.build(),Void.class);
    }
}
