/*
 * Exposes five views of the activity_sign layout as typed final fields: a Button, a FrameLayout,
 * an ImageView, a FastScrollRecyclerView and a plain View. inflateView builds the tree from
 * R.layout.activity_sign, and bindView wraps a root that already exists. The short overloads fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call into
 * ViewDataBinding and cast the result to this type.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;
import com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView;

public abstract class ActivitySignBinding extends ViewDataBinding {

  @NonNull
  public final Button activitySign;

  @NonNull
  public final FrameLayout activitySignBanner;

  @NonNull
  public final ImageView activitySignBg;

  @NonNull
  public final FastScrollRecyclerView activitySignRecycleview;

  @NonNull
  public final View activitySignTop;

  /**
   * Parameter names differ from field names (signButton goes to activitySign, topView to
   * activitySignTop, and so on). A subclass therefore passes views by position: button, banner,
   * background, list, top.
   */
  public ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button signButton, FrameLayout bannerLayout, ImageView backgroundView,
      FastScrollRecyclerView recyclerView, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySign = signButton;
    this.activitySignBanner = bannerLayout;
    this.activitySignBg = backgroundView;
    this.activitySignRecycleview = recyclerView;
    this.activitySignTop = topView;
  }

  @NonNull
  public static ActivitySignBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With root null and attachToRoot false, the tree comes back unattached, and the caller adds
    // it to a window or parent itself.
    return (ActivitySignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivitySignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, _bindingComponent);
  }

  public static ActivitySignBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivitySignBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_sign);
  }
}
