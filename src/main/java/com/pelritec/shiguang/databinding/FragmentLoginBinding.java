/*
 * Declares final typed handles for ten views of fragment_login and a nullable LoginViewModel slot,
 * along with static factories that return a binding. The factories either inflate the layout or
 * wrap a view tree that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_login, and every bind overload ends in
 * ViewDataBinding.bind with that layout. The short overloads supply DataBindingUtil's default
 * component. A subclass resolves the views and passes them to the constructor. It also implements
 * the abstract setViewModel, which stores the model in mViewModel and schedules the rebind.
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
 * Typed handles for the views of fragment_login and its viewModel variable.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    /**
     * The view arguments arrive in the same order the subclass reads them from its bindings array,
     * slots 1 to 10, so any reordering must be mirrored there. _localFieldCount is the number of
     * observables the subclass tracks, which is 1 for showDel.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView ivDel
        , @NonNull android.widget.EditText etPhone
        , @NonNull android.widget.EditText etPwd
        , @NonNull android.widget.ImageView ivEye
        , @NonNull android.widget.ImageView ivPrivacy
        , @NonNull android.widget.LinearLayout llPrivacy
        , @NonNull android.widget.TextView tvPrivacy
        , @NonNull android.widget.TextView tvWx
        , @NonNull android.widget.TextView tvPwd
        , @NonNull android.widget.Button btnLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDel = ivDel;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivEye = ivEye;
        this.ivPrivacy = ivPrivacy;
        this.llPrivacy = llPrivacy;
        this.tvPrivacy = tvPrivacy;
        this.tvWx = tvWx;
        this.tvPwd = tvPwd;
        this.btnLogin = btnLogin;
    }

    /**
     * Only the subclass's setViewModel writes this field, and getViewModel just reads it back.
     */
    @Nullable
    protected com.pelritec.shiguang.ui.viewmodel.LoginViewModel mViewModel;

    @Nullable
    public com.pelritec.shiguang.ui.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The shown implementation stores the model, sets dirty bit 0x2 and requests a rebind. A null
     * model is accepted, and the next pass then hides ivDel.
     */
    public abstract void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.LoginViewModel viewModel);

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent layout params until a caller
        // attaches it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attach set to false returns a detached tree.
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets the root's layout params be resolved against it, even when
        // attachToParent is false.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_login rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginBinding) bind(component, view, R.layout.fragment_login);
    }

    /**
     * Its visibility is driven by the view model's showDel in the subclass's executeBindings, as
     * VISIBLE or GONE.
     */
    @NonNull public final android.widget.ImageView ivDel;

    @NonNull public final android.widget.EditText etPhone;

    @NonNull public final android.widget.EditText etPwd;

    @NonNull public final android.widget.ImageView ivEye;

    @NonNull public final android.widget.ImageView ivPrivacy;

    @NonNull public final android.widget.LinearLayout llPrivacy;

    @NonNull public final android.widget.TextView tvPrivacy;

    @NonNull public final android.widget.TextView tvWx;

    @NonNull public final android.widget.TextView tvPwd;

    @NonNull public final android.widget.Button btnLogin;
}
