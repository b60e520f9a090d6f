/*
 * Holds the image view and text view of the item_function layout, and offers inflate and bind
 * methods for it. The shorter overloads fill in DataBindingUtil's default component and then reach
 * inflateInternal or ViewDataBinding.bind with R.layout.item_function. Each result is cast to this
 * type.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ItemFunctionBinding extends ViewDataBinding {

    public ItemFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView functionIv, @NonNull android.widget.TextView functionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The image view comes in as functionIv but is stored in the field itemFunctionIv, so
        // callers read it under that field name.
        this.itemFunctionIv = functionIv;
        this.functionTv = functionTv;
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root comes back detached and without layout params
        // from any container.
        return (ItemFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function, null, false, component);
    }

    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the real parent with attachToParent false gives the root that parent's layout
        // params but leaves adding the view to the caller.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_function, root, attachToRoot, bindingComponent);
    }

    /**
     * Expects a view already inflated from item_function; the returned binding is cast to this
     * type.
     */
    public static ItemFunctionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFunctionBinding)bind(component, view, R.layout.item_function);
    }

    /**
     * Set once in the constructor from the functionIv argument.
     */
    @NonNull public final android.widget.ImageView itemFunctionIv;

    @NonNull public final android.widget.TextView functionTv;
}
