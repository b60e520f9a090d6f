/*
 * Exposes typed handles to the five item_redpkg views: two images, two text views and a frame
 * layout. It also provides the factory methods that inflate or bind that layout. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones. Every
 * path ends in ViewDataBinding, which builds the concrete subclass for R.layout.item_redpkg.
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
 * Typed handles for the views of item_redpkg.
 */
public abstract class ItemRedpkgBinding extends ViewDataBinding {

    /**
     * The parameter order is fixed. The subclass passes its found views in exactly this order, so
     * reordering parameters would assign views to the wrong fields.
     */
    public ItemRedpkgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView itemRedpkgIv
        , @NonNull android.widget.TextView name
        , @NonNull android.widget.TextView itemRedpkgMessage
        , @NonNull android.widget.ImageView itemRedpkgRedpkg
        , @NonNull android.widget.FrameLayout itemRedpkgBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRedpkgIv = itemRedpkgIv;
        this.name = name;
        this.itemRedpkgMessage = itemRedpkgMessage;
        this.itemRedpkgRedpkg = itemRedpkgRedpkg;
        this.itemRedpkgBanner = itemRedpkgBanner;
    }

    @NonNull
    public static ItemRedpkgBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the two-argument overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRedpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with no attach means the item's root layout params are not
        // resolved against any parent here.
        return (ItemRedpkgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_redpkg, null, false, component);
    }

    @NonNull
    public static ItemRedpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Callers such as list adapters can pass the parent with attachToParent false, so the
        // root's layout params are taken from the parent without adding the view yet.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRedpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemRedpkgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_redpkg, root, attachToRoot, bindingComponent);
    }

    public static ItemRedpkgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRedpkgBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding returns. A view from another layout would not yield an
        // ItemRedpkgBinding.
        return (ItemRedpkgBinding) bind(component, view, R.layout.item_redpkg);
    }

    @NonNull public final android.widget.ImageView itemRedpkgIv;

    @NonNull public final android.widget.TextView name;

    @NonNull public final android.widget.TextView itemRedpkgMessage;

    @NonNull public final android.widget.ImageView itemRedpkgRedpkg;

    @NonNull public final android.widget.FrameLayout itemRedpkgBanner;
}
