/*
 * Provides typed references to the four id'd views of the fragment_wd_income layout: a title
 * TextView, a FastScrollRecyclerView and two further TextViews. The static inflate and bind
 * methods create an instance from that layout through ViewDataBinding, and a concrete subclass
 * supplies the found views to the constructor. The layout declares no variable here, so the
 * binding has no model getter or setter and only exposes the views for calling code to fill.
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
 * Typed handles for the views of fragment_wd_income.
 */
public abstract class FragmentWdIncomeBinding extends ViewDataBinding {

    /**
     * Receives the views located in the inflated tree, in the order of the parameters. Each view
     * is stored in a final field, so it stays the same for the life of the binding.
     */
    public FragmentWdIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.TextView tvIncomeTitle
        , @NonNull com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView fragmentWdIncomeRv
        , @NonNull android.widget.TextView fragmentWdIncomeTop
        , @NonNull android.widget.TextView fragmentWdIncomeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIncomeTitle = tvIncomeTitle;
        this.fragmentWdIncomeRv = fragmentWdIncomeRv;
        this.fragmentWdIncomeTop = fragmentWdIncomeTop;
        this.fragmentWdIncomeTv = fragmentWdIncomeTv;
    }

    @NonNull
    public static FragmentWdIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller decides where the root is
        // placed.
        return (FragmentWdIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wd_income, null, false, component);
    }

    @NonNull
    public static FragmentWdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root's layout params fit that container; attachToParent decides
        // whether the root is also added to it.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWdIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentWdIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wd_income, root, attachToRoot, bindingComponent);
    }

    public static FragmentWdIncomeBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_wd_income instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWdIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource id tells ViewDataBinding which binding class to build for this view.
        return (FragmentWdIncomeBinding) bind(component, view, R.layout.fragment_wd_income);
    }

    @NonNull public final android.widget.TextView tvIncomeTitle;

    @NonNull public final com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView fragmentWdIncomeRv;

    @NonNull public final android.widget.TextView fragmentWdIncomeTop;

    @NonNull public final android.widget.TextView fragmentWdIncomeTv;
}
