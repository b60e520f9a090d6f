/*
 * Gives typed access to five views of activity_wxlogin, plus one variable holding a
 * WxLoginViewModel. The views are a CheckBox, a Button, a text view, a plain View and a background
 * image. Static factories inflate the layout or bind an existing view, and the overloads without a
 * component pass DataBindingUtil's default component on. The views are fixed in the constructor.
 * The view model is not a constructor argument, and it stays null until it is set.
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
 * Typed handles for the views of activity_wxlogin and its viewModel variable.
 */
public abstract class ActivityWxloginBinding extends ViewDataBinding {

    /**
     * The view model is not passed here, so a new binding starts without one.
     */
    public ActivityWxloginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.CheckBox checkBox
        , @NonNull android.widget.Button button
        , @NonNull android.widget.TextView activityWxloginNumber
        , @NonNull android.view.View view
        , @NonNull android.widget.ImageView wxloginBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.button = button;
        this.activityWxloginNumber = activityWxloginNumber;
        this.view = view;
        this.wxloginBg = wxloginBg;
    }

    /**
     * Protected so that the implementing class can assign it. It starts as null.
     */
    @Nullable
    protected com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel viewModel;

    @Nullable
    public com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel getViewModel() {
        // Returns null when no view model has been set yet.
        return viewModel;
    }

    /**
     * Left abstract, so the implementing class decides how a new view model is applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel viewModel);

    @NonNull
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWxloginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wxlogin, null, false, component);
    }

    @NonNull
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityWxloginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wxlogin, root, attachToRoot, bindingComponent);
    }

    public static ActivityWxloginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWxloginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the existing view, and the
        // result is cast to this type.
        return (ActivityWxloginBinding) bind(component, view, R.layout.activity_wxlogin);
    }

    @NonNull public final android.widget.CheckBox checkBox;

    @NonNull public final android.widget.Button button;

    @NonNull public final android.widget.TextView activityWxloginNumber;

    @NonNull public final android.view.View view;

    @NonNull public final android.widget.ImageView wxloginBg;
}
