/*
 * Holds the views of the item_address layout: one image view for the check mark and four text
 * views for name, phone, description and the default marker. It also offers static inflate and
 * bind entry points. Calls without a component forward DataBindingUtil's default component to
 * their WithComponent forms. Those forms call inflateInternal or bind with R.layout.item_address
 * and cast the result to this type.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView addressCheck;
    @NonNull
    public final AppCompatTextView addressDefault;
    @NonNull
    public final AppCompatTextView addressDes;
    @NonNull
    public final AppCompatTextView addressName;
    @NonNull
    public final AppCompatTextView addressPhone;
    /**
     * Arguments are stored in this order: check, default, description, name, phone. Any subclass
     * must pass its mapped views in the same order.
     */
    public ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView addressCheck
        , AppCompatTextView addressDefault
        , AppCompatTextView addressDes
        , AppCompatTextView addressName
        , AppCompatTextView addressPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressCheck = addressCheck;
        this.addressDefault = addressDefault;
        this.addressDes = addressDes;
        this.addressName = addressName;
        this.addressPhone = addressPhone;
    }
    @NonNull
    public static ItemAddressBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemAddressBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
        // With a null parent, the layout parameters written on the row's root are dropped until
        // the view is added somewhere.
        return (ItemAddressBinding)inflateInternal(inflater, R.layout.item_address, null, false, bindingComponent);
    }

    @NonNull
    public static ItemAddressBinding inflateViewAttach(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the list or container as root keeps those layout parameters, and attachToRoot
        // true also adds the row to it.
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddressBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAddressBinding)inflateInternal(inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }

    public static ItemAddressBinding bindView(@NonNull View view) {
        // Binds an address row that is already inflated, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddressBinding bindViewWithComponent(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_address layout, or the cast cannot produce
        // this type.
        return (ItemAddressBinding)bind(bindingComponent, view, R.layout.item_address);
    }


}
