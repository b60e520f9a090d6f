/*
 * Creates or attaches a binding for the dialog_drama_unlock layout through static inflate and bind
 * overloads, and keeps its text view and two buttons as final fields. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.dialog_drama_unlock. Every bind overload ends
 * in ViewDataBinding's bind with the same layout id. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate.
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
 * Typed handles for the views of dialog_drama_unlock.
 */
public abstract class DialogDramaUnlockBinding extends ViewDataBinding {

    /**
     * The _localFieldCount goes straight to ViewDataBinding. The three views are stored in
     * parameter order, so a subclass must pass them in exactly this sequence.
     */
    public DialogDramaUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView dialogDramaUnlockDesc
        , @NonNull android.widget.Button dialogDramaUnlockWatch
        , @NonNull android.widget.Button dialogDramaUnlockCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogDramaUnlockDesc = dialogDramaUnlockDesc;
        this.dialogDramaUnlockWatch = dialogDramaUnlockWatch;
        this.dialogDramaUnlockCancel = dialogDramaUnlockCancel;
    }

    @NonNull
    public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller gets back a detached root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogDramaUnlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_drama_unlock, null, false, component);
    }

    @NonNull
    public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent. With false, a non-null parent
        // only supplies layout params for the root.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogDramaUnlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_drama_unlock, root, attachToRoot, bindingComponent);
    }

    public static DialogDramaUnlockBinding bind(@NonNull View view) {
        // Wraps a root view already inflated from dialog_drama_unlock instead of inflating a new
        // tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDramaUnlockBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDramaUnlockBinding) bind(component, view, R.layout.dialog_drama_unlock);
    }

    @NonNull public final android.widget.TextView dialogDramaUnlockDesc;

    @NonNull public final android.widget.Button dialogDramaUnlockWatch;

    @NonNull public final android.widget.Button dialogDramaUnlockCancel;
}
