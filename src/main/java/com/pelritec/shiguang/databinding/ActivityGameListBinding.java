/*
 * Abstract binding for activity_game_list, holding recyclerView and emptyText plus the viewModel
 * variable. The getter reads the protected mViewModel and the setter is left to the concrete
 * subclass, which stores into that same field and schedules a rebind. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_game_list and
 * casts the result; those without a component pass DataBindingUtil's default one.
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
 * Typed handles for the views of activity_game_list and its viewModel variable.
 */
public abstract class ActivityGameListBinding extends ViewDataBinding {

    public ActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Null until setViewModel runs; the subclass reads it when it binds the back button.
     */
    @Nullable
    protected com.pelritec.shiguang.ui.viewmodel.GameListViewModel mViewModel;

    @Nullable
    public com.pelritec.shiguang.ui.viewmodel.GameListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which also flags the variable dirty so the next rebind picks it
     * up.
     */
    public abstract void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.GameListViewModel viewModel);

    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root is returned detached.
        return (ActivityGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_list, null, false, component);
    }

    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityGameListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameListBinding) bind(component, view, R.layout.activity_game_list);
    }

    /**
     * The list with id recyclerView, set once in the constructor.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The TextView with id empty_tv, kept under the name emptyText.
     */
    @NonNull public final android.widget.TextView emptyText;
}
