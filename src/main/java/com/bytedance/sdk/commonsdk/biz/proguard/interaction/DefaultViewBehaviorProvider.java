/*
 * Supplies the built-in view behavior descriptors: six anonymous ViewBehaviorDescriptor
 * subclasses, each mapping a name to a behavior class. Every createBehavior call constructs a new
 * instance with the given Context, so one descriptor never hands the same behavior object to two
 * callers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interaction;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.behavior.BaseBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.IntervalBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.DelayedClickBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.LongPressBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.SwipeBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.TapBehavior;
import com.bytedance.sdk.commonsdk.biz.proguard.behavior.TimerBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建默认的注册交互行为
 */
public class DefaultViewBehaviorProvider implements ViewBehaviorProvider {

    @Override
    public List<ViewBehaviorDescriptor> getBehaviorDescriptors() {
        List<ViewBehaviorDescriptor> descriptors = new ArrayList<>();
        // Several names differ from their classes: "slide" builds a SwipeBehavior, "videoProgress"
        // an IntervalBehavior, "touchStart" a DelayedClickBehavior and "touchEnd" a
        // LongPressBehavior.
        descriptors.add(new ViewBehaviorDescriptor("slide") {
            @Override
            public BaseBehavior createBehavior(Context context) {
                return new SwipeBehavior(context);
            }
        });
        // InteractionHandler.onTouchEvent looks up "touchStart", "touchEnd", "tap" and "slide" by
        // these same strings. It runs each one only when it is an instance of the class paired
        // with it here, so a pairing must change in both places together.
        descriptors.add(new ViewBehaviorDescriptor("tap") {
            @Override
            public BaseBehavior createBehavior(Context context) {
                return new TapBehavior(context);
            }
        });

        descriptors.add(new ViewBehaviorDescriptor("timer") {
            @Override
            public BaseBehavior createBehavior(Context context) {
                return new TimerBehavior(context);
            }
        });

        descriptors.add(new ViewBehaviorDescriptor("videoProgress") {
            @Override
            public BaseBehavior createBehavior(Context context) {
                return new IntervalBehavior(context);
            }
        });

        descriptors.add(new ViewBehaviorDescriptor("touchStart") {
            @Override
            public BaseBehavior createBehavior(Context context) {
                return new DelayedClickBehavior(context);
            }
        });

        descriptors.add(new ViewBehaviorDescriptor("touchEnd") {
            @Override
            public BaseBehavior createBehavior(Context context) {
                return new LongPressBehavior(context);
            }
        });

        return descriptors;
    }
}
