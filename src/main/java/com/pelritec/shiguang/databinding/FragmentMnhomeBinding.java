/*
 * Holds final typed references to three views of fragment_mnhome: a top view, a RecyclerView and
 * an empty-state TextView. It also offers static ways to obtain a binding. The inflate overloads
 * inflate R.layout.fragment_mnhome through ViewDataBinding.inflateInternal, optionally under a
 * parent. bind wraps a tree that is already inflated. The short overloads fill in
 * DataBindingUtil's default component. The layout declares no variables, so the class exposes only
 * the views.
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
 * Typed handles for the views of fragment_mnhome.
 */
public abstract class FragmentMnhomeBinding extends ViewDataBinding {

    /**
     * The subclass passes these views from bindings slots 1 to 3 with _localFieldCount set to 0,
     * since nothing is observed.
     */
    public FragmentMnhomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.view.View fragmentMnhomeTop
        , @NonNull androidx.recyclerview.widget.RecyclerView fragmentMnhomeRv
        , @NonNull android.widget.TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMnhomeTop = fragmentMnhomeTop;
        this.fragmentMnhomeRv = fragmentMnhomeRv;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static FragmentMnhomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMnhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false returns a detached root that carries no parent
        // layout params.
        return (FragmentMnhomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mnhome, null, false, component);
    }

    @NonNull
    public static FragmentMnhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMnhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // With attachToRoot true the root is added to root, and the binding is returned either
        // way.
        return (FragmentMnhomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mnhome, root, attachToRoot, bindingComponent);
    }

    public static FragmentMnhomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMnhomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated fragment_mnhome tree.
        return (FragmentMnhomeBinding) bind(component, view, R.layout.fragment_mnhome);
    }

    @NonNull public final android.view.View fragmentMnhomeTop;

    @NonNull public final androidx.recyclerview.widget.RecyclerView fragmentMnhomeRv;

    /**
     * Resolved from the view with id fragment_mnhome_empty_tv.
     */
    @NonNull public final android.widget.TextView tvEmpty;
}
