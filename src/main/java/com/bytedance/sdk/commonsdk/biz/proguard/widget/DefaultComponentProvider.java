/*
 * Maps each component name a template can use to a factory that makes a new widget for a given
 * Context. getComponents builds a fresh list of eleven anonymous Component subclasses, and no two
 * of them share a name. Each one pairs its name with a createView that constructs a new widget on
 * every call, so widget instances are never shared between uses. The list keeps the order in which
 * the entries are added.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;

import com.bytedance.adsdk.ugeno.flexbox.FlexboxComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.dislike.DislikeWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.frame.FrameWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.imagebase.BaseImageWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.o0OoO0o.RichTextItem;
import com.bytedance.sdk.commonsdk.biz.proguard.progress.ProgressBarWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.Component;
import com.bytedance.sdk.commonsdk.biz.proguard.render.ComponentProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.scroll.ScrollViewWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.text.TextViewWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.RecyclerComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The widgets a template can name. "View" (also the engine's fallback and the body format's
 * root) is a flexbox.
 */
public class DefaultComponentProvider implements ComponentProvider {

    /**
     * Builds a new list on each call, so a caller can change the returned list without affecting
     * later calls.
     */
    @Override
    public List<Component> getComponents() {
        List<Component> components = new ArrayList<>();
        // Every createView below makes a new widget each time it is called. None of them keeps a
        // reference to the widget it returns.
        components.add(new Component("View") {
            @Override
            public BaseWidget createView(Context context) {
                return new FlexboxComponent(context);
            }
        });
        components.add(new Component("FrameLayout") {
            @Override
            public BaseWidget createView(Context context) {
                return new FrameWidget(context);
            }
        });
        components.add(new Component("ScrollView") {
            @Override
            public BaseWidget createView(Context context) {
                return new ScrollViewWidget(context);
            }
        });
        // Text and RichText are separate names with different widget classes; a template must name
        // RichText to get RichTextItem.
        components.add(new Component("Text") {
            @Override
            public BaseWidget createView(Context context) {
                return new TextViewWidget(context);
            }
        });
        components.add(new Component("RichText") {
            @Override
            public BaseWidget createView(Context context) {
                return new RichTextItem(context);
            }
        });
        components.add(new Component("Image") {
            @Override
            public BaseWidget createView(Context context) {
                return new BaseImageWidget(context);
            }
        });
        components.add(new Component("ProgressBar") {
            @Override
            public BaseWidget createView(Context context) {
                return new ProgressBarWidget(context);
            }
        });
        components.add(new Component("Dislike") {
            @Override
            public BaseWidget createView(Context context) {
                return new DislikeWidget(context);
            }
        });
        // SwiperView is in this package, which is why it has no import.
        components.add(new Component("Swiper") {
            @Override
            public BaseWidget createView(Context context) {
                return new SwiperView(context);
            }
        });
        // RecyclerLayout and SkipButton come from the openadsdk ugeno component packages, not from
        // this widget package.
        components.add(new Component("RecyclerLayout") {
            @Override
            public BaseWidget createView(Context context) {
                return new RecyclerComponent(context);
            }
        });
        components.add(new Component("SkipButton") {
            @Override
            public BaseWidget createView(Context context) {
                return new SkipButton(context);
            }
        });
        // The caller gets the list itself; nothing here keeps a reference to it.
        return components;
    }
}
