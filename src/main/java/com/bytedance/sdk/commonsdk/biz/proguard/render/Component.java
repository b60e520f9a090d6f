package com.bytedance.sdk.commonsdk.biz.proguard.render;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;

/**
 * Component
 */
public class Component {


    private String name;


    /**
     * The name is the key ComponentRegistry stores this under, so another component with the same
     * name replaces it.
     */
    public Component(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Create views or viewgroups with context.
     *
     * @return the viewgroups or views, it could also be null.
     */
    public BaseWidget createView(Context context) {
        // The base returns null; subclasses override to supply the widget.
        return null;
    }
}
