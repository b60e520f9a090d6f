/*
 * Holds typed handles for the six item_team views, one image and five text views, and the static
 * methods that inflate or bind that layout. Calls without a component fill in DataBindingUtil's
 * default one and forward the call. The forwarded call passes R.layout.item_team to
 * ViewDataBinding, which builds the concrete binding that is returned here by cast.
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
 * Typed handles for the views of item_team.
 */
public abstract class ItemTeamBinding extends ViewDataBinding {

    /**
     * Takes the views in the order of the subclass's slots 1 to 6. The five text views share a
     * type, so a misordered argument compiles and still binds the wrong view.
     */
    public ItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView itemTeamIv
        , @NonNull android.widget.TextView itemTeamName
        , @NonNull android.widget.TextView itemTeamId
        , @NonNull android.widget.TextView itemTeamTime
        , @NonNull android.widget.TextView itemTeamNum
        , @NonNull android.widget.TextView itemTeamCoin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTeamIv = itemTeamIv;
        this.itemTeamName = itemTeamName;
        this.itemTeamId = itemTeamId;
        this.itemTeamTime = itemTeamTime;
        this.itemTeamNum = itemTeamNum;
        this.itemTeamCoin = itemTeamCoin;
    }

    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the root comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attach false mean no parent layout params are applied to the root.
        return (ItemTeamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team, null, false, component);
    }

    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true also adds the root to parent; false only uses parent for the root's
        // layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The returned binding wraps the item root even when that root is attached to root.
        return (ItemTeamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team, root, attachToRoot, bindingComponent);
    }

    public static ItemTeamBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from item_team.
        return (ItemTeamBinding) bind(component, view, R.layout.item_team);
    }

    @NonNull public final android.widget.ImageView itemTeamIv;

    @NonNull public final android.widget.TextView itemTeamName;

    @NonNull public final android.widget.TextView itemTeamId;

    @NonNull public final android.widget.TextView itemTeamTime;

    @NonNull public final android.widget.TextView itemTeamNum;

    /**
     * Like the other handles, it is final and assigned once in the constructor.
     */
    @NonNull public final android.widget.TextView itemTeamCoin;
}
