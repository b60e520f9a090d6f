/*
 * Creates or attaches a binding for the dialog_landscape_coin layout through static inflate and
 * bind overloads, and keeps its four text views as final fields. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_landscape_coin. Bind overloads end in
 * ViewDataBinding's bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handles for the views of dialog_landscape_coin.
 */
public abstract class DialogLandscapeCoinBinding extends ViewDataBinding {

    /**
     * Views are stored in parameter order (title, content, cancel, ensure), so a subclass must
     * pass them in that sequence.
     */
    public DialogLandscapeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView titleTextView
        , @NonNull android.widget.TextView contentTextView
        , @NonNull android.widget.TextView tvCancel
        , @NonNull android.widget.TextView tvEnsure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
        this.tvCancel = tvCancel;
        this.tvEnsure = tvEnsure;
    }

    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogLandscapeCoinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_landscape_coin, null, false, component);
    }

    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToParent false only supplies layout params. With true, the
        // root is also added to parent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLandscapeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogLandscapeCoinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_landscape_coin, root, attachToRoot, bindingComponent);
    }

    public static DialogLandscapeCoinBinding bind(@NonNull View view) {
        // Wraps an already inflated dialog_landscape_coin root rather than inflating a new tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLandscapeCoinBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogLandscapeCoinBinding) bind(component, view, R.layout.dialog_landscape_coin);
    }

    /**
     * Field names differ from the layout ids; the match comes from slot order in the bindings
     * array, not from the names.
     */
    @NonNull public final android.widget.TextView titleTextView;

    @NonNull public final android.widget.TextView contentTextView;

    @NonNull public final android.widget.TextView tvCancel;

    @NonNull public final android.widget.TextView tvEnsure;
}
