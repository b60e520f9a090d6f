/*
 * Base for bridges that take playback settings: call() turns codes 210101–210104 into setVolume,
 * setVolumeWithLabels, setRate and setHandler, and always returns null. Subclasses such as
 * AdViewBridge and ViewContainerBridge run their own switch first, then reach this call(), and
 * build their value sets on top of the empty one cached here.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.sender.AdEventSender;

public abstract class SettingsBridge implements Bridge {
    
    private ValueSet valueSet;

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    private ValueSet createValueSet() {
        final ValueSetBuilder bamCore = ValueSetBuilder.create();
        return bamCore.build();
    }

    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
        switch (method) {
            case 210101: {
                // The double read at index 0 is boxed so it fits setVolume(Double).
                Double value = (Double) args.doubleValue(0);
                setVolume(value);
            }
            break;
            case 210102: {
                Double videoMute = (Double) args.doubleValue(0);
                // Besides the volume at index 0, this command reads two strings at indexes 1 and 2
                // and passes them on as the code and tag.
                String material = args.objectValue(1, String.class);
                String pageName = args.objectValue(2, String.class);
                setVolumeWithLabels(videoMute, material, pageName);
            }
            break;
            case 210103: {
                double playRate = args.doubleValue(0);
                setRate(playRate);
            }
            break;
            case 210104: {
                Bridge eventListener = args.objectValue(0, Bridge.class);
                AdEventSender eventSender = new AdEventSender(eventListener);
                setHandler(eventSender);
            }
            break;
            default:
                break;
        }
        return null;
    }

    
    public abstract void setVolume(Double volume);

    
    public abstract void setVolumeWithLabels(Double volume, String code, String tag);

    
    public abstract void setRate(Double rate);

    public abstract void setHandler(AdEventSender eventSender);
}
