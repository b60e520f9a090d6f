/*
 * Creates or attaches a binding for the fragment_ad_income layout and keeps its RecyclerView and
 * TextView as final fields. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding's bind, both with R.layout.fragment_ad_income. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate.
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
 * Typed handles for the views of fragment_ad_income.
 */
public abstract class FragmentAdIncomeBinding extends ViewDataBinding {

    /**
     * The list view comes first and the text view second; a subclass must pass them in that order.
     */
    public FragmentAdIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView fragmentAdIncomeRv
        , @NonNull android.widget.TextView fragmentAdIncomeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAdIncomeRv = fragmentAdIncomeRv;
        this.fragmentAdIncomeTv = fragmentAdIncomeTv;
    }

    @NonNull
    public static FragmentAdIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, returning a detached root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAdIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ad_income, null, false, component);
    }

    @NonNull
    public static FragmentAdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToParent false supplies only layout params. With true, the
        // root is also added to parent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentAdIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ad_income, root, attachToRoot, bindingComponent);
    }

    public static FragmentAdIncomeBinding bind(@NonNull View view) {
        // Wraps an existing fragment_ad_income root rather than inflating a new tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAdIncomeBinding) bind(component, view, R.layout.fragment_ad_income);
    }

    /**
     * Filled from bindings[1]. Any adapter or layout manager is set by the caller, not by this
     * class.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView fragmentAdIncomeRv;

    @NonNull public final android.widget.TextView fragmentAdIncomeTv;
}
