/*
 * Gives read-only, typed access to one ad's properties held in a ValueSet, each getter reading a
 * fixed key in the 2610xx range. Nested ValueSets are wrapped on demand: key 261012 becomes an
 * AdMediaValues and key 261016 a ConfigReader, and when objectValue gives null the getter returns
 * null instead of a wrapper. Every getter reads the ValueSet afresh on each call; nothing is
 * cached.
 */
package com.bytedance.sdk.openadsdk.bridge.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public class AdDataValues {

    public final ValueSet values;

    public AdDataValues(ValueSet values){
        // A null ValueSet is replaced by the shared default ValueSetBuilder.DEFAULT_VALUES, so the getters never
        // dereference null.
        this.values = values == null?ValueSetBuilder.DEFAULT_VALUES :values;
    }

    public boolean isAllowed(){
        return this.values.booleanValue(261003);
    }

    public int getCount(){
        return this.values.intValue(261013);
    }

    public AdMediaValues getMediaValues(){
        // A new AdMediaValues is built on every call, and a null lookup returns null rather than a
        // wrapper over the shared defaults, so callers must null-check.
        ValueSet args = this.values.objectValue(261012, ValueSet.class);
        if(args!=null){
            return new AdMediaValues(args);
        }
        return null;
    }

    public boolean isVisible(){
        return this.values.booleanValue(261011);
    }

    public int[] getSizes(){
        return this.values.objectValue(261009,int[].class);
    }

    public boolean isPreload(){
        return this.values.booleanValue(261008);
    }

    public boolean isClickable(){
        return this.values.booleanValue(261017);
    }

    public String getTitle(){
        return this.values.objectValue(261002, String.class);
    }

    public int getOrientation(){
        return this.values.intValue(261006);
    }

    public String getSlotId(){
        return this.values.objectValue(261004,String.class);
    }

    public boolean isFullScreen(){
        return this.values.booleanValue(261007);
    }

    public int getAdType(){
        return this.values.intValue(261014);
    }

    public String getAdId(){
        return this.values.objectValue(261001,String.class);
    }

    public String getRequestId(){
        return this.values.objectValue(261005,String.class);
    }

    public Map<String, Object> getExtras(){
        // The Map is fetched with the raw Map.class, so its String keys and Object values are not
        // checked at runtime.
        return this.values.objectValue(261018,Map.class);
    }

    public com.bytedance.sdk.openadsdk.mediation.init.reader.ConfigReader getMediationValues() {

        ValueSet valueSet = this.values.objectValue(261016,ValueSet.class);

        if(valueSet!=null){
            return new com.bytedance.sdk.openadsdk.mediation.init.reader.ConfigReader(valueSet);
        }
        return null;
    }
}
