/*
 * Holds the three text views of the item_ad_income layout and offers static inflate and bind entry
 * points for it. Calls without a component pass DataBindingUtil's default component to their
 * WithComponent forms. Those forms reach inflateInternal or bind with R.layout.item_ad_income and
 * cast the result to this type.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ItemAdIncomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView coin;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * The views are stored in parameter order: coin, then time, then title. The subclass chooses
     * which mapped view fills each one.
     */
    public ItemAdIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView coin
        , TextView time
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coin = coin;
        this.time = time;
        this.title = title;
    }
    @NonNull
    public static ItemAdIncomeBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemAdIncomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        // Because there is no parent and the view is not attached, the caller must add the
        // returned view somewhere itself.
        return (ItemAdIncomeBinding)inflateInternal(inflater, R.layout.item_ad_income, null, false, bindingComponent);
    }

    @NonNull
    public static ItemAdIncomeBinding inflateViewAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form for a list row so the root's layout parameters are resolved against the
        // given parent.
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdIncomeBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAdIncomeBinding)inflateInternal(inflater, R.layout.item_ad_income, root, attachToRoot, bindingComponent);
    }

    public static ItemAdIncomeBinding bindView(@NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdIncomeBinding bindViewWithComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // Expects the root view of an inflated item_ad_income layout.
        return (ItemAdIncomeBinding)bind(bindingComponent, view, R.layout.item_ad_income);
    }

}
