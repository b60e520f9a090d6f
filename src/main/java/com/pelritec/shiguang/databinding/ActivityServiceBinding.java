/*
 * Gives typed access to the three views with ids in the activity_service layout: two plain views
 * and a LinearLayoutCompat. The static inflateView overloads inflate R.layout.activity_service,
 * and bindView wraps a view tree that already exists. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind and casts the result to this type.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class ActivityServiceBinding extends ViewDataBinding {

  @NonNull
  public final View serviceBack;

  @NonNull
  public final LinearLayoutCompat serviceWeb;

  @NonNull
  public final View top;

  /**
   * The views are stored as given, in the order serviceBack, serviceWeb, top. A subclass must pass
   * them in that order. Since serviceBack and top are both plain View, swapping those two would
   * still compile and fill the wrong fields.
   */
  public ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View serviceBack, LinearLayoutCompat serviceWeb, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceBack = serviceBack;
    this.serviceWeb = serviceWeb;
    this.top = top;
  }

  @NonNull
  public static ActivityServiceBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With root null and attachToRoot false, the inflated tree has no parent and gets no layout
    // params from one, so the caller must attach it itself.
    return (ActivityServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, _bindingComponent);
  }

  public static ActivityServiceBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityServiceBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_service);
  }
}
