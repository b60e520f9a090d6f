/*
 * Abstract binding for activity_full_game: every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result, which is the
 * concrete subclass data binding builds for the layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it. The one held view,
 * fullGameWeb, is handed in by the subclass's constructor.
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
 * Typed handles for the views of activity_full_game.
 */
public abstract class ActivityFullGameBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    public ActivityFullGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.LinearLayoutCompat fullGameWeb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullGameWeb = fullGameWeb;
    }

    @NonNull
    public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root is returned detached.
        return (ActivityFullGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_game, null, false, component);
    }

    @NonNull
    public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityFullGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_game, root, attachToRoot, bindingComponent);
    }

    public static ActivityFullGameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFullGameBinding) bind(component, view, R.layout.activity_full_game);
    }

    /**
     * The LinearLayoutCompat with id full_game_web, set once in the constructor.
     */
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat fullGameWeb;
}
