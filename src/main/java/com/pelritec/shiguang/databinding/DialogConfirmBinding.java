/*
 * Holds five dialog_confirm views, four AppCompatTextViews and a plain content view, and gives the
 * static ways to inflate or bind the layout. The constructor takes the texts by position:
 * textView1 becomes confirmTvCancel, textView3 becomes confirmTvEnsure, and textView2 and
 * textView4 keep their names. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_confirm. bind casts the binding that ViewDataBinding.bind finds for that layout.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView confirmTvCancel;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView confirmTvEnsure;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Typed as a plain View, so callers cast it for anything beyond View methods.
   */
  @NonNull
  public final View contentView;

  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, View contentView) {
    // _localFieldCount is the number of observable fields the base class must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTvCancel = textView1;
    this.textView2 = textView2;
    this.confirmTvEnsure = textView3;
    this.textView4 = textView4;
    this.contentView = contentView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root; when false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root itself, since no parent is given.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when view is bound to a different layout's binding.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
