/*
 * Binding base for activity_mninvite, a layout with no identified views and no variables. An
 * instance carries nothing beyond what ViewDataBinding provides, chiefly getRoot(). The inflate
 * overloads create a new tree and the bind overloads attach to an existing one. The variants
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * ones. Those call the ViewDataBinding helpers with R.layout.activity_mninvite and cast the
 * result.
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
 * Typed handles for the views of activity_mninvite.
 */
public abstract class ActivityMninviteBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout exposes none; only the component, root and
     * observable slot count are forwarded.
     */
    public ActivityMninviteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMninviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMninviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller places getRoot() itself.
        return (ActivityMninviteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mninvite, null, false, component);
    }

    @NonNull
    public static ActivityMninviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMninviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityMninviteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mninvite, root, attachToRoot, bindingComponent);
    }

    /**
     * The view should be the root of an activity_mninvite tree.
     */
    public static ActivityMninviteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMninviteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMninviteBinding) bind(component, view, R.layout.activity_mninvite);
    }
}
