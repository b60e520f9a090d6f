package com.bytedance.sdk.openadsdk.x.dk.v;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.config.PrivacyValues;

/**
 * TTCustomController -> SparseArray. The mediation privacy config goes under 262113 as its own
 * ValueSet in PrivacyValues format, where AdMediaValues.getMediationConfig reads it. A null
 * controller gives null.
 */
public class kt {
    public static Object dk(TTCustomController controller) {
        if (controller == null) return null;
        SparseArray<Object> privacy = PrivacyValues.fromPrivacy(controller.getMediationPrivacyConfig());
        ValueSetBuilder proto = ValueSetBuilder.create();
        proto.putObject(262113, privacy != null ? ValueSetBuilder.from(privacy).build() : null);
        return proto.build().sparseArray();
    }
}
