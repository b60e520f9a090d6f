package com.bytedance.sdk.openadsdk.bridge.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.o00000oO.OooOOO;

/**
 * Each method packs positional slots and sends them under one of codes 221101 to 221106. Slot
 * order must match what AppDownloadBridge reads for the same code.
 */
public class DownloadEventSender {

    private final Bridge bridge;
    public DownloadEventSender(Bridge bridge){
        // A null bridge is replaced by the shared default OooOOO.OooO0Oo, so the send methods
        // never dereference null.
        this.bridge = bridge == null?OooOOO.OooO0Oo :bridge;
    }

    public void sendIdle(){

        OooOOO args = OooOOO.OooO0O0(0);

        bridge.call(221101,args.OooOOO0(),Void.class);
    }

    public void sendFailed(long totalBytes,long currentBytes,String fileName,String appName){

        OooOOO args = OooOOO.OooO0O0(4);

        args.OooO0o(0, totalBytes);
        args.OooO0o(1, currentBytes);
        args.OooO(2, fileName);
        args.OooO(3, appName);

        bridge.call(221104,args.OooOOO0(),Void.class);
    }

    public void sendPaused(long totalBytes,long currentBytes,String fileName,String appName){

        OooOOO args = OooOOO.OooO0O0(4);

        args.OooO0o(0, totalBytes);
        args.OooO0o(1, currentBytes);
        args.OooO(2, fileName);
        args.OooO(3, appName);

        bridge.call(221103,args.OooOOO0(),Void.class);
    }

    public void sendActive(long totalBytes,long currentBytes,String fileName,String appName){

        OooOOO args = OooOOO.OooO0O0(4);

        args.OooO0o(0, totalBytes);
        args.OooO0o(1, currentBytes);
        args.OooO(2, fileName);
        args.OooO(3, appName);

        bridge.call(221102,args.OooOOO0(),Void.class);
    }

    public void sendFinished(long totalBytes,String fileName,String appName){

        OooOOO args = OooOOO.OooO0O0(3);

        // Only the total is sent for a finished download, so the names move up to slots 1 and 2.
        args.OooO0o(0, totalBytes);
        args.OooO(1, fileName);
        args.OooO(2, appName);

        bridge.call(221105,args.OooOOO0(),Void.class);
    }

    public void sendInstalled(String fileName,String appName){

        OooOOO args = OooOOO.OooO0O0(2);

        args.OooO(0, fileName);
        args.OooO(1, appName);

        bridge.call(221106,args.OooOOO0(),Void.class);
    }
}
