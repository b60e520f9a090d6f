/*
 * Base for a Bridge whose subclass reports thirteen int counters and one map. call answers codes
 * 271021 to 271033 with the counters in declaration order and 271034 with the map, returns null
 * for anything else, and never reads the passed ValueSet. AdInfoBridge issues codes from this same
 * range, so an instance wrapped in AdInfoBridge answers getPriority (271021) with getLoadCount and
 * getIndex (271022) with getShowCount.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.dislike.dialog;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public abstract class AbstractAdStatsBridge implements Bridge {

    /**
     * Cache for values(); filled on first use and never cleared.
     */
    private ValueSet values;

    public abstract int getLoadCount();

    public abstract int getShowCount();

    public abstract int getClickCount();

    public abstract int getImpressionCount();

    public abstract int getRenderCount();

    public abstract int getFinishCount();

    public abstract int getPlayCount();

    public abstract int getPauseCount();

    public abstract int getReplayCount();

    public abstract int getErrorCount();

    public abstract int getSkipCount();

    public abstract int getCloseCount();

    public abstract int getExposeCount();

    public abstract Map<String, Integer> getStatsMap();

    private ValueSet buildValueSet() {
        ValueSetBuilder proxy = ValueSetBuilder.create();
        return proxy.build();
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> callBackType) {
        switch (code) {
            case 271021:
                // Integer.class.cast boxes the int; the unchecked cast to T means a caller asking
                // for a non-Integer type fails only when it uses the result.
                return (T) Integer.class.cast(getLoadCount());
            case 271022:
                return (T) Integer.class.cast(getShowCount());
            case 271023:
                return (T) Integer.class.cast(getClickCount());
            case 271024:
                return (T) Integer.class.cast(getImpressionCount());
            case 271025:
                return (T) Integer.class.cast(getRenderCount());
            case 271026:
                return (T) Integer.class.cast(getFinishCount());
            case 271027:
                return (T) Integer.class.cast(getPlayCount());
            case 271028:
                return (T) Integer.class.cast(getPauseCount());
            case 271029:
                return (T) Integer.class.cast(getReplayCount());
            case 271030:
                return (T) Integer.class.cast(getErrorCount());
            case 271031:
                return (T) Integer.class.cast(getSkipCount());
            case 271032:
                return (T) Integer.class.cast(getCloseCount());
            case 271033:
                return (T) Integer.class.cast(getExposeCount());
            case 271034:
                return (T) getStatsMap();
            default:
                return null;
        }
    }

    /**
     * Builds the empty value set on the first call and returns that same instance afterwards;
     * without locking, concurrent first calls may each build one.
     */
    @Override
    public ValueSet values() {
        ValueSet cached = values;
        if (cached != null) {
            return cached;
        }
        cached = buildValueSet();
        values = cached;
        return cached;
    }
}
