/*
 * Holds typed references to the views of the dialog_modifypwd layout: an ImageView, three edit
 * fields, a button, a text view and an AppCompatImageView. Instances come from an inflate
 * overload, which builds the tree from R.layout.dialog_modifypwd, or from bind, which wraps a view
 * already built from that layout. The short overloads supply the default component and forward to
 * the longer ones that call the library. All fields are final and are assigned only in the
 * constructor.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class DialogModifypwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * This field is filled from the view with id R.id.login_btCode in this layout, which is the same
   * id name the login dialog uses for its code button.
   */
  @NonNull
  public final AppCompatButton loginBtCode;

  @NonNull
  public final AppCompatTextView modifyBtPwd;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final AppCompatEditText edPhone;

  @NonNull
  public final AppCompatImageView modifyEye;

  @NonNull
  public final AppCompatEditText edNewPwd;

  /**
   * Some names change on the way in: btCode goes to loginBtCode, btModify to modifyBtPwd and eye
   * to modifyEye. edCode and edPhone are adjacent parameters of the same type, so swapping them
   * would compile but mix up the fields.
   */
  public DialogModifypwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, AppCompatButton btCode, AppCompatTextView btModify,
      AppCompatEditText edCode, AppCompatEditText edPhone, AppCompatImageView eye,
      AppCompatEditText edNewPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.loginBtCode = btCode;
    this.modifyBtPwd = btModify;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.modifyEye = eye;
    this.edNewPwd = edNewPwd;
  }

  @NonNull
  public static DialogModifypwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogModifypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still provides layout parameters for the
    // inflated top view.
    return ViewDataBinding.<DialogModifypwdBinding>inflateInternal(inflater, R.layout.dialog_modifypwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogModifypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached and has no container layout
    // parameters.
    return ViewDataBinding.<DialogModifypwdBinding>inflateInternal(inflater, R.layout.dialog_modifypwd, null, false, component);
  }

  public static DialogModifypwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifypwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for R.layout.dialog_modifypwd, and the cast gives callers
    // this type.
    return (DialogModifypwdBinding)bind(component, view, R.layout.dialog_modifypwd);
  }
}
