/*
 * Publishes read-only request information through values() and accepts no commands, since call()
 * returns null for every code. The value set is built on first use and cached. It holds eight
 * getters under keys 250001–250008, each calling its matching abstract method when read, so
 * subclasses supply the url, app id, placement id, slot id, user id, headers, SDK version and
 * channel.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public abstract class InfoBridge implements Bridge {
    /**
     * Null until the first values() call; afterwards the same set is returned.
     */
    private ValueSet valueSet;

    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
        // Commands are not supported here; callers get null whatever the code or requested type.
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    private ValueSet createValueSet() {
        final ValueSetBuilder bamCore = ValueSetBuilder.create();
        // Each key is bound to one abstract getter, so changing a key number breaks any reader
        // that looks up the old key.
        bamCore.putObject(250001, new ValueSet.ValueGetter<String>() {

            public String getUrl() {
                return InfoBridge.this.getUrl();
            }

            @Override
            public String get() {
                return getUrl();
            }
        });
        bamCore.putObject(250002, new ValueSet.ValueGetter<String>() {

            public String getAppId() {
                return InfoBridge.this.getAppId();
            }

            @Override
            public String get() {
                return getAppId();
            }
        });
        bamCore.putObject(250003, new ValueSet.ValueGetter<String>() {

            public String getPlacementId() {
                return InfoBridge.this.getPlacementId();
            }

            @Override
            public String get() {
                return getPlacementId();
            }
        });
        bamCore.putObject(250004, new ValueSet.ValueGetter<String>() {

            public String getSlotId() {
                return InfoBridge.this.getSlotId();
            }

            @Override
            public String get() {
                return getSlotId();
            }
        });
        // Headers go under 250006 and the user id under 250005, so the registration order here
        // does not follow the numbering of the keys.
        bamCore.putObject(250006, new ValueSet.ValueGetter<Map<String, String>>() {

            public Map<String, String> getHeaders() {
                return InfoBridge.this.getHeaders();
            }

            @Override
            public Map<String, String> get() {
                return getHeaders();
            }
        });
        bamCore.putObject(250005, new ValueSet.ValueGetter<String>() {

            public String getUserId() {
                return InfoBridge.this.getUserId();
            }

            @Override
            public String get() {
                return getUserId();
            }
        });
        bamCore.putObject(250007, new ValueSet.ValueGetter<String>() {

            public String getSdkVersion() {
                return InfoBridge.this.getSdkVersion();
            }

            @Override
            public String get() {
                return getSdkVersion();
            }
        });
        bamCore.putObject(250008, new ValueSet.ValueGetter<String>() {

            public String getChannel() {
                return InfoBridge.this.getChannel();
            }

            @Override
            public String get() {
                return getChannel();
            }
        });
        // The built set is what values() caches, so these getter objects are created once per
        // instance.
        return bamCore.build();
    }

    public abstract String getUrl();

    public abstract String getAppId();

    public abstract String getPlacementId();

    public abstract String getSlotId();

    public abstract String getUserId();

    public abstract Map<String, String> getHeaders();

    public abstract String getSdkVersion();

    public abstract String getChannel();
}
