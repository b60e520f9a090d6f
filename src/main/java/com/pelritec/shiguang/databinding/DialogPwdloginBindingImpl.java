/*
 * Concrete binding for dialog_pwdlogin, which declares no layout variables. The constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into an 11-slot array, using sViewsWithIds to
 * put each view with an id in its slot. It then casts the slots into the parent's fields and keeps
 * slot 0 as the root ConstraintLayout. dirtyFlags is the only mutable state: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it without touching any view,
 * because nothing is bound.
 */
package com.pelritec.shiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public class DialogPwdloginBindingImpl extends DialogPwdloginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is the root and is not listed.
     * Example: R.id.login_eye is put at 5, so bindings[5] is cast to AppCompatImageView and
     * becomes loginEye. R.id.login_pwd at 3 becomes loginPwdEdit.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_pwd_title, 1);
        sViewsWithIds.put(R.id.login_pwd_edPhone, 2);
        sViewsWithIds.put(R.id.login_pwd, 3);
        sViewsWithIds.put(R.id.login_forget, 4);
        sViewsWithIds.put(R.id.login_eye, 5);
        sViewsWithIds.put(R.id.login_pwd_btLogin, 6);
        sViewsWithIds.put(R.id.login_pwd_btRegister, 7);
        sViewsWithIds.put(R.id.login_pwd_wx, 8);
        sViewsWithIds.put(R.id.login_pwd_ivSelect, 9);
        sViewsWithIds.put(R.id.login_pwd_tvPrivacy, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts as -1 (every bit set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    public long dirtyFlags = -1L;
    public DialogPwdloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the highest mapped slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogPwdloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root that mapBindings used to place it, leaving the tag free for
        // app code.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding on that view
        // returns this instance instead of building a new one.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, which here only resets dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the same monitor in hasPendingBindings and
        // executeBindings, which keeps the three methods consistent.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the variable, because the layout declares
        // none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
