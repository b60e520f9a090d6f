/*
 * Reads the privacy entries written by PrivacyValues from a ValueSet by key; a null set is
 * replaced by the empty one, so each getter works on it.
 */
package com.bytedance.sdk.openadsdk.mediation.init.reader;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.List;

/**
 * Reads privacy config values from a ValueSet.
 *
 */
public class PrivacyReader {
    public final ValueSet values;

    public PrivacyReader(ValueSet values) {
        this.values = values == null ? ValueSetBuilder.EMPTY_VALUE_SET : values;
    }

    public boolean isProgrammaticRecommend() {
        return values.booleanValue(262118);
    }

    public List<String> getCustomAppList() {
        // Unchecked cast: the element type of the stored List is not verified, and the same holds
        // for the IMEI list below.
        return values.objectValue(262114, List.class);
    }

    public boolean isLimitPersonalAds() {
        return values.booleanValue(262117);
    }

    public boolean isCanUseOaid() {
        return values.booleanValue(262116);
    }

    public List<String> getCustomDevImeis() {
        return values.objectValue(262115, List.class);
    }
}
