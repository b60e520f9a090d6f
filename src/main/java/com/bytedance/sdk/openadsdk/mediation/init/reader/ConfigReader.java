/*
 * Reads the config entries written by ConfigValues back out of a ValueSet by their numeric keys,
 * typing each one through booleanValue or objectValue. A null ValueSet is replaced by the empty
 * set, so every getter can be called without a null check on values.
 */
package com.bytedance.sdk.openadsdk.mediation.init.reader;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reads IMediationConfig values from a ValueSet.
 *
 */
public class ConfigReader {
    public final ValueSet values;

    public ConfigReader(ValueSet values) {
        this.values = values == null ? ValueSetBuilder.EMPTY_VALUE_SET : values;
    }

    public boolean isHttps() {
        return values.booleanValue(264105);
    }

    public SegmentReader getSegmentInfo() {
        // ConfigValues stores null under this key when there is no segment, so this returns null
        // rather than a reader over an empty set.
        ValueSet sets = values.objectValue(264103, ValueSet.class);
        if (sets != null) return new SegmentReader(sets);
        return null;
    }

    public String getWxAppId() {
        return values.objectValue(264111, String.class);
    }

    public boolean isSupportSplashZoomout() {
        return values.booleanValue(264110);
    }

    public Map<String, Object> getLocalExtra() {
        // Unchecked: the stored raw Map is handed out as Map<String, Object>.
        return values.objectValue(264104, Map.class);
    }

    public boolean isWxInstalled() {
        return values.booleanValue(264108);
    }

    public JSONObject getCustomLocalConfig() {
        return values.objectValue(264106, JSONObject.class);
    }

    public boolean isSupportH265() {
        return values.booleanValue(264109);
    }

    public boolean isOpenAdnTest() {
        return values.booleanValue(264102);
    }

    public String getOpensdkVer() {
        return values.objectValue(264107, String.class);
    }

    public String getPublisherDid() {
        return values.objectValue(264101,String.class);
    }
}
