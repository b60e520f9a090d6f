/*
 * Binding base for activity_poster that exposes one view, the ImageView activityPosterBack, as a
 * final field set by the constructor. inflate creates a new tree from R.layout.activity_poster,
 * detached unless a parent and attachToParent are given. bind wraps a tree that already exists.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call the ViewDataBinding helpers and cast the result to this type.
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
 * Typed handles for the views of activity_poster.
 */
public abstract class ActivityPosterBinding extends ViewDataBinding {

    /**
     * Receives the back image already located by a subclass; no lookup happens here.
     */
    public ActivityPosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView activityPosterBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityPosterBack = activityPosterBack;
    }

    @NonNull
    public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPosterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_poster, null, false, component);
    }

    @NonNull
    public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false still supplies layout parameters but does not
        // receive the tree.
        return (ActivityPosterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_poster, root, attachToRoot, bindingComponent);
    }

    /**
     * The view should be the root of an activity_poster tree.
     */
    public static ActivityPosterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPosterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPosterBinding) bind(component, view, R.layout.activity_poster);
    }

    @NonNull public final android.widget.ImageView activityPosterBack;
}
