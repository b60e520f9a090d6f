/*
 * Gives typed access to the four views of the activity_register layout (two images, a TabLayout
 * and a ViewPager2). It gets them either by inflating the layout or by binding a view tree that
 * already exists. The overloads without a component fetch the default one and delegate to the
 * overloads that take a component. Those hand the layout id to ViewDataBinding and cast what comes
 * back. A concrete subclass passes the located views to the constructor, which stores each of them
 * once in a final field.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

/**
 * Typed handles for the views of activity_register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Called by a subclass with views it has already found. The local field count goes straight to
     * ViewDataBinding, and the four views are stored exactly as passed.
     */
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView ivBack
        , @NonNull android.widget.ImageView ivBg
        , @NonNull com.google.android.material.tabs.TabLayout tablayout
        , @NonNull androidx.viewpager2.widget.ViewPager2 viewpager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.tablayout = tablayout;
        this.viewpager2 = viewpager2;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false inflates the layout detached, so the caller
        // decides where the root view goes.
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the existing view, and the
        // result is cast to this type.
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }

    @NonNull public final android.widget.ImageView ivBack;

    @NonNull public final android.widget.ImageView ivBg;

    @NonNull public final com.google.android.material.tabs.TabLayout tablayout;

    @NonNull public final androidx.viewpager2.widget.ViewPager2 viewpager2;
}
