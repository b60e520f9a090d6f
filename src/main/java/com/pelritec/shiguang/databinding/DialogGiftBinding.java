/*
 * Creates or attaches a binding for the dialog_gift layout and keeps its two buttons as final
 * fields. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding's bind, both with R.layout.dialog_gift, and overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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
 * Typed handles for the views of dialog_gift.
 */
public abstract class DialogGiftBinding extends ViewDataBinding {

    /**
     * The buttons are stored in parameter order, btnWatch first, so a subclass must pass them in
     * that sequence.
     */
    public DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.Button btnWatch
        , @NonNull android.widget.Button btnCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWatch = btnWatch;
        this.btnCancel = btnCancel;
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift, null, false, component);
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent. With false, a non-null parent
        // only supplies layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift, root, attachToRoot, bindingComponent);
    }

    public static DialogGiftBinding bind(@NonNull View view) {
        // Wraps an existing dialog_gift root view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGiftBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogGiftBinding) bind(component, view, R.layout.dialog_gift);
    }

    @NonNull public final android.widget.Button btnWatch;

    @NonNull public final android.widget.Button btnCancel;
}
