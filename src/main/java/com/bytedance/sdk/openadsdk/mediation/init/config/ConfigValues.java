/*
 * Packs an IMediationConfig into a SparseArray keyed by the codes 264101 to 264111, which
 * ConfigReader reads back under the same numbers. Every entry except the segment is a
 * ValueSet.ValueGetter whose get delegates to a typed value method, and that method calls the
 * config at read time. The array therefore reflects the config's later state rather than a copy
 * made here. The segment is instead converted at once through SegmentValues and nested as a
 * ValueSet. A null config yields null instead of an empty array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

/**
 * IMediationConfig -> SparseArray
 *
 */
public class ConfigValues {
    public static final SparseArray<Object> fromConfig(IMediationConfig config) {
        ValueSetBuilder proto = ValueSetBuilder.create();
        // The builder is made before the null check and simply dropped when config is null, so
        // callers must expect a null result rather than an empty array.
        if (config == null) return null;

        // The anonymous getter captures config, keeping it reachable for as long as the array
        // lives; the same pattern repeats for each later key.
        proto.addObject(264101, new ValueSet.ValueGetter() {
            public String value() {
                return config.getPublisherDid();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264102, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isOpenAdnTest();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // The segment is nested as its own ValueSet in SegmentValues format, or null when there
        // is none. Unlike the getters, this runs now. The segment getter is called twice here.
        proto.addObject(264103,
                config.getMediationConfigUserInfoForSegment() != null ?
                ValueSetBuilder.from(SegmentValues.fromSegment(
                        config.getMediationConfigUserInfoForSegment())).build() : null);

        // Stored as a raw Map; ConfigReader casts it back to Map<String, Object> without checking
        // element types.
        proto.addObject(264104,
                new ValueSet.ValueGetter() {
            public Map value() {
                return config.getLocalExtra();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264105, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.getHttps();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264106, new ValueSet.ValueGetter() {
            public JSONObject value() {
                return config.getCustomLocalConfig();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264107, new ValueSet.ValueGetter() {
            public String value() {
                return config.getOpensdkVer();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264108, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isWxInstalled();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264109, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isSupportH265();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264110, new ValueSet.ValueGetter() {
            public Boolean value() {
                return config.isSupportSplashZoomout();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        proto.addObject(264111, new ValueSet.ValueGetter() {
            public String value() {
                return config.wxAppId();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // Any key added or renumbered here needs the matching change in ConfigReader, or
        // ConfigReader will not find the value.
        return proto.build().sparseArray();
    }
}
