/*
 * Gives typed access to the item_sign views, an image and a text view, and adds static helpers
 * that inflate or bind that layout. The helpers either fill in DataBindingUtil's default component
 * and forward, or pass R.layout.item_sign to ViewDataBinding and cast what it returns to
 * ItemSignBinding.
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
 * Typed handles for the views of item_sign.
 */
public abstract class ItemSignBinding extends ViewDataBinding {

    /**
     * Views arrive already found by the subclass, in the order itemSignLock then signText. Both
     * are stored once.
     */
    public ItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView itemSignLock
        , @NonNull android.widget.TextView signText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSignLock = itemSignLock;
        this.signText = signText;
    }

    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the result is not attached to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached root, without parent layout params.
        return (ItemSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sign, null, false, component);
    }

    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent, while the binding still points
        // at the item root.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sign, root, attachToRoot, bindingComponent);
    }

    public static ItemSignBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSignBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from item_sign.
        return (ItemSignBinding) bind(component, view, R.layout.item_sign);
    }

    /**
     * Both fields are final and assigned only in the constructor.
     */
    @NonNull public final android.widget.ImageView itemSignLock;

    @NonNull public final android.widget.TextView signText;
}
