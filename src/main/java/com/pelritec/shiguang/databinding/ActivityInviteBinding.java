/*
 * Declares the typed view fields of the invite layout, the bindable view model slot, and the
 * static ways to get a binding for that layout. Inflate methods route through
 * ViewDataBinding.inflateInternal with R.layout.activity_invite, and bind methods route through
 * ViewDataBinding.bind. The one-argument forms pass DataBindingUtil's default component. The
 * subclass supplies the views through the constructor and implements setViewModel. In the shown
 * implementation, setViewModel stores the model in mViewModel and requests a rebind, so the back
 * view's click listener follows the current model.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ActivityInviteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clBack;
    @NonNull
    public final android.widget.EditText etLink;
    @NonNull
    public final android.widget.ImageView ivCopy;
    @NonNull
    public final android.widget.ImageView ivErweima;
    @NonNull
    public final android.widget.ImageView ivHeadBg;
    @NonNull
    public final android.widget.ImageView ivMethod2;
    @NonNull
    public final android.widget.LinearLayout llList;
    @NonNull
    public final com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlLink;
    @NonNull
    public final android.widget.RelativeLayout rlMethod1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvList;
    /**
     * Written by setViewModel. It stays null until a model is set, and getViewModel returns it as
     * is.
     */
    @Bindable
    public com.pelritec.shiguang.ui.viewmodel.InviteViewModel mViewModel;
    public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clBack, android.widget.EditText etLink, android.widget.ImageView ivCopy
        , android.widget.ImageView ivErweima, android.widget.ImageView ivHeadBg, android.widget.ImageView ivMethod2
        , android.widget.LinearLayout llList, com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView recyclerView
        , android.widget.RelativeLayout rlLink, android.widget.RelativeLayout rlMethod1, androidx.appcompat.widget.AppCompatTextView tvEmpty
        , android.widget.TextView tvList
    ) {
        // Each view is stored once; these final fields never change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBack = clBack;
        this.etLink = etLink;
        this.ivCopy = ivCopy;
        this.ivErweima = ivErweima;
        this.ivHeadBg = ivHeadBg;
        this.ivMethod2 = ivMethod2;
        this.llList = llList;
        this.recyclerView = recyclerView;
        this.rlLink = rlLink;
        this.rlMethod1 = rlMethod1;
        this.tvEmpty = tvEmpty;
        this.tvList = tvList;
    }

    /**
     * This may be null if the InviteViewModel has not been set.
     * @return the InviteViewModel or {@code null} if not set.
     */
    @Nullable
    public com.pelritec.shiguang.ui.viewmodel.InviteViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The implementation also marks the binding dirty, so the next executeBindings re-reads
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.InviteViewModel ViewModel);
    

    @NonNull
    public static ActivityInviteBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Uses the default component; the result is not attached to any parent.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, null, false,component);
    }

    @NonNull
    public static ActivityInviteBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the component form, with DataBindingUtil's default component filled in.
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With a null parent, attachToParent has no effect and the root stays detached.
        return (ActivityInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite,parent,attachToParent,component);
    }

    public static ActivityInviteBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Returns a binding for a view that was already inflated from activity_invite.
        return (ActivityInviteBinding)ViewDataBinding.bind(component, view, R.layout.activity_invite);
    }


}
