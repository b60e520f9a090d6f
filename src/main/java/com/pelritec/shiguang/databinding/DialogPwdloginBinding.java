/*
 * Gives typed access to the views of R.layout.dialog_pwdlogin: ten final fields hold the phone and
 * password edit fields, eye, select and wx icons, forget, login, register, title and privacy
 * texts, so callers skip findViewById. The inflateView and bindView overloads are the entry
 * points. The forms without a component pass DataBindingUtil's default component to the deprecated
 * forms. Those ask ViewDataBinding to inflate or bind this layout and return the generated
 * subclass. Each field is set once in the constructor and never reassigned.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class DialogPwdloginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loginEye;

  @NonNull
  public final AppCompatTextView loginForget;

  @NonNull
  public final AppCompatEditText loginPwdEdit;

  @NonNull
  public final AppCompatTextView loginPwdBtLogin;

  @NonNull
  public final AppCompatTextView loginPwdBtRegister;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatImageView loginPwdIvSelect;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView privacyText;

  @NonNull
  public final AppCompatImageView wxIcon;

  /**
   * Parameters are positional and must match the order in which the subclass casts its bindings
   * array. Several names differ from their fields: loginButton fills loginPwdBtLogin,
   * registerButton fills loginPwdBtRegister, and selectIcon fills loginPwdIvSelect. Match by
   * position, not by name. _localFieldCount goes to the base class, which tracks that many
   * observed fields.
   */
  public DialogPwdloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loginEye, AppCompatTextView loginForget, AppCompatEditText loginPwdEdit,
      AppCompatTextView loginButton, AppCompatTextView registerButton,
      AppCompatEditText phoneEdit, AppCompatImageView selectIcon, AppCompatTextView titleText,
      AppCompatTextView privacyText, AppCompatImageView wxIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEye = loginEye;
    this.loginForget = loginForget;
    this.loginPwdEdit = loginPwdEdit;
    this.loginPwdBtLogin = loginButton;
    this.loginPwdBtRegister = registerButton;
    this.phoneEdit = phoneEdit;
    this.loginPwdIvSelect = selectIcon;
    this.titleText = titleText;
    this.privacyText = privacyText;
    this.wxIcon = wxIcon;
  }

  @NonNull
  public static DialogPwdloginBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no layout params from
    // a container.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPwdloginBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lends its layout params to the inflated root
    // without adding the view to it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPwdloginBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the caller must add getRoot() to a dialog or container
    // itself.
    return ViewDataBinding.<DialogPwdloginBinding>inflateInternal(inflater, R.layout.dialog_pwdlogin, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPwdloginBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or at the overload above, passing the same layout id so the
    // library builds the matching binding class.
    return ViewDataBinding.<DialogPwdloginBinding>inflateInternal(inflater, R.layout.dialog_pwdlogin, root, attachToRoot, component);
  }

  public static DialogPwdloginBinding bindView(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPwdloginBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class registered for the layout id. The cast holds only for a view
    // tree inflated from dialog_pwdlogin.
    return (DialogPwdloginBinding)bind(component, view, R.layout.dialog_pwdlogin);
  }
}
