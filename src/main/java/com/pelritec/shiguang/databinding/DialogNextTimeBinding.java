/*
 * Gives typed access to the single text view in the dialog_next_time layout. inflate builds that
 * layout and bind wraps a view already built from it. The short overloads add the default
 * component and forward to the longer ones that call the library.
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

public abstract class DialogNextTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNextTime;

  /**
   * The one text view is stored in tvNextTime, and the local field count is passed through to
   * ViewDataBinding.
   */
  public DialogNextTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvNextTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNextTime = tvNextTime;
  }

  @NonNull
  public static DialogNextTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNextTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNextTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root. Otherwise root is only used for
    // layout parameters.
    return ViewDataBinding.<DialogNextTimeBinding>inflateInternal(inflater, R.layout.dialog_next_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNextTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<DialogNextTimeBinding>inflateInternal(inflater, R.layout.dialog_next_time, null, false, component);
  }

  public static DialogNextTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNextTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for R.layout.dialog_next_time to this binding type.
    return (DialogNextTimeBinding)bind(component, view, R.layout.dialog_next_time);
  }
}
