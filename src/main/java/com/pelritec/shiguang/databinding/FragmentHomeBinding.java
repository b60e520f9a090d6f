/*
 * Holds the home screen's banner, join button and image view as typed fields and offers static
 * ways to obtain a binding for R.layout.fragment_home. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing view through ViewDataBinding.bind. Each
 * path is reached from a shorter overload that fills in DataBindingUtil's default component. Field
 * values arrive only through the constructor, in the order banner, button, image.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout banner;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final ImageView imageView;

    /**
     * The fields are final and assigned once here. Argument order must match what the subclass
     * passes, because frameLayout, button and imageView are stored unchecked.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, Button button, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = frameLayout;
        this.btnJoin = button;
        this.imageView = imageView;
    }

    @NonNull
    public static FragmentHomeBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller adds the root to a view group
        // later.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    @NonNull
    public static FragmentHomeBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflateLayoutAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Uses the same layout id as the detached path, but the caller chooses the parent and
        // whether to attach.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    public static FragmentHomeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>bind(component, view, R.layout.fragment_home);
    }
}
