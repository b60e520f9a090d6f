/*
 * Gives typed access to the two text views of the item_invite_list layout and static ways to make
 * a binding for it. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.item_invite_list, and binding an existing view goes through ViewDataBinding.bind. The
 * short overloads fill in DataBindingUtil's default component.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ItemInviteListBinding extends ViewDataBinding {

    /**
     * tvPhone is the first view argument and tvTime the second, and a subclass must keep that
     * order.
     */
    public ItemInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvPhone, @NonNull androidx.appcompat.widget.AppCompatTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhone = tvPhone;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A detached inflate: with no parent, no parent layout params reach the root.
        return (ItemInviteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_list, null, false, component);
    }

    @NonNull
    public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent at once; with false, adding it is
        // left to the caller, while parent still supplies layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemInviteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_list, root, attachToRoot, bindingComponent);
    }

    public static ItemInviteListBinding bind(@NonNull View view) {
        // Expects a view inflated from item_invite_list; the result is cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInviteListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInviteListBinding)bind(component, view, R.layout.item_invite_list);
    }

    /**
     * Final and marked non-null, set once in the constructor.
     */
    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvPhone;

    @NonNull public final androidx.appcompat.widget.AppCompatTextView tvTime;
}
