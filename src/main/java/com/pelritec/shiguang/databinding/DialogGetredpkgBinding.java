/*
 * Creates or attaches a binding for the dialog_getredpkg layout through static inflate and bind
 * overloads, and keeps its two image views, text view, ATNativeView and plain View as final
 * fields. Inflate overloads end in ViewDataBinding.inflateInternal with R.layout.dialog_getredpkg.
 * Bind overloads end in ViewDataBinding's bind with the same id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate.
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
 * Typed handles for the views of dialog_getredpkg.
 */
public abstract class DialogGetredpkgBinding extends ViewDataBinding {

    /**
     * Arguments are stored in parameter order, so a subclass must pass the five views in exactly
     * this sequence. _localFieldCount goes straight to ViewDataBinding.
     */
    public DialogGetredpkgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView dialogGetredpkg
        , @NonNull android.widget.TextView dialogGetredpkgCoin
        , @NonNull android.widget.ImageView dialogGetredpkgClose
        , @NonNull com.anythink.nativead.api.ATNativeView nativeAdView
        , @NonNull android.view.View selfRenderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogGetredpkg = dialogGetredpkg;
        this.dialogGetredpkgCoin = dialogGetredpkgCoin;
        this.dialogGetredpkgClose = dialogGetredpkgClose;
        this.nativeAdView = nativeAdView;
        this.selfRenderView = selfRenderView;
    }

    @NonNull
    public static DialogGetredpkgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller gets a detached root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGetredpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogGetredpkgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_getredpkg, null, false, component);
    }

    @NonNull
    public static DialogGetredpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToParent false supplies only layout params for the root.
        // With true, the root is also added to the parent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGetredpkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogGetredpkgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_getredpkg, root, attachToRoot, bindingComponent);
    }

    public static DialogGetredpkgBinding bind(@NonNull View view) {
        // Wraps an already inflated dialog_getredpkg root rather than inflating a new tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGetredpkgBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGetredpkgBinding) bind(component, view, R.layout.dialog_getredpkg);
    }

    @NonNull public final android.widget.ImageView dialogGetredpkg;

    @NonNull public final android.widget.TextView dialogGetredpkgCoin;

    @NonNull public final android.widget.ImageView dialogGetredpkgClose;

    @NonNull public final com.anythink.nativead.api.ATNativeView nativeAdView;

    /**
     * Typed as plain View, so callers get only View methods on it without a cast.
     */
    @NonNull public final android.view.View selfRenderView;
}
