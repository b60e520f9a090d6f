/*
 * Gives typed access to the one text view of the item_money layout, and to the static entry points
 * that make a binding for it. Each inflate or bind overload either supplies DataBindingUtil's
 * default component and forwards the call, or passes the layout id to ViewDataBinding.
 * ViewDataBinding then builds the concrete subclass, and the overload returns it by cast.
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
 * Typed handles for the views of item_money.
 */
public abstract class ItemMoneyBinding extends ViewDataBinding {

    /**
     * Subclasses pass in views already found in the inflated tree. The field is set here once and
     * never reassigned, so it stays valid for the binding's lifetime.
     */
    public ItemMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView moneyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyText = moneyText;
    }

    @NonNull
    public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is left unattached, and no parent
        // layout params are applied to it.
        return (ItemMoneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_money, null, false, component);
    }

    @NonNull
    public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root, but the returned binding
        // still refers to the item layout itself.
        return (ItemMoneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_money, root, attachToRoot, bindingComponent);
    }

    public static ItemMoneyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoneyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_money.
        return (ItemMoneyBinding) bind(component, view, R.layout.item_money);
    }

    @NonNull public final android.widget.TextView moneyText;
}
