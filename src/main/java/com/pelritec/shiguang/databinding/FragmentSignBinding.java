/*
 * Holds typed references to the three id'd views of the fragment_sign layout: a WheelSurfView, a
 * Button and a RecyclerView. The static inflate and bind methods build an instance from that
 * layout through ViewDataBinding, and the concrete subclass supplies the found views to the
 * constructor. The layout declares no variable, so the binding has no model setter and only
 * exposes the views for calling code to configure.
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
 * Typed handles for the views of fragment_sign.
 */
public abstract class FragmentSignBinding extends ViewDataBinding {

    /**
     * The subclass passes the views it located in the inflated tree. The fields are then fixed for
     * the life of the binding.
     */
    public FragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.pelritec.shiguang.ui.view.WheelSurfView activitySignSurf
        , @NonNull android.widget.Button activitySign
        , @NonNull androidx.recyclerview.widget.RecyclerView activitySignRecycleview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySignSurf = activitySignSurf;
        this.activitySign = activitySign;
        this.activitySignRecycleview = activitySignRecycleview;
    }

    @NonNull
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil's default component, so callers need not provide one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, which leaves placement of the root to
        // the caller.
        return (FragmentSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign, null, false, component);
    }

    @NonNull
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root's layout params fit that container; attachToParent decides
        // whether the root is also added to it.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign, root, attachToRoot, bindingComponent);
    }

    public static FragmentSignBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_sign instead of inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource id tells ViewDataBinding which binding class to build for this view.
        return (FragmentSignBinding) bind(component, view, R.layout.fragment_sign);
    }

    @NonNull public final com.pelritec.shiguang.ui.view.WheelSurfView activitySignSurf;

    @NonNull public final android.widget.Button activitySign;

    @NonNull public final androidx.recyclerview.widget.RecyclerView activitySignRecycleview;
}
