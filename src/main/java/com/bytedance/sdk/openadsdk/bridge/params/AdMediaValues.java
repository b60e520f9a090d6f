/*
 * Gives typed, read-only access to an ad's media properties in a ValueSet, each getter bound to a
 * fixed key in the 2621xx range. It is reached through AdDataValues.getMediaValues and wraps two
 * nested ValueSets on demand, key 262102 as SizeValues and key 262113 as a PrivacyReader,
 * returning null when objectValue gives null.
 */
package com.bytedance.sdk.openadsdk.bridge.params;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

public class AdMediaValues {

    public final ValueSet values;

    public AdMediaValues(ValueSet values){
        // A null ValueSet is replaced by the shared default ValueSetBuilder.DEFAULT_VALUES, so the getters never
        // dereference null.
        this.values = values == null?ValueSetBuilder.DEFAULT_VALUES :values;
    }

    public boolean isPlayable(){
        return this.values.booleanValue(262108);
    }

    public Map<String, Object> getMediaExtras(){
        return this.values.objectValue(262119,Map.class);
    }

    public boolean isVideo(){
        return this.values.booleanValue(262101);
    }

    public String getCoverUrl(){
        return this.values.objectValue(262112,String.class);
    }

    public String getVideoUrl(){
        return this.values.objectValue(262109,String.class);
    }

    public String getMediaTitle(){
        return this.values.objectValue(262107,String.class);
    }

    public boolean isMuted(){
        return this.values.booleanValue(262106);
    }

    public SizeValues getSize(){

        // Each call allocates a fresh SizeValues, and a null lookup yields null rather than a
        // SizeValues over the defaults, so check the result before calling getWidth or getHeight.
        ValueSet valueSet = this.values.objectValue(262102,ValueSet.class);

        if(valueSet!=null){
            return new SizeValues(valueSet);
        }
        return null;
    }

    public boolean isAutoplay(){
        return this.values.booleanValue(262110);
    }

    public String getMediaId(){
        return this.values.objectValue(262105,String.class);
    }

    public com.bytedance.sdk.openadsdk.mediation.init.reader.PrivacyReader getMediationConfig() {

        ValueSet valueSet = this.values.objectValue(262113,ValueSet.class);

        if(valueSet!=null){
            return new com.bytedance.sdk.openadsdk.mediation.init.reader.PrivacyReader(valueSet);
        }
        return null;
    }

    public boolean isLooping(){
        return this.values.booleanValue(262104);
    }

    public boolean isDownloadable(){
        return this.values.booleanValue(262111);
    }

    public boolean isPreview(){
        return this.values.booleanValue(262103);
    }
}
