/*
 * Exposes the single id'd view of fragment_small_video, a FrameLayout named smallVideoContainer,
 * as a typed field. The static inflate and bind methods create an instance from that layout
 * through ViewDataBinding, and the concrete subclass passes the container to the constructor. The
 * layout declares no variable, so callers use the binding only to reach the container and the
 * root.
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
 * Typed handles for the views of fragment_small_video.
 */
public abstract class FragmentSmallVideoBinding extends ViewDataBinding {

    /**
     * Receives the container that the subclass found in the inflated tree; the field is then fixed
     * for the life of the binding.
     */
    public FragmentSmallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.FrameLayout smallVideoContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smallVideoContainer = smallVideoContainer;
    }

    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root.
        return (FragmentSmallVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_video, null, false, component);
    }

    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root's layout params fit that container; attachToParent decides
        // whether the root is also added to it.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentSmallVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_video, root, attachToRoot, bindingComponent);
    }

    public static FragmentSmallVideoBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_small_video instead of inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmallVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSmallVideoBinding) bind(component, view, R.layout.fragment_small_video);
    }

    @NonNull public final android.widget.FrameLayout smallVideoContainer;
}
