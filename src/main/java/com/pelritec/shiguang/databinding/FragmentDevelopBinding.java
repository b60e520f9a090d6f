/*
 * Exposes two views of the fragment_develop layout, a top View and a RecyclerView, together with
 * the DevelopViewModel variable that the subclass binds into the layout. getViewModel reads the
 * protected mViewModel field. setViewModel is abstract, so the subclass records the change and
 * schedules the rebind. The static factories inflate or bind R.layout.fragment_develop, using the
 * default component when none is given.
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
 * Typed handles for the views of fragment_develop and its viewModel variable.
 */
public abstract class FragmentDevelopBinding extends ViewDataBinding {

    public FragmentDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.view.View developFragmentTop
        , @NonNull androidx.recyclerview.widget.RecyclerView inviteFragmentRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.developFragmentTop = developFragmentTop;
        this.inviteFragmentRv = inviteFragmentRv;
    }

    /**
     * Written by the subclass's setViewModel and read when bindings execute; null until a view
     * model is set, and a null value makes the subclass remove the listener it bound from the
     * model.
     */
    @Nullable
    protected com.pelritec.shiguang.ui.viewmodel.DevelopViewModel mViewModel;

    @Nullable
    public com.pelritec.shiguang.ui.viewmodel.DevelopViewModel getViewModel() {
        // Returns the last value given to setViewModel, without scheduling or forcing a rebind.
        return mViewModel;
    }

    /**
     * The subclass stores the value in mViewModel, flags it dirty and requests a rebind; the views
     * change only when that rebind runs.
     */
    public abstract void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.DevelopViewModel viewModel);

    @NonNull
    public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDevelopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_develop, null, false, component);
    }

    @NonNull
    public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentDevelopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_develop, root, attachToRoot, bindingComponent);
    }

    public static FragmentDevelopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDevelopBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDevelopBinding) bind(component, view, R.layout.fragment_develop);
    }

    @NonNull public final android.view.View developFragmentTop;

    @NonNull public final androidx.recyclerview.widget.RecyclerView inviteFragmentRv;
}
