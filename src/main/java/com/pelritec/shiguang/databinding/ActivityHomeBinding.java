/*
 * Declares typed handles for the activity_home layout: three final view fields set by the
 * constructor, plus static inflate and bind entry points. Each inflate overload without a
 * component argument fetches DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal with R.layout.activity_home and
 * casts the result. bind works the same way for a view tree that already exists.
 * ActivityHomeBindingImpl finds the views and passes them up to this constructor.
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
 * Typed handles for the views of activity_home.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * The views arrive already located. This constructor only forwards the component, the root and
     * the count of observed fields to ViewDataBinding. It keeps the three references, which are
     * final and so stay fixed for the binding's lifetime.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.pelritec.shiguang.utils.FancyProgress4 progressView
        , @NonNull com.pelritec.shiguang.navigation.view.EasyNavigationBar navigationBar
        , @NonNull android.widget.FrameLayout banner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.navigationBar = navigationBar;
        this.banner = banner;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // window or container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false still supplies layout parameters for the top
        // view, but the tree is not added to it.
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_home instead of inflating a new one.
     */
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeBinding) bind(component, view, R.layout.activity_home);
    }

    @NonNull public final com.pelritec.shiguang.utils.FancyProgress4 progressView;

    @NonNull public final com.pelritec.shiguang.navigation.view.EasyNavigationBar navigationBar;

    @NonNull public final android.widget.FrameLayout banner;
}
