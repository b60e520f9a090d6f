/*
 * Data-binding base for the activity_drama layout, whose only named view is the flContainer
 * FrameLayout. All inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.activity_drama, and both bind overloads resolve to ViewDataBinding.bind. The short
 * forms supply DataBindingUtil's default component. ActivityDramaBindingImpl provides the view to
 * the constructor.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ActivityDramaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0.
   */
  public ActivityDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with false, the view is returned
    // unattached.
    return (ActivityDramaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_drama, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDramaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_drama, null, false, component);
  }

  public static ActivityDramaBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDramaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDramaBinding)bind(component, view, R.layout.activity_drama);
  }
}
