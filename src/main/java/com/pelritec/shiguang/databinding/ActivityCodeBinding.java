/*
 * Data-binding base for the activity_code layout, holding typed references to its button, code
 * input, back icon, top view, countdown text and phone text. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_code, and each bind overload ends in
 * ViewDataBinding.bind. The shorter overloads just add DataBindingUtil's default component.
 * ActivityCodeBindingImpl supplies the views through the constructor.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;
import com.pelritec.shiguang.ui.view.VerifyEditText;

public abstract class ActivityCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final VerifyEditText code;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPhone;

  /**
   * _localFieldCount is the number of observed fields passed on to ViewDataBinding; the Impl
   * passes 0.
   */
  public ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, VerifyEditText code, ImageView ivBack, View top, TextView tvCountDown,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.code = code;
    this.ivBack = ivBack;
    this.top = top;
    this.tvCountDown = tvCountDown;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, and root may be null, as the
    // component-only overload passes.
    return (ActivityCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_code, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one.
   */
  public static ActivityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
  }
}
