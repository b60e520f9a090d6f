/*
 * Adapts a TTAppDownloadListener to the Bridge protocol: call stamps the event code into the
 * argument SparseArray under key -99999987 and hands it to dispatchEvent, and apply does the same
 * with a prepared array. dispatchEvent switches on that code, 221101 to 221106, reads positional
 * arguments from keys 0 to 3 and calls the matching listener method. DownloadEventSender writes
 * its arguments at these same keys for these same codes, so the two must change together. Unknown
 * codes are ignored, and every path returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import java.util.function.Function;

public class AppDownloadBridge implements Bridge, Function {

    private final TTAppDownloadListener listener;

    public AppDownloadBridge(TTAppDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object f) {
        return dispatchEvent((SparseArray<Object>)f);
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> returnType) {

        if(this.listener == null){
            return null;
        }

        SparseArray<Object> values;
        if(args!=null){
            values = args.sparseArray();
        }else {
            values = new SparseArray<>();
        }

        // reserved keys: event code and expected return type
        values.put(-99999987,code);
        values.put(-99999985,returnType);

        Object result = dispatchEvent(values);
        if(result!=null){
            return (T)result;
        }

        return null;
    }

    public Object dispatchEvent(SparseArray<Object> sparseArray){

        if (this.listener == null) {
            return null;
        }

        ValueSet event = ValueSetBuilder.from(sparseArray).build();
        int code = event.intValue(-99999987);

        // There is no default branch, so a code outside 221101 to 221106 is dropped without any
        // listener call.
        switch (code) {
            case 221101:
                this.listener.onIdle();
                break;
            case 221102:
                // Active, paused and failed events share one layout, total bytes at 0, current
                // bytes at 1, file name at 2 and app name at 3, as written by sendActive,
                // sendPaused and sendFailed.
                long totalBytes = event.longValue(0);
                long currBytes = event.longValue(1);
                String fileName = event.stringValue(2);
                String appName = event.stringValue(3);
                this.listener.onDownloadActive(totalBytes, currBytes, fileName, appName);
                break;
            case 221103:
                long pauseTotalBytes = event.longValue(0);
                long pasueCurrBytes = event.longValue(1);
                String pauseFileName = event.stringValue(2);
                String pauseAppName = event.stringValue(3);
                this.listener.onDownloadPaused(pauseTotalBytes, pasueCurrBytes, pauseFileName, pauseAppName);
                break;
            case 221104:
                long faildTotalBytes = event.longValue(0);
                long faildCurrBytes = event.longValue(1);
                String faildFileName = event.stringValue(2);
                String faildAppName = event.stringValue(3);
                this.listener.onDownloadFailed(faildTotalBytes, faildCurrBytes, faildFileName, faildAppName);
                break;
            case 221105:
                // Finished events have no current-bytes slot, so the layout shifts down: bytes at
                // 0, file name at 1, app name at 2.
                long finishBytes = event.longValue(0);
                String finishFileName = event.stringValue(1);
                String finishAppName = event.stringValue(2);

                this.listener.onDownloadFinished(finishBytes, finishFileName, finishAppName);
                break;
            case 221106:
                // Installed events carry only names, file at 0 and app at 1.
                String installFileName = event.stringValue(0);
                String installAppName = event.stringValue(1);

                this.listener.onInstalled(installFileName, installAppName);
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.DEFAULT_VALUES;
    }
}
