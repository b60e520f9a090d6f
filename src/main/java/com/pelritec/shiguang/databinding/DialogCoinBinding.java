/*
 * Holds the dialog_coin views: title, content and ensure texts, an ATNativeView and a plain view
 * for the self-render area. It gives the static ways to inflate or bind the layout. The
 * constructor only stores the views that a subclass extracts and passes in. Each inflate overload
 * ends in inflateInternal with R.layout.dialog_coin, and bind casts the binding that
 * ViewDataBinding.bind finds for that layout.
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

import com.anythink.nativead.api.ATNativeView;
import com.pelritec.shiguang.R;

public abstract class DialogCoinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView ensureText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Typed as a plain View, so callers must cast it for any subtype behavior.
   */
  @NonNull
  public final View nativeSelfRenderView;

  public DialogCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentText, AppCompatTextView ensureText, AppCompatTextView titleText,
      ATNativeView nativeAdView, View nativeSelfRenderView) {
    // _localFieldCount is the number of observable fields the base class must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.ensureText = ensureText;
    this.titleText = titleText;
    this.nativeAdView = nativeAdView;
    this.nativeSelfRenderView = nativeSelfRenderView;
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCoinBinding>inflateInternal(inflater, R.layout.dialog_coin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to the window.
    return ViewDataBinding.<DialogCoinBinding>inflateInternal(inflater, R.layout.dialog_coin, null, false, component);
  }

  public static DialogCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view belongs to another layout.
    return (DialogCoinBinding)bind(component, view, R.layout.dialog_coin);
  }
}
