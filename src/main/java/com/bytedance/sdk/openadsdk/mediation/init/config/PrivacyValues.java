/*
 * Packs an IMediationPrivacyConfig into a SparseArray under the codes 262114 to 262118, the same
 * keys PrivacyReader reads. Each entry is a lazy ValueSet.ValueGetter, so the privacy getters run
 * when a value is read, not during this conversion. A null config yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

/**
 * Privacy Config to Bridge Info
 *
 */
public class PrivacyValues {
    public static final SparseArray<Object> fromPrivacy(IMediationPrivacyConfig config) {
        ValueSetBuilder proto = ValueSetBuilder.create();
        // Returns null, not an empty array, when config is null; the builder made above is
        // discarded.
        if(config == null) return null;

        // The two list entries are stored as raw Lists and come back through PrivacyReader as
        // List<String> by unchecked cast.
        proto.addObject(262114, new ValueSet.ValueGetter() {
            public List value() {
                return config.getCustomAppList();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(262115, new ValueSet.ValueGetter() {
            public List value() {
                return config.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(262116, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isCanUseOaid();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(262117, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(262118, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // Keys here and in PrivacyReader must change together.
        return proto.build().sparseArray();
    }
}
