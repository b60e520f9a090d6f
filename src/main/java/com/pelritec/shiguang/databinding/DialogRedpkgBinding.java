/*
 * Gives typed access to the views of dialog_redpkg: a DPRoundImageView background, a close image,
 * a coin text, an ATNativeView, and a plain View for self-rendered native content. The
 * component-free inflateView and bindView overloads pass DataBindingUtil's default component to
 * the deprecated ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_redpkg and return the generated subclass.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeView;
import com.bytedance.sdk.dp.core.business.view.DPRoundImageView;
import com.pelritec.shiguang.R;

public abstract class DialogRedpkgBinding extends ViewDataBinding {
  @NonNull
  public final DPRoundImageView dialogRedpkgBg;

  @NonNull
  public final ImageView dialogRedpkgClose;

  @NonNull
  public final TextView dialogRedpkgCoin;

  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Typed as a plain View, so callers cast it before using any subtype method.
   */
  @NonNull
  public final View nativeSelfRenderView;

  /**
   * Positional parameters must line up with the subclass's casts. bgImage fills dialogRedpkgBg,
   * closeButton fills dialogRedpkgClose, and coinText fills dialogRedpkgCoin.
   */
  public DialogRedpkgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPRoundImageView bgImage, ImageView closeButton, TextView coinText,
      ATNativeView nativeAdView, View nativeSelfRenderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRedpkgBg = bgImage;
    this.dialogRedpkgClose = closeButton;
    this.dialogRedpkgCoin = coinText;
    this.nativeAdView = nativeAdView;
    this.nativeSelfRenderView = nativeSelfRenderView;
  }

  @NonNull
  public static DialogRedpkgBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the dialog code to attach getRoot().
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedpkgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root given with attachToRoot false still supplies layout params for the inflated root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedpkgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; the caller attaches getRoot() itself.
    return ViewDataBinding.<DialogRedpkgBinding>inflateInternal(inflater, R.layout.dialog_redpkg, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedpkgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedpkgBinding>inflateInternal(inflater, R.layout.dialog_redpkg, root, attachToRoot, component);
  }

  public static DialogRedpkgBinding bindView(@NonNull View view) {
    // Binds a tree that is already inflated instead of inflating one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedpkgBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view tree inflated from dialog_redpkg.
    return (DialogRedpkgBinding)bind(component, view, R.layout.dialog_redpkg);
  }
}
