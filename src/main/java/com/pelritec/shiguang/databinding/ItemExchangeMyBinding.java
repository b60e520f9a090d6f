/*
 * Exposes the ten child views of the item_exchange_my layout as final fields and offers static
 * ways to create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_exchange_my, and each bind overload wraps a view that is already inflated.
 * The overloads without a component argument fill in DataBindingUtil's default component. A
 * concrete subclass looks up the views and calls the constructor, so each field is set once and
 * never reassigned.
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
 * Being abstract, it leaves the view lookup to a subclass; the static factories return that
 * instance cast to this type.
 */
public abstract class ItemExchangeMyBinding extends ViewDataBinding {

    /**
     * The view parameters are in alphabetical field order, not layout order, so a subclass must
     * pass each view in the position of its field; _localFieldCount tells the superclass how many
     * observable fields to track.
     */
    public ItemExchangeMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView exchangeMyIv, @NonNull androidx.appcompat.widget.AppCompatTextView tvDeliveryName
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvDeliveryNo, @NonNull androidx.appcompat.widget.AppCompatTextView tvName
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvReceiveAddress, @NonNull androidx.appcompat.widget.AppCompatTextView tvReceiveName
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvReceiveNumber, @NonNull androidx.appcompat.widget.AppCompatTextView tvReceiveTel
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvStatus, @NonNull androidx.appcompat.widget.AppCompatTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeMyIv = exchangeMyIv;
        this.tvDeliveryName = tvDeliveryName;
        this.tvDeliveryNo = tvDeliveryNo;
        this.tvName = tvName;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvReceiveName = tvReceiveName;
        this.tvReceiveNumber = tvReceiveNumber;
        this.tvReceiveTel = tvReceiveTel;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemExchangeMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component was set as the default on DataBindingUtil, which is null if none
        // was set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExchangeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the returned root is detached and gets no layout
        // params from any container; the caller adds it to a view group.
        return (ItemExchangeMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_my, null, false, component);
    }

    @NonNull
    public static ItemExchangeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a real parent and attachToParent false, the parent supplies layout params but the
        // root is not added to it.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExchangeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root, and the returned binding
        // still holds the new layout's child views.
        return (ItemExchangeMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_my, root, attachToRoot, bindingComponent);
    }

    public static ItemExchangeMyBinding bind(@NonNull View view) {
        // The view must have been inflated from item_exchange_my; the result is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExchangeMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument bind being called here is ViewDataBinding's static method, not one of
        // these two overloads, despite the shared name.
        return (ItemExchangeMyBinding)bind(component, view, R.layout.item_exchange_my);
    }

    /**
     * Non-null and final; which child view lands here depends on the order in which the subclass
     * passes its arguments.
     */
    @NonNull public final androidx.appcompat.widget.AppCompatImageView exchangeMyIv;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvDeliveryName;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvDeliveryNo;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvReceiveAddress;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvReceiveName;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvReceiveNumber;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvReceiveTel;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvStatus;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvTime;
}
