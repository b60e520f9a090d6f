/*
 * Gives typed access to the views of dialog_real_name: a close image, a confirm text button, code
 * and phone edit fields, and a title text, so callers reach them without findViewById. The
 * inflateView and bindView overloads without a component pass DataBindingUtil's default component
 * to the deprecated forms. Those delegate to ViewDataBinding's inflateInternal or bind with this
 * layout id and return the generated subclass.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class DialogRealNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView realNameBtLogin;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Argument order must match the casts in the subclass. closeIcon lands in ivClose and
   * loginButton in realNameBtLogin, so renaming either side without keeping the positions aligned
   * breaks the mapping.
   */
  public DialogRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, AppCompatTextView loginButton, AppCompatEditText codeEdit,
      AppCompatEditText phoneEdit, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = closeIcon;
    this.realNameBtLogin = loginButton;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRealNameBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates detached (null parent, no attach), so the caller adds getRoot() to a dialog or
    // container itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealNameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false gives the inflated view that root's layout params
    // without adding it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate routes reach inflateInternal with R.layout.dialog_real_name, which decides the
    // concrete binding class.
    return ViewDataBinding.<DialogRealNameBinding>inflateInternal(inflater, R.layout.dialog_real_name, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRealNameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRealNameBinding>inflateInternal(inflater, R.layout.dialog_real_name, root, attachToRoot, component);
  }

  public static DialogRealNameBinding bindView(@NonNull View view) {
    // Binds a tree that is already inflated rather than creating views.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from dialog_real_name.
    return (DialogRealNameBinding)bind(component, view, R.layout.dialog_real_name);
  }
}
