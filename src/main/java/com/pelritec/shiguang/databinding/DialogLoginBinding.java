/*
 * Holds typed references to the views of the dialog_login layout, so callers reach the edit
 * fields, the button, the text views and the image views without searching by id. A caller gets an
 * instance in one of two ways. An inflate overload builds the view tree from
 * R.layout.dialog_login. A bind overload wraps a view already built from that layout. Each short
 * overload adds the default component and delegates to a longer one, so every path ends in the
 * library's inflateInternal or bind. The fields are final and set once by the constructor.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton loginBtCode;

  @NonNull
  public final AppCompatTextView loginBtLogin;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final AppCompatEditText edPhone;

  @NonNull
  public final AppCompatImageView loginEye;

  @NonNull
  public final AppCompatImageView loginIvSelect;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatImageView loginWx;

  @NonNull
  public final AppCompatEditText pwd;

  /**
   * The parameter order is the order the subclass passes its views in, and some names change on
   * the way: btCode is stored in loginBtCode, eye in loginEye and wx in loginWx. Swapping two
   * arguments of the same type would still compile but would wire the wrong view.
   */
  public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btCode, AppCompatTextView btLogin, AppCompatEditText edCode,
      AppCompatEditText edPhone, AppCompatImageView eye, AppCompatImageView ivSelect,
      AppCompatTextView title, AppCompatTextView tvPrivacy, AppCompatImageView wx,
      AppCompatEditText pwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtCode = btCode;
    this.loginBtLogin = btLogin;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.loginEye = eye;
    this.loginIvSelect = ivSelect;
    this.title = title;
    this.tvPrivacy = tvPrivacy;
    this.loginWx = wx;
    this.pwd = pwd;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent and leaves the
    // view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new tree to root. With false, root only
    // supplies layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view gets no layout parameters from a container until the caller
    // adds it somewhere.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for R.layout.dialog_login and returns it as a plain
    // ViewDataBinding, and this cast narrows that result to this type.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
