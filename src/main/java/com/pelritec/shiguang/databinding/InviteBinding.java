/*
 * Holds the six views of the invite layout and offers static ways to get a binding for it: inflate
 * R.layout.invite with or without a parent, or bind a view that is already inflated. Each entry
 * point without a component argument forwards to its WithComponent form with DataBindingUtil's
 * default component. All of them end in inflateInternal or bind.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class InviteBinding extends ViewDataBinding {
    @NonNull
    public final TextView etLink;
    @NonNull
    public final TextView fragmentInviteNotice;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final ImageView ivErweima;
    @NonNull
    public final TextView tvId;
    /**
     * Views are stored in parameter order, and the subclass decides which mapped slot fills each
     * one. For example, et_link maps to slot 4, and that slot is passed first, so it becomes
     * etLink.
     */
    public InviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView etLink
        , TextView fragmentInviteNotice
        , ImageView ivBack
        , ImageView ivCopy
        , ImageView ivErweima
        , TextView tvId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLink = etLink;
        this.fragmentInviteNotice = fragmentInviteNotice;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivErweima = ivErweima;
        this.tvId = tvId;
    }
    @NonNull
    public static InviteBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component is whatever DataBindingUtil holds, which is null unless the app
        // has set one.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static InviteBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned detached and the layout
        // parameters on its XML root are not applied.
        return (InviteBinding)inflateInternal(inflater, R.layout.invite, null, false, bindingComponent);
    }

    @NonNull
    public static InviteBinding inflateViewAttach(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InviteBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null parent lets its layout parameters apply, and attachToRoot true also adds the
        // view to that parent.
        return (InviteBinding)inflateInternal(inflater, R.layout.invite, root, attachToRoot, bindingComponent);
    }

    public static InviteBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InviteBinding bindViewWithComponent(@NonNull View view,
                                                      @Nullable Object bindingComponent) {
        // The view must be the root of an inflated invite layout, and the result is cast to this
        // type.
        return (InviteBinding)bind(bindingComponent, view, R.layout.invite);
    }
}
