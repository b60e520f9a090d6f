/*
 * Builds the login dialog binding from its view tree and tracks whether a rebind is pending with a
 * single flag word. The static table gives each view id a slot in an array. The two-argument
 * constructor fills that array through mapBindings, and the three-argument one reads it by slot
 * into the parent's typed fields. No variables are stored here: invalidateAll marks the binding
 * dirty and asks for a rebind, and executeBindings then only clears the flag.
 */
package com.pelritec.shiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public class DialogLoginBindingImpl extends DialogLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view in this layout is mapped as an included layout.
        sIncludes = null;
        // Slot 0 is kept for the root layout, and these ten ids fill slots 1 to 10. For example,
        // R.id.login_edPhone maps to slot 2, which the constructor casts to AppCompatEditText and
        // passes on as edPhone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_title, 1);
        sViewsWithIds.put(R.id.login_edPhone, 2);
        sViewsWithIds.put(R.id.loginy_pwd, 3);
        sViewsWithIds.put(R.id.login_eye, 4);
        sViewsWithIds.put(R.id.login_edCode, 5);
        sViewsWithIds.put(R.id.login_btCode, 6);
        sViewsWithIds.put(R.id.login_btLogin, 7);
        sViewsWithIds.put(R.id.login_wx, 8);
        sViewsWithIds.put(R.id.login_ivSelect, 9);
        sViewsWithIds.put(R.id.login_tvPrivacy, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is one root slot plus the ten mapped ids. A smaller value would leave slot
        // 10 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. Slot 6 goes first
        // as btCode, slot 7 second as btLogin and slot 3 last as pwd. The 0 is the local field
        // count, so there is nothing for onFieldChange to observe.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view now that its views are mapped. setRootTag then attaches
        // this binding to the root so it can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flags to all ones. This call sets them to 1
        // and requests a rebind, so one executeBindings pass is still scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the all-ones start value or the 1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, while the value passed in is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the same lock as invalidateAll makes hasPendingBindings return
            // false until the next invalidation. The views themselves are left as the layout set
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
