/*
 * Binds the income screen layout. A static table maps each view id to a fixed slot, and the
 * constructor has mapBindings fill a 17-slot array from the inflated root. It then hands the views
 * to the superclass and marks the binding dirty. The layout has no variables or observed fields,
 * so setVariable, onFieldChange and executeBindings only report or reset state. The only state is
 * the dirty flag, which invalidateAll sets and executeBindings clears, both under the instance
 * lock.
 */
package com.pelritec.shiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public class ActivityIncomeBindingImpl extends ActivityIncomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array is the root view. Each
        // number here must match the index the constructor reads; for example, activity_income_rv
        // goes to slot 15, which is cast to FastScrollRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_income_top, 1);
        sViewsWithIds.put(R.id.activity_income_group, 2);
        sViewsWithIds.put(R.id.activity_income_back, 3);
        sViewsWithIds.put(R.id.activity_income_title, 4);
        sViewsWithIds.put(R.id.activity_income_bg, 5);
        sViewsWithIds.put(R.id.activity_income_wd_title, 6);
        sViewsWithIds.put(R.id.activity_income_wd_money, 7);
        sViewsWithIds.put(R.id.activity_income_today_title, 8);
        sViewsWithIds.put(R.id.activity_income_today_coin, 9);
        sViewsWithIds.put(R.id.activity_income_yesterday_title, 10);
        sViewsWithIds.put(R.id.activity_income_yesterday_coin, 11);
        sViewsWithIds.put(R.id.activity_income_all_title, 12);
        sViewsWithIds.put(R.id.activity_income_all_coin, 13);
        sViewsWithIds.put(R.id.activity_income_withdraw, 14);
        sViewsWithIds.put(R.id.activity_income_rv, 15);
        sViewsWithIds.put(R.id.activity_income_tv, 16);
    }
    // dirty bits: non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not slot order, so the
        // first argument is slot 13. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once the view is captured, and setRootTag then
        // associates this binding with the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every view field is assigned.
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
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing is bound in this layout, so executing only clears the pending state that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
}
