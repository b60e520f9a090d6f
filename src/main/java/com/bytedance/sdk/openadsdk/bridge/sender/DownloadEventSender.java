/*
 * Sends download lifecycle events across a Bridge as calls with fixed event codes, 221101 for idle
 * through 221106 for installed, carrying positional arguments at keys 0 to 3. These codes and key
 * layouts are the ones AppDownloadBridge.dispatchEvent reads, so the two classes must change
 * together. Each method builds a new ValueSet per call, passes Void.class as the return type and
 * ignores the call's result.
 */
package com.bytedance.sdk.openadsdk.bridge.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class DownloadEventSender {

    private final Bridge bridge;
    public DownloadEventSender(Bridge bridge){
        // A null bridge is replaced by the shared default ValueSetBuilder.DEFAULT_BRIDGE, so the send methods
        // never dereference null.
        this.bridge = bridge == null?ValueSetBuilder.DEFAULT_BRIDGE :bridge;
    }

    public void sendIdle(){

        // Idle carries no arguments, but a built ValueSet is still passed rather than null.
        ValueSetBuilder args = ValueSetBuilder.withCapacity(0);

        bridge.call(221101,args.build(),Void.class);
    }

    public void sendFailed(long totalBytes,long currentBytes,String fileName,String appName){

        ValueSetBuilder args = ValueSetBuilder.withCapacity(4);

        args.putLong(0, totalBytes);
        args.putLong(1, currentBytes);
        args.putString(2, fileName);
        args.putString(3, appName);

        bridge.call(221104,args.build(),Void.class);
    }

    public void sendPaused(long totalBytes,long currentBytes,String fileName,String appName){

        ValueSetBuilder args = ValueSetBuilder.withCapacity(4);

        args.putLong(0, totalBytes);
        args.putLong(1, currentBytes);
        args.putString(2, fileName);
        args.putString(3, appName);

        bridge.call(221103,args.build(),Void.class);
    }

    public void sendActive(long totalBytes,long currentBytes,String fileName,String appName){

        ValueSetBuilder args = ValueSetBuilder.withCapacity(4);

        args.putLong(0, totalBytes);
        args.putLong(1, currentBytes);
        args.putString(2, fileName);
        args.putString(3, appName);

        bridge.call(221102,args.build(),Void.class);
    }

    public void sendFinished(long totalBytes,String fileName,String appName){

        // Finished has no current-bytes argument, so file and app names sit at keys 1 and 2
        // instead of 2 and 3.
        ValueSetBuilder args = ValueSetBuilder.withCapacity(3);

        args.putLong(0, totalBytes);
        args.putString(1, fileName);
        args.putString(2, appName);

        bridge.call(221105,args.build(),Void.class);
    }

    public void sendInstalled(String fileName,String appName){

        ValueSetBuilder args = ValueSetBuilder.withCapacity(2);

        args.putString(0, fileName);
        args.putString(1, appName);

        bridge.call(221106,args.build(),Void.class);
    }
}
