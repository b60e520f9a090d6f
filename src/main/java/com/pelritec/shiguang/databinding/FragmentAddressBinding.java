/*
 * Creates or attaches a binding for the fragment_address layout and keeps its top View, back
 * ImageView, add TextView and RecyclerView as final fields. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding's bind, both with
 * R.layout.fragment_address. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate.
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
 * Typed handles for the views of fragment_address.
 */
public abstract class FragmentAddressBinding extends ViewDataBinding {

    /**
     * The four views are stored in parameter order (top, back, add, list), so a subclass must pass
     * them in that sequence.
     */
    public FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.view.View addressTop
        , @NonNull android.widget.ImageView addressBack
        , @NonNull android.widget.TextView addressAdd
        , @NonNull androidx.recyclerview.widget.RecyclerView addressRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTop = addressTop;
        this.addressBack = addressBack;
        this.addressAdd = addressAdd;
        this.addressRv = addressRv;
    }

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, null, false, component);
    }

    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent. With false, a non-null parent
        // only lends layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, bindingComponent);
    }

    public static FragmentAddressBinding bind(@NonNull View view) {
        // Wraps an existing fragment_address root instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddressBinding) bind(component, view, R.layout.fragment_address);
    }

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull public final android.view.View addressTop;

    @NonNull public final android.widget.ImageView addressBack;

    @NonNull public final android.widget.TextView addressAdd;

    @NonNull public final androidx.recyclerview.widget.RecyclerView addressRv;
}
