/*
 * Gives typed access to ten views of activity_withdraw: a top view, a back image, two
 * LinearLayouts, two CheckBoxes, three text views and a RecyclerView. Static factories either
 * inflate the layout or bind an already inflated view. The overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated ones that reach ViewDataBinding. The
 * constructor stores every view once in a final field.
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
 * Typed handles for the views of activity_withdraw.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {

    /**
     * Parameter order is fixed, because the implementing class passes binding slots 1 through 10
     * in exactly this sequence. Adding or moving a view means changing both places together.
     */
    public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.view.View activityWithdrawTop
        , @NonNull android.widget.ImageView activityIncomeDetailBack
        , @NonNull android.widget.LinearLayout activityWithdrawZfbLayout
        , @NonNull android.widget.CheckBox activityWithdrawZfb
        , @NonNull android.widget.LinearLayout activityWithdrawWxLayout
        , @NonNull android.widget.CheckBox activityWithdrawWx
        , @NonNull android.widget.TextView tipTv
        , @NonNull android.widget.TextView coin
        , @NonNull android.widget.TextView money
        , @NonNull androidx.recyclerview.widget.RecyclerView activityWithdrawRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityWithdrawTop = activityWithdrawTop;
        this.activityIncomeDetailBack = activityIncomeDetailBack;
        this.activityWithdrawZfbLayout = activityWithdrawZfbLayout;
        this.activityWithdrawZfb = activityWithdrawZfb;
        this.activityWithdrawWxLayout = activityWithdrawWxLayout;
        this.activityWithdrawWx = activityWithdrawWx;
        this.tipTv = tipTv;
        this.coin = coin;
        this.money = money;
        this.activityWithdrawRv = activityWithdrawRv;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null when none has been set, and it is passed through as
        // is.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attach false, the returned binding's root view has no parent yet.
        return (ActivityWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the parent only supplies layout parameters, and
        // the root stays unattached.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an existing view tree. The layout id tells the library which binding to build,
        // and the result is cast here.
        return (ActivityWithdrawBinding) bind(component, view, R.layout.activity_withdraw);
    }

    @NonNull public final android.view.View activityWithdrawTop;

    @NonNull public final android.widget.ImageView activityIncomeDetailBack;

    @NonNull public final android.widget.LinearLayout activityWithdrawZfbLayout;

    @NonNull public final android.widget.CheckBox activityWithdrawZfb;

    @NonNull public final android.widget.LinearLayout activityWithdrawWxLayout;

    @NonNull public final android.widget.CheckBox activityWithdrawWx;

    @NonNull public final android.widget.TextView tipTv;

    @NonNull public final android.widget.TextView coin;

    @NonNull public final android.widget.TextView money;

    @NonNull public final androidx.recyclerview.widget.RecyclerView activityWithdrawRv;
}
