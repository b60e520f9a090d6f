/*
 * Exposes the invite screen's header image, three linear sections and FastScrollRecyclerView list
 * as typed fields, with static factories for R.layout.fragment_invite. Inflating goes through
 * ViewDataBinding.inflateInternal, and binding an already inflated view goes through
 * ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's default
 * one. A subclass constructor supplies the five views in parameter order.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;
import com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView;

public abstract class FragmentInviteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fragmentInvite;
    @NonNull
    public final LinearLayout fragmentInviteIncome;
    @NonNull
    public final FastScrollRecyclerView fragmentInviteRv;
    @NonNull
    public final LinearLayout fragmentInviteService;
    @NonNull
    public final LinearLayout fragmentInviteTeam;

    /**
     * Parameter order decides which view lands in which field. The recycler view is the third
     * argument, ahead of serviceLayout and teamLayout, even though its id is registered last in
     * the subclass table.
     */
    public FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, LinearLayout incomeLayout, FastScrollRecyclerView recyclerView,
        LinearLayout serviceLayout, LinearLayout teamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentInvite = imageView;
        this.fragmentInviteIncome = incomeLayout;
        this.fragmentInviteRv = recyclerView;
        this.fragmentInviteService = serviceLayout;
        this.fragmentInviteTeam = teamLayout;
    }

    @NonNull
    public static FragmentInviteBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInviteBinding inflateLayoutWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the inflated root stays detached.
        return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
    }

    @NonNull
    public static FragmentInviteBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInviteBinding inflateLayoutAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
    }

    public static FragmentInviteBinding bindView(@NonNull View view) {
        // Takes the default component, then binds view to fragment_invite instead of inflating a
        // new tree.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInviteBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Binds by layout id, so view is expected to come from fragment_invite.
        return (FragmentInviteBinding)ViewDataBinding.<FragmentInviteBinding>bind(component, view, R.layout.fragment_invite);
    }
}
