/*
 * Gives typed access to the views of dialog_revive: cancel and watch buttons, an image, a divider
 * View and a title text. The component-free inflateView and bindView overloads forward
 * DataBindingUtil's default component to the deprecated forms. Those call ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_revive.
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

public abstract class DialogReviveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnWatch;

  @NonNull
  public final ImageView reviveImage;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes bindings[4] as cancelButton and bindings[5] as watchButton. Swapping these
   * parameters would swap btnCancel and btnWatch without any compile error, because both are
   * Buttons.
   */
  public DialogReviveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button watchButton, ImageView reviveImage, View divider,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = cancelButton;
    this.btnWatch = watchButton;
    this.reviveImage = reviveImage;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogReviveBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to its dialog.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReviveBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root with attachToRoot false only lends layout params to the inflated root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReviveBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the view is not added anywhere.
    return ViewDataBinding.<DialogReviveBinding>inflateInternal(inflater, R.layout.dialog_revive, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogReviveBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReviveBinding>inflateInternal(inflater, R.layout.dialog_revive, root, attachToRoot, component);
  }

  public static DialogReviveBinding bindView(@NonNull View view) {
    // Wraps an already inflated tree rather than creating views.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReviveBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_revive.
    return (DialogReviveBinding)bind(component, view, R.layout.dialog_revive);
  }
}
