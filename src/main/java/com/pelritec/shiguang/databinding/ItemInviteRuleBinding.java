/*
 * Gives typed access to the three id'd TextViews of the item_invite_rule layout, exposed as
 * title1, title2 and money. The static inflate and bind methods create an instance from that
 * layout through ViewDataBinding, and the concrete subclass passes the found views to the
 * constructor. The layout declares no variable, so the binding carries no model and only exposes
 * the views for calling code to fill.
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
 * Typed handles for the views of item_invite_rule.
 */
public abstract class ItemInviteRuleBinding extends ViewDataBinding {

    /**
     * Receives the three TextViews in the order title1, title2, money; the fields are then fixed
     * for the life of the binding.
     */
    public ItemInviteRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView title1
        , @NonNull android.widget.TextView title2
        , @NonNull android.widget.TextView money
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title1 = title1;
        this.title2 = title2;
        this.money = money;
    }

    @NonNull
    public static ItemInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInviteRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root.
        return (ItemInviteRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_rule, null, false, component);
    }

    @NonNull
    public static ItemInviteRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root's layout params fit that container; attachToParent decides
        // whether the root is also added to it.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInviteRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemInviteRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_rule, root, attachToRoot, bindingComponent);
    }

    public static ItemInviteRuleBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from item_invite_rule instead of inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInviteRuleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInviteRuleBinding) bind(component, view, R.layout.item_invite_rule);
    }

    @NonNull public final android.widget.TextView title1;

    @NonNull public final android.widget.TextView title2;

    @NonNull public final android.widget.TextView money;
}
