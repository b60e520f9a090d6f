/*
 * Copies a segment's user fields into a SparseArray under codes 265001 to 265007, which
 * SegmentReader reads back. Unlike the config getters, every value is read immediately, and a null
 * segment yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class SegmentValues {
    public static final SparseArray<Object> fromSegment(MediationConfigUserInfoForSegment segment) {
        ValueSetBuilder proto = ValueSetBuilder.create();
        if (segment == null) return null;
        proto.addObject(265007, segment.getCustomInfos());
        proto.addString(265001, segment.getUserId());
        proto.addString(265002, segment.getChannel());
        proto.addString(265003, segment.getSubChannel());
        // Age is stored as an int, matching SegmentReader's intValue read.
        proto.addInt(265004, segment.getAge());
        proto.addString(265005, segment.getGender());
        proto.addString(265006, segment.getUserValueGroup());

        return proto.build().sparseArray();
    }
}
