/*
 * Declares the typed view fields of the game screen and the static entry points that create or
 * attach such a binding. The inflate methods pass R.layout.fragment_game to
 * ViewDataBinding.inflateInternal, and the bind methods pass it to ViewDataBinding.bind. Each
 * overload without a component forwards to its component variant with DataBindingUtil's default
 * component. Field values come from a subclass constructor, which supplies the views in parameter
 * order.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class FragmentGameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerView;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    /**
     * Stores the two views as given, without checking them; the frameLayout argument becomes
     * bannerView.
     */
    public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = frameLayout;
        this.linearLayoutCompat = linearLayoutCompat;
    }

    @NonNull
    public static FragmentGameBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group.
        return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
    }

    @NonNull
    public static FragmentGameBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameBinding inflateLayoutAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
        // parameters and leaves the new view detached.
        return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
    }

    public static FragmentGameBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from fragment_game rather than inflating a new one.
        return (FragmentGameBinding)ViewDataBinding.<FragmentGameBinding>bind(component, view, R.layout.fragment_game);
    }
}
