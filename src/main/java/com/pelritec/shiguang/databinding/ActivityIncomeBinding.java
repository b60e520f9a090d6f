/*
 * Holds typed references to the sixteen identified views of activity_income. It offers the usual
 * ways to get them: inflate a new tree, with or without a parent, or bind to a tree already
 * inflated. Every entry point ends in a ViewDataBinding helper called with
 * R.layout.activity_income, and the result is cast to this type. So the object returned is a
 * concrete subclass that located the views and passed them to the constructor. The non-deprecated
 * overloads only add DataBindingUtil's default component, then delegate to the deprecated ones
 * that take a component explicitly.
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
 * Typed handles for the views of activity_income.
 */
public abstract class ActivityIncomeBinding extends ViewDataBinding {

    /**
     * Parameter order must match the order in which a subclass passes its located views. Swapping
     * two neighbouring TextView parameters would still compile but point each field at the wrong
     * view.
     */
    public ActivityIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView primaryText
        , @NonNull android.widget.TextView activityIncomeAllTitle
        , @NonNull android.widget.ImageView activityIncomeBack
        , @NonNull android.view.View activityIncomeBg
        , @NonNull android.view.View activityIncomeGroup
        , @NonNull com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView activityIncomeRv
        , @NonNull android.widget.TextView activityIncomeTitle
        , @NonNull android.widget.TextView totalText
        , @NonNull android.widget.TextView activityIncomeTodayTitle
        , @NonNull android.view.View activityIncomeTop
        , @NonNull android.widget.TextView activityIncomeTv
        , @NonNull android.widget.TextView valueText
        , @NonNull android.widget.TextView activityIncomeWdTitle
        , @NonNull android.widget.ImageView activityIncomeWithdraw
        , @NonNull android.widget.TextView hintText
        , @NonNull android.widget.TextView activityIncomeYesterdayTitle
    ) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // updateRegistration; the other arguments are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.activityIncomeAllTitle = activityIncomeAllTitle;
        this.activityIncomeBack = activityIncomeBack;
        this.activityIncomeBg = activityIncomeBg;
        this.activityIncomeGroup = activityIncomeGroup;
        this.activityIncomeRv = activityIncomeRv;
        this.activityIncomeTitle = activityIncomeTitle;
        this.totalText = totalText;
        this.activityIncomeTodayTitle = activityIncomeTodayTitle;
        this.activityIncomeTop = activityIncomeTop;
        this.activityIncomeTv = activityIncomeTv;
        this.valueText = valueText;
        this.activityIncomeWdTitle = activityIncomeWdTitle;
        this.activityIncomeWithdraw = activityIncomeWithdraw;
        this.hintText = hintText;
        this.activityIncomeYesterdayTitle = activityIncomeYesterdayTitle;
    }

    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached tree, so the caller sets getRoot()
        // as content or adds it to a parent.
        return (ActivityIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_income, null, false, component);
    }

    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is false, root still supplies layout parameters
        // for the top view, but the tree is not added to it.
        return (ActivityIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_income, root, attachToRoot, bindingComponent);
    }

    public static ActivityIncomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_income tree; the layout id tells
        // DataBindingUtil which binding to build for it.
        return (ActivityIncomeBinding) bind(component, view, R.layout.activity_income);
    }

    @NonNull public final android.widget.TextView primaryText;

    @NonNull public final android.widget.TextView activityIncomeAllTitle;

    @NonNull public final android.widget.ImageView activityIncomeBack;

    /**
     * Declared as plain View, so only View methods are reachable through this field without a
     * cast.
     */
    @NonNull public final android.view.View activityIncomeBg;

    @NonNull public final android.view.View activityIncomeGroup;

    /**
     * Typed as the project's FastScrollRecyclerView, so its own methods are available without a
     * cast.
     */
    @NonNull public final com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView activityIncomeRv;

    @NonNull public final android.widget.TextView activityIncomeTitle;

    @NonNull public final android.widget.TextView totalText;

    @NonNull public final android.widget.TextView activityIncomeTodayTitle;

    @NonNull public final android.view.View activityIncomeTop;

    @NonNull public final android.widget.TextView activityIncomeTv;

    @NonNull public final android.widget.TextView valueText;

    @NonNull public final android.widget.TextView activityIncomeWdTitle;

    @NonNull public final android.widget.ImageView activityIncomeWithdraw;

    @NonNull public final android.widget.TextView hintText;

    @NonNull public final android.widget.TextView activityIncomeYesterdayTitle;
}
