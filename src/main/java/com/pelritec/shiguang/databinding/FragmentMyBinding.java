/*
 * Holds final typed references to eleven views of fragment_my. These include the avatar and
 * refresh images, name, phone, coin and agent texts, a copy icon and a RecyclerView. It also
 * provides static factories that return the binding. Each inflate overload inflates
 * R.layout.fragment_my through ViewDataBinding.inflateInternal. Each bind overload wraps a tree
 * that is already inflated through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil's default one. The layout declares no variable, so only the views are exposed,
 * and callers set their content directly.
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
 * Typed handles for the views of fragment_my.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {

    /**
     * Arguments map one-to-one to the subclass's bindings slots 1 to 11, in this order. Adding a
     * view means updating both the slot casts and this parameter list.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.view.View top
        , @NonNull android.widget.ImageView ivAvatar
        , @NonNull android.widget.TextView tvName
        , @NonNull android.widget.ImageView ivRefresh
        , @NonNull android.widget.TextView tvPhone
        , @NonNull android.widget.TextView tvCoin
        , @NonNull android.widget.TextView tvCoined
        , @NonNull android.widget.TextView tvCoinNo
        , @NonNull android.widget.TextView tvAgent
        , @NonNull android.widget.ImageView ivCopy
        , @NonNull androidx.recyclerview.widget.RecyclerView fragmentMineRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.top = top;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.ivRefresh = ivRefresh;
        this.tvPhone = tvPhone;
        this.tvCoin = tvCoin;
        this.tvCoined = tvCoined;
        this.tvCoinNo = tvCoinNo;
        this.tvAgent = tvAgent;
        this.ivCopy = ivCopy;
        this.fragmentMineRecyclerView = fragmentMineRecyclerView;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, null, false, component);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets the root's layout params be resolved against it, while
        // attachToParent decides whether the root is added.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // All the inflate overloads end here with the fragment_my layout id.
        return (FragmentMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from a tree inflated from fragment_my, because the layout id is fixed
        // here.
        return (FragmentMyBinding) bind(component, view, R.layout.fragment_my);
    }

    @NonNull public final android.view.View top;

    @NonNull public final android.widget.ImageView ivAvatar;

    @NonNull public final android.widget.TextView tvName;

    @NonNull public final android.widget.ImageView ivRefresh;

    @NonNull public final android.widget.TextView tvPhone;

    @NonNull public final android.widget.TextView tvCoin;

    @NonNull public final android.widget.TextView tvCoined;

    /**
     * Resolved from the view with id tv_coinNo.
     */
    @NonNull public final android.widget.TextView tvCoinNo;

    @NonNull public final android.widget.TextView tvAgent;

    @NonNull public final android.widget.ImageView ivCopy;

    /**
     * Resolved from the view with id fragment_mine_recyclerView.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView fragmentMineRecyclerView;
}
