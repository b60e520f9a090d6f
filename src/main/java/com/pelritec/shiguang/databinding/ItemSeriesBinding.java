/*
 * Holds typed handles for the item_series views: an image and two text views. It also offers
 * inflate and bind helpers for that layout. The helpers come in pairs: one supplies
 * DataBindingUtil's default component and forwards to the other. The other hands
 * R.layout.item_series to ViewDataBinding and casts the result back to this type.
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
 * Typed handles for the views of item_series.
 */
public abstract class ItemSeriesBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The subclass
     * passes 0 here.
     */
    public ItemSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView itemSeriesImage
        , @NonNull android.widget.TextView title
        , @NonNull android.widget.TextView download
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSeriesImage = itemSeriesImage;
        this.title = title;
        this.download = download;
    }

    @NonNull
    public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view is returned detached, and layout params from a parent
        // are not applied.
        return (ItemSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_series, null, false, component);
    }

    @NonNull
    public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated root to parent, and the returned binding still
        // wraps the item root.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_series, root, attachToRoot, bindingComponent);
    }

    public static ItemSeriesBinding bind(@NonNull View view) {
        // Uses the default component, the same one the inflate overloads use.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSeriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_series.
        return (ItemSeriesBinding) bind(component, view, R.layout.item_series);
    }

    @NonNull public final android.widget.ImageView itemSeriesImage;

    @NonNull public final android.widget.TextView title;

    /**
     * The field name follows the view rather than any action.
     */
    @NonNull public final android.widget.TextView download;
}
