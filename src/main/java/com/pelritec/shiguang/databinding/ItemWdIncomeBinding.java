/*
 * Holds typed references to the four TextViews of layout item_wd_income and offers static entry
 * points that either inflate that layout or bind an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_wd_income, and each bind overload ends in
 * ViewDataBinding's bind with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The result is cast to this abstract type, so whichever
 * subclass builds it has to supply the four views through the constructor.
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
 * Typed handles for the views of item_wd_income.
 */
public abstract class ItemWdIncomeBinding extends ViewDataBinding {

    /**
     * The views arrive already looked up, so the final fields never change after construction; the
     * first three arguments go unchanged to ViewDataBinding.
     */
    public ItemWdIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView itemWdIncomeTitle
        , @NonNull android.widget.TextView itemWdIncomeStatus
        , @NonNull android.widget.TextView itemWdIncomeTime
        , @NonNull android.widget.TextView itemWdIncomeCoin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemWdIncomeTitle = itemWdIncomeTitle;
        this.itemWdIncomeStatus = itemWdIncomeStatus;
        this.itemWdIncomeTime = itemWdIncomeTime;
        this.itemWdIncomeCoin = itemWdIncomeCoin;
    }

    @NonNull
    public static ItemWdIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root view comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attach false, the root view is created outside any parent, so its
        // own layout width and height are not applied until something adds it.
        return (ItemWdIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wd_income, null, false, component);
    }

    @NonNull
    public static ItemWdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // For a list row, passing the list as parent with attachToParent false keeps the row's
        // layout params and leaves attaching to the caller.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemWdIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wd_income, root, attachToRoot, bindingComponent);
    }

    public static ItemWdIncomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWdIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which layout the given view must have been inflated from.
        return (ItemWdIncomeBinding) bind(component, view, R.layout.item_wd_income);
    }

    @NonNull public final android.widget.TextView itemWdIncomeTitle;

    @NonNull public final android.widget.TextView itemWdIncomeStatus;

    @NonNull public final android.widget.TextView itemWdIncomeTime;

    @NonNull public final android.widget.TextView itemWdIncomeCoin;
}
