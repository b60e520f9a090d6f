/*
 * Holds the two views of the dialog_bind_id layout, a button and an id field, and gives the static
 * ways to inflate or bind it. A subclass passes the views into the constructor, which stores them;
 * the button arrives as dialogButton. Each inflate overload ends in inflateInternal with
 * R.layout.dialog_bind_id, and bind casts the binding that ViewDataBinding.bind finds for that
 * layout.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class DialogBindIdBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogBind;

  @NonNull
  public final EditText idEdit;

  public DialogBindIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogButton, EditText idEdit) {
    // _localFieldCount is the number of observable fields the base class must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBind = dialogButton;
    this.idEdit = idEdit;
  }

  @NonNull
  public static DialogBindIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view joins root; if false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindIdBinding>inflateInternal(inflater, R.layout.dialog_bind_id, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root view itself, since there is no parent.
    return ViewDataBinding.<DialogBindIdBinding>inflateInternal(inflater, R.layout.dialog_bind_id, null, false, component);
  }

  public static DialogBindIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindIdBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if view is bound to a different layout's binding type.
    return (DialogBindIdBinding)bind(component, view, R.layout.dialog_bind_id);
  }
}
