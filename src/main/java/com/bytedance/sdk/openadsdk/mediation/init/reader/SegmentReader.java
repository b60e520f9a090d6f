/*
 * Reads the segment fields that SegmentValues wrote, from the nested ValueSet that
 * ConfigReader.getSegmentInfo hands over; a null set becomes the empty one.
 */
package com.bytedance.sdk.openadsdk.mediation.init.reader;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class SegmentReader {
    public final ValueSet values;
    public SegmentReader(ValueSet values) {
        this.values = values == null ? ValueSetBuilder.EMPTY_VALUE_SET : values;
    }

    /**
     * Age is the only field read as a primitive int; the rest are objects.
     */
    public int getAge() {
        return values.intValue(265004);
    }

    /**
     * Unchecked: the stored Map is returned as Map<String, String> without checking its entries.
     */
    public java.util.Map<String, String> getCustomInfos() {
        return values.objectValue(265007
                , java.util.Map.class);
    }

    public String getSubChannel() {
        return values.objectValue(265003, String.class);
    }

    public String getGender() {
        return values.objectValue(265005, String.class);
    }

    public String getChannel() {
        return values.objectValue(265002, String.class);
    }

    public String getUserValueGroup() {
        return values.objectValue(265006, String.class);
    }

    public String getUserId() {
        return values.objectValue(265001, String.class);
    }
}
