/*
 * Exposes two TextViews of the fragment_error layout as tvName and tvDes and offers static inflate
 * and bind factories. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated overloads that hand
 * R.layout.fragment_error to ViewDataBinding and cast the result.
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
 * Typed handles for the views of fragment_error.
 */
public abstract class FragmentErrorBinding extends ViewDataBinding {

    public FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView tvName
        , @NonNull android.widget.TextView tvDes
    ) {
        // Both handles are stored after super returns and never reassigned, since the fields are
        // final.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvDes = tvDes;
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to add the returned root view to a hierarchy
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_error, null, false, component);
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // parameters.
        return (FragmentErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_error, root, attachToRoot, bindingComponent);
    }

    public static FragmentErrorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view rather than inflating one.
        return (FragmentErrorBinding) bind(component, view, R.layout.fragment_error);
    }

    @NonNull public final android.widget.TextView tvName;

    /**
     * tvDes comes from slot 2 of FragmentErrorBindingImpl's bindings array, after tvName in slot
     * 1.
     */
    @NonNull public final android.widget.TextView tvDes;
}
