/*
 * Names seven views of the item_game_list layout as final fields: one image view and six text
 * views, including btnDownload. Static inflate and bind methods create a binding for that layout
 * or attach one to an existing view. The short overloads supply DataBindingUtil's default
 * component and then call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ItemGameListBinding extends ViewDataBinding {

    /**
     * The views must arrive in this parameter order; the subclass maps layout slots onto it, so
     * each field gets whatever view is passed in its position.
     */
    public ItemGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView btnDownload, @NonNull android.widget.ImageView ivAvatar
        , @NonNull android.widget.TextView tvDownload, @NonNull android.widget.TextView tvExtend
        , @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvRating
        , @NonNull android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.ivAvatar = ivAvatar;
        this.tvDownload = tvDownload;
        this.tvExtend = tvExtend;
        this.tvName = tvName;
        this.tvRating = tvRating;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, the root is not attached and has no layout params derived
        // from a parent.
        return (ItemGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_list, null, false, component);
    }

    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the parent only supplies layout params; with
        // true, the root is added to it at once.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_list, root, attachToRoot, bindingComponent);
    }

    public static ItemGameListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_game_list, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameListBinding)bind(component, view, R.layout.item_game_list);
    }

    /**
     * Declared as a TextView, so any TextView subclass placed under that id fits, including a
     * Button.
     */
    @NonNull public final android.widget.TextView btnDownload;

    @NonNull public final android.widget.ImageView ivAvatar;

    @NonNull public final android.widget.TextView tvDownload;

    @NonNull public final android.widget.TextView tvExtend;

    @NonNull public final android.widget.TextView tvName;

    @NonNull public final android.widget.TextView tvRating;

    /**
     * Final, like every field here, so it is set once in the constructor and never reassigned.
     */
    @NonNull public final android.widget.TextView tvTime;
}
