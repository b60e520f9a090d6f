/*
 * Fills the views of DialogBindAlipayBinding from a mapped view array and runs a binding pass that
 * updates no view. Five views are found by id into slots 1 to 5, the root sits in slot 0, and only
 * the root's tag is cleared. The single dirty bit only makes hasPendingBindings report true until
 * executeBindings clears it.
 */
package com.pelritec.shiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public class DialogBindAlipayBindingImpl extends DialogBindAlipayBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title image goes to slot 1; slots 2 to 5 hold close, user field, name field and button.
    sViewsWithIds.put(R.id.dialog_bind_alipay_title, 1);
    sViewsWithIds.put(R.id.dialog_bind_alipay_close, 2);
    sViewsWithIds.put(R.id.dialog_bind_alipay_user, 3);
    sViewsWithIds.put(R.id.dialog_bind_alipay_name, 4);
    sViewsWithIds.put(R.id.dialog_bind_alipay, 5);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public DialogBindAlipayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: index 0 for the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogBindAlipayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order for the base class: 5 button, 2 close image, 4 name field, 1 title image, 3 user
    // field.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules one pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 only keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
