/*
 * Exposes the single TextView of the fragment_appinfo layout as infoText and offers static inflate
 * and bind factories for it. Each factory without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload asks
 * ViewDataBinding to inflate or bind R.layout.fragment_appinfo and casts the result to this type.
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
 * Typed handles for the views of fragment_appinfo.
 */
public abstract class FragmentAppinfoBinding extends ViewDataBinding {

    public FragmentAppinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView infoText
    ) {
        // The local field count goes up to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
    }

    @NonNull
    public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view, and with no parent to
        // create them, the root's XML layout parameters are not applied.
        return (FragmentAppinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appinfo, null, false, component);
    }

    @NonNull
    public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentAppinfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appinfo, root, attachToRoot, bindingComponent);
    }

    public static FragmentAppinfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return (FragmentAppinfoBinding) bind(component, view, R.layout.fragment_appinfo);
    }

    @NonNull public final android.widget.TextView infoText;
}
