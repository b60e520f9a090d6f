/*
 * Abstract binding for activity_game, which exposes no child views, only the root from getRoot.
 * Each inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_game and casts the result to this type; the overloads without a component fill
 * in DataBindingUtil's default component.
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
 * Typed handles for the views of activity_game.
 */
public abstract class ActivityGameBinding extends ViewDataBinding {

    /**
     * No view parameters, since the layout has no view the binding keeps a field for.
     */
    public ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the inflated root is returned detached.
        return (ActivityGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game, null, false, component);
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater.inflate: true adds the inflated layout to root.
        return (ActivityGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, bindingComponent);
    }

    public static ActivityGameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameBinding) bind(component, view, R.layout.activity_game);
    }
}
