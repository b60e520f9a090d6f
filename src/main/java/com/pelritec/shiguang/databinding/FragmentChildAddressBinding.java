/*
 * Exposes eight views of the fragment_child_address layout as public final fields: a top View, a
 * back ImageView, two TextViews, three EditTexts and a Switch. FragmentChildAddressBindingImpl
 * supplies these in constructor order from its bindings array slots 1 to 8, so the parameter order
 * here must match the order it passes them. The static inflate and bind factories forward to
 * ViewDataBinding with R.layout.fragment_child_address, filling in the default component when none
 * is given.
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
 * Typed handles for the views of fragment_child_address.
 */
public abstract class FragmentChildAddressBinding extends ViewDataBinding {

    public FragmentChildAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.view.View addressChildTop
        , @NonNull android.widget.ImageView addressChildBack
        , @NonNull android.widget.TextView regionValue
        , @NonNull android.widget.TextView addressChildSave
        , @NonNull android.widget.EditText phoneInput
        , @NonNull android.widget.EditText detailInput
        , @NonNull android.widget.EditText nameInput
        , @NonNull android.widget.Switch defaultSwitch
    ) {
        // Fields are assigned only after super returns, and each one is final, so the handles stay
        // fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressChildTop = addressChildTop;
        this.addressChildBack = addressChildBack;
        this.regionValue = regionValue;
        this.addressChildSave = addressChildSave;
        this.phoneInput = phoneInput;
        this.detailInput = detailInput;
        this.nameInput = nameInput;
        this.defaultSwitch = defaultSwitch;
    }

    @NonNull
    public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below but with the default component; the view is created without a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChildAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_child_address, null, false, component);
    }

    @NonNull
    public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; either way, the binding
        // wraps the layout's own root view.
        return (FragmentChildAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_child_address, root, attachToRoot, bindingComponent);
    }

    public static FragmentChildAddressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChildAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChildAddressBinding) bind(component, view, R.layout.fragment_child_address);
    }

    @NonNull public final android.view.View addressChildTop;

    @NonNull public final android.widget.ImageView addressChildBack;

    @NonNull public final android.widget.TextView regionValue;

    @NonNull public final android.widget.TextView addressChildSave;

    @NonNull public final android.widget.EditText phoneInput;

    @NonNull public final android.widget.EditText detailInput;

    @NonNull public final android.widget.EditText nameInput;

    /**
     * A framework android.widget.Switch, read through isChecked() and changed through
     * setChecked().
     */
    @NonNull public final android.widget.Switch defaultSwitch;
}
