/*
 * Holds final typed references to five views of fragment_redpkg: a top view, a title, two coin
 * text views and a RecyclerView. It also offers static factories to get the binding. The inflate
 * overloads inflate R.layout.fragment_redpkg through ViewDataBinding.inflateInternal, with or
 * without a parent. bind wraps an existing tree. Overloads without a component use
 * DataBindingUtil's default. The subclass resolves the views and passes them to the constructor.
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
 * Typed handles for the views of fragment_redpkg.
 */
public abstract class FragmentRedpkgBinding extends ViewDataBinding {

    /**
     * The subclass supplies bindings slots 1 to 5 in this parameter order, with _localFieldCount
     * set to 0.
     */
    public FragmentRedpkgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.view.View fragmentRedpkgTop
        , @NonNull android.widget.TextView fragmentRedpkgTitle
        , @NonNull android.widget.TextView fragmentLiftCoin
        , @NonNull android.widget.TextView fragmentGetCoin
        , @NonNull androidx.recyclerview.widget.RecyclerView fragmentRedpkgRecyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentRedpkgTop = fragmentRedpkgTop;
        this.fragmentRedpkgTitle = fragmentRedpkgTitle;
        this.fragmentLiftCoin = fragmentLiftCoin;
        this.fragmentGetCoin = fragmentGetCoin;
        this.fragmentRedpkgRecyclerview = fragmentRedpkgRecyclerview;
    }

    @NonNull
    public static FragmentRedpkgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRedpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attach set to false gives a detached tree.
        return (FragmentRedpkgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redpkg, null, false, component);
    }

    @NonNull
    public static FragmentRedpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRedpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // With attachToRoot true the root is added to root, and the binding is still returned.
        return (FragmentRedpkgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redpkg, root, attachToRoot, bindingComponent);
    }

    public static FragmentRedpkgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRedpkgBinding bind(@NonNull View view, @Nullable Object component) {
        // Fixed to fragment_redpkg, so the view must come from that layout.
        return (FragmentRedpkgBinding) bind(component, view, R.layout.fragment_redpkg);
    }

    @NonNull public final android.view.View fragmentRedpkgTop;

    /**
     * Filled from bindings slot 2, which has no entry in the subclass's id map.
     */
    @NonNull public final android.widget.TextView fragmentRedpkgTitle;

    @NonNull public final android.widget.TextView fragmentLiftCoin;

    @NonNull public final android.widget.TextView fragmentGetCoin;

    /**
     * Resolved from the view with id fragment_redpkg_recyclerview.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView fragmentRedpkgRecyclerview;
}
