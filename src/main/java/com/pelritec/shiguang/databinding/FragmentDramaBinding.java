/*
 * Exposes one FrameLayout of the fragment_drama layout as dramaContainer and offers static inflate
 * and bind factories for it. Factories without a component parameter use
 * DataBindingUtil.getDefaultComponent(). They forward to the deprecated overload that passes
 * R.layout.fragment_drama to ViewDataBinding.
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
 * Typed handles for the views of fragment_drama.
 */
public abstract class FragmentDramaBinding extends ViewDataBinding {

    public FragmentDramaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.FrameLayout dramaContainer
    ) {
        // Passes the local field count through; FragmentDramaBindingImpl gives 0 because nothing
        // in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.dramaContainer = dramaContainer;
    }

    @NonNull
    public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDramaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drama, null, false, component);
    }

    @NonNull
    public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters for the new root view,
        // and the view is not added to parent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentDramaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_drama, root, attachToRoot, bindingComponent);
    }

    public static FragmentDramaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDramaBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (FragmentDramaBinding) bind(component, view, R.layout.fragment_drama);
    }

    /**
     * A FrameLayout handle, so children added to it are stacked in it rather than laid out in
     * sequence.
     */
    @NonNull public final android.widget.FrameLayout dramaContainer;
}
