/*
 * Looks up ten named children of a ConstraintLayout root in one mapBindings pass, using a static
 * id-to-slot table, and hands them to the superclass in that class's parameter order. One
 * dirty-flag long, guarded by the instance lock, is set during construction, cleared by
 * executeBindings and read by hasPendingBindings. No variables or observable fields are handled,
 * so a rebind changes no view.
 */
package com.pelritec.shiguang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.shiguang.R;

public class ItemExchangeMyBindingImpl extends ItemExchangeMyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order in which the ids are listed here, starting at 1 because slot 0
        // holds the root layout.
        sViewsWithIds.put(R.id.exchangeMy_tvTime, 1);
        sViewsWithIds.put(R.id.exchangeMy_tvStatus, 2);
        sViewsWithIds.put(R.id.exchangeMy_iv, 3);
        sViewsWithIds.put(R.id.exchangeMy_tvName, 4);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveName, 5);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveTel, 6);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveNumber, 7);
        sViewsWithIds.put(R.id.exchangeMy_tvReceiveAddress, 8);
        sViewsWithIds.put(R.id.exchangeMy_tvDeliveryName, 9);
        sViewsWithIds.put(R.id.exchangeMy_tvDeliveryNo, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemExchangeMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 11 covers slot 0 for the root plus slots 1 to 10 from the table, so every
        // mapped slot must stay below 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemExchangeMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered from slot order to parameter order: the first, exchangeMyIv,
        // takes bindings[3], filled from R.id.exchangeMy_iv, and the last, tvTime, takes
        // bindings[1], from R.id.exchangeMy_tvTime. Swapping two text-view slots raises no error,
        // since both are AppCompatTextView, but puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding on root lets a later bind on the same view reuse this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value, and requestRebind then schedules
                // executeBindings.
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
        // Nothing is stored; the call reports success whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no binding expressions, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
