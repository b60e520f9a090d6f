/*
 * Holds the views of the item_exchange layout, an image view and two text views, and offers static
 * inflate and bind entry points. Entry points without a component forward DataBindingUtil's
 * default component to their WithComponent forms. Those forms call inflateInternal or bind with
 * R.layout.item_exchange and cast the result to this type.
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

public abstract class ItemExchangeBinding extends ViewDataBinding {
    /**
     * Holds the image view that arrives as the constructor's icon parameter.
     */
    @NonNull
    public final AppCompatImageView exchangeIv;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView value;
    /**
     * Arguments are stored in order: the icon parameter goes into exchangeIv, then label, then
     * value. Any subclass must pass its views in that order.
     */
    public ItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView label
        , AppCompatTextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeIv = icon;
        this.label = label;
        this.value = value;
    }
    @NonNull
    public static ItemExchangeBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view starts detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemExchangeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root's XML layout parameters unapplied.
        return (ItemExchangeBinding)inflateInternal(inflater, R.layout.item_exchange, null, false, bindingComponent);
    }

    @NonNull
    public static ItemExchangeBinding inflateViewAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplying a parent applies its layout parameters, and attachToRoot true also adds the
        // row to it.
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExchangeBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemExchangeBinding)inflateInternal(inflater, R.layout.item_exchange, root, attachToRoot, bindingComponent);
    }

    public static ItemExchangeBinding bindView(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExchangeBinding bindViewWithComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_exchange layout, and the result is cast to
        // this type.
        return (ItemExchangeBinding)bind(bindingComponent, view, R.layout.item_exchange);
    }

}
