/*
 * Exposes typed handles to the four item_store views: one image and three text views. It also
 * provides the static methods that inflate or bind that layout. Each pair of overloads routes
 * through DataBindingUtil's default component to a deprecated form. That form calls
 * ViewDataBinding with R.layout.item_store and casts the resulting binding.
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
 * Typed handles for the views of item_store.
 */
public abstract class ItemStoreBinding extends ViewDataBinding {

    /**
     * The parameters arrive in a fixed order matching the subclass's slots 1 to 4, so swapping two
     * text view parameters would silently swap the fields.
     */
    public ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView itemStoreIv
        , @NonNull android.widget.TextView itemStoreTitle
        , @NonNull android.widget.TextView itemStorePrice
        , @NonNull android.widget.TextView itemStoreSales
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemStoreIv = itemStoreIv;
        this.itemStoreTitle = itemStoreTitle;
        this.itemStorePrice = itemStorePrice;
        this.itemStoreSales = itemStoreSales;
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the overload below, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root is returned on its own, and parent-specific
        // layout params are not applied.
        return (ItemStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_store, null, false, component);
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A list parent can be given with attachToParent false, so layout params are resolved
        // without the view being added.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // If attachToRoot is true, the item root is added to root, and the binding still refers to
        // the item.
        return (ItemStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_store, root, attachToRoot, bindingComponent);
    }

    public static ItemStoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result; the view must come from item_store.
        return (ItemStoreBinding) bind(component, view, R.layout.item_store);
    }

    @NonNull public final android.widget.ImageView itemStoreIv;

    @NonNull public final android.widget.TextView itemStoreTitle;

    /**
     * A plain text view, filled in by callers.
     */
    @NonNull public final android.widget.TextView itemStorePrice;

    @NonNull public final android.widget.TextView itemStoreSales;
}
