/*
 * Holds typed references to four views of the activity_store layout: an ImageView, an
 * AppCompatTextView, a FastScrollRecyclerView and a plain View. The inflateView overloads create
 * the tree from R.layout.activity_store, and bindView attaches to a view that is already the root
 * of that layout. Each overload without a component uses DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload, which calls ViewDataBinding and casts the result.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;
import com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView;

public abstract class ActivityStoreBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final View storeTop;

  /**
   * The topView argument is stored in storeTop, and the other three keep their names. Callers pass
   * back button, text, list and top, in that order.
   */
  public ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, AppCompatTextView emptyText, FastScrollRecyclerView recyclerView,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.storeTop = topView;
  }

  @NonNull
  public static ActivityStoreBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_store, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityStoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityStoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, _bindingComponent);
  }

  public static ActivityStoreBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast relies on
    // that id resolving to a subclass of this type.
    return (ActivityStoreBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_store);
  }
}
