/*
 * Declares the single view field of the launch layout, a FrameLayout, and the static ways to
 * inflate or bind that layout. All of them end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_launch. The one-argument forms pass
 * DataBindingUtil's default component.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout launchAdContainer;
    /**
     * The FrameLayout arrives as container and is stored as launchAdContainer.
     */
    public ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launchAdContainer = container;
    }

    @NonNull
    public static ActivityLaunchBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLaunchBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root itself.
        return (ActivityLaunchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_launch, null, false,component);
    }

    @NonNull
    public static ActivityLaunchBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLaunchBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityLaunchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_launch,parent,attachToParent,component);
    }

    public static ActivityLaunchBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLaunchBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from activity_launch rather than inflating a new one.
        return (ActivityLaunchBinding)ViewDataBinding.bind(component, view, R.layout.activity_launch);
    }


}
