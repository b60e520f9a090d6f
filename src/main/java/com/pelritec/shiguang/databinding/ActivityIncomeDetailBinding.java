/*
 * Declares the typed view fields of the income detail layout and the static ways to obtain a
 * binding for it. All inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.activity_income_detail, and the bind methods end in ViewDataBinding.bind. The
 * one-argument forms just pass DataBindingUtil's default component. A concrete subclass supplies
 * the views through the constructor, which stores each one once in a final field.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ActivityIncomeDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView activityIncomeDetailBack;
    @NonNull
    public final android.view.View activityIncomeDetailGroup;
    /**
     * The field name differs from the constructor parameter: this holds the view passed as
     * activityIncomeDetailTablayout.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView activityIncomeDetailTitle;
    @NonNull
    public final android.view.View activityIncomeDetailTop;
    /**
     * Holds the view passed as activityIncomeDetailViewpager2.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public ActivityIncomeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView activityIncomeDetailBack, android.view.View activityIncomeDetailGroup
        , com.google.android.material.tabs.TabLayout activityIncomeDetailTablayout, android.widget.TextView activityIncomeDetailTitle
        , android.view.View activityIncomeDetailTop, androidx.viewpager2.widget.ViewPager2 activityIncomeDetailViewpager2
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityIncomeDetailBack = activityIncomeDetailBack;
        this.activityIncomeDetailGroup = activityIncomeDetailGroup;
        this.tabLayout = activityIncomeDetailTablayout;
        this.activityIncomeDetailTitle = activityIncomeDetailTitle;
        this.activityIncomeDetailTop = activityIncomeDetailTop;
        this.viewPager = activityIncomeDetailViewpager2;
    }

    @NonNull
    public static ActivityIncomeDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is not added to any
        // view group.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIncomeDetailBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast throws ClassCastException if the returned binding is of another type.
        return (ActivityIncomeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_detail, null, false,component);
    }

    @NonNull
    public static ActivityIncomeDetailBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIncomeDetailBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When parent is non-null and attachToParent is true, the inflated root is added to
        // parent. With a null parent, attachToParent has no effect.
        return (ActivityIncomeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_detail,parent,attachToParent,component);
    }

    public static ActivityIncomeDetailBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncomeDetailBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityIncomeDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_income_detail);
    }


}
