/*
 * Wraps the activity_video_detail layout, which exposes only one view: a LinearLayoutCompat held
 * as contentLayout. inflateView creates the tree from R.layout.activity_video_detail, and bindView
 * attaches to a root that already exists. Each short overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which calls
 * ViewDataBinding and casts the result to this type.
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

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * A subclass supplies contentLayout already found in the inflated tree, and it is stored as
   * given.
   */
  public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityVideoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_detail, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Passing a root lets the inflated layout take layout params from that parent, whether or not
    // attachToRoot also adds it there.
    return (ActivityVideoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, _bindingComponent);
  }

  public static ActivityVideoDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityVideoDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_video_detail);
  }
}
