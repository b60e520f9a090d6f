/*
 * Holds the views of the dialog_bind_alipay layout and gives the static ways to inflate or bind
 * it. The constructor only stores the five views that a subclass extracts and passes in; the
 * button arrives as dialogButton and the close image as closeImage. Every inflate path ends in
 * inflateInternal with R.layout.dialog_bind_alipay. bind casts whatever ViewDataBinding.bind
 * returns for that layout.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class DialogBindAlipayBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogBindAlipay;

  @NonNull
  public final ImageView dialogBindAlipayClose;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final EditText userEdit;

  public DialogBindAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogButton, ImageView closeImage, EditText nameEdit, ImageView titleImage,
      EditText userEdit) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBindAlipay = dialogButton;
    this.dialogBindAlipayClose = closeImage;
    this.nameEdit = nameEdit;
    this.titleImage = titleImage;
    this.userEdit = userEdit;
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component, by way of the two-argument
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindAlipayBinding>inflateInternal(inflater, R.layout.dialog_bind_alipay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogBindAlipayBinding>inflateInternal(inflater, R.layout.dialog_bind_alipay, null, false, component);
  }

  public static DialogBindAlipayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindAlipayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view is of another type.
    return (DialogBindAlipayBinding)bind(component, view, R.layout.dialog_bind_alipay);
  }
}
