/*
 * Gives typed, non-null references to the ten id'd views of the fragment_register layout, and
 * holds the RegisterViewModel that the layout binds to. The static inflate and bind methods create
 * an instance from that layout resource through ViewDataBinding. The concrete subclass then passes
 * the found views to the constructor and decides how setViewModel updates them. The short
 * overloads supply DataBindingUtil's default component, while the deprecated ones let a caller
 * pass its own component.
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
 * Typed handles for the views of fragment_register and its viewModel variable.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {

    /**
     * Receives views the subclass already located in the inflated tree. _localFieldCount tells
     * ViewDataBinding how many observable slots this binding may register, so it must match the
     * observables the layout's expressions read.
     */
    public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView ivDel
        , @NonNull android.widget.EditText etPhone
        , @NonNull android.widget.EditText etPwd
        , @NonNull android.widget.ImageView ivEye
        , @NonNull android.widget.EditText etPwdAgain
        , @NonNull android.widget.ImageView ivEyeAgain
        , @NonNull android.widget.ImageView ivPrivacy
        , @NonNull android.widget.LinearLayout llPrivacy
        , @NonNull android.widget.TextView tvPrivacy
        , @NonNull android.widget.Button getCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDel = ivDel;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivEye = ivEye;
        this.etPwdAgain = etPwdAgain;
        this.ivEyeAgain = ivEyeAgain;
        this.ivPrivacy = ivPrivacy;
        this.llPrivacy = llPrivacy;
        this.tvPrivacy = tvPrivacy;
        this.getCode = getCode;
    }

    @Nullable
    protected com.pelritec.shiguang.ui.viewmodel.RegisterViewModel mViewModel;

    @Nullable
    public com.pelritec.shiguang.ui.viewmodel.RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass for this layout stores the model here and only schedules a rebind, so the views
     * change on the next binding pass rather than during this call.
     */
    public abstract void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.RegisterViewModel viewModel);

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload below with DataBindingUtil's default component, so callers need
        // not supply one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root
        // goes. The cast relies on fragment_register mapping to this binding type.
        return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, null, false, component);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets the root's layout params be created for that container;
        // attachToParent decides whether the root is also added to it.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    public static FragmentRegisterBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_register instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegisterBinding) bind(component, view, R.layout.fragment_register);
    }

    /**
     * Each view field is final and set once in the constructor, so it refers to the same view for
     * the whole life of the binding.
     */
    @NonNull public final android.widget.ImageView ivDel;

    @NonNull public final android.widget.EditText etPhone;

    @NonNull public final android.widget.EditText etPwd;

    @NonNull public final android.widget.ImageView ivEye;

    @NonNull public final android.widget.EditText etPwdAgain;

    @NonNull public final android.widget.ImageView ivEyeAgain;

    @NonNull public final android.widget.ImageView ivPrivacy;

    @NonNull public final android.widget.LinearLayout llPrivacy;

    @NonNull public final android.widget.TextView tvPrivacy;

    @NonNull public final android.widget.Button getCode;
}
