/*
 * Concrete binding for activity_team that resolves fourteen slots through mapBindings once, then
 * keeps only a dirty flag, because the layout has no variables or expressions. The static table
 * gives each of thirteen ids a slot from 1 to 13, and slot 0 is the ConstraintLayout root. The
 * three-argument constructor maps those slots onto the parent's parameters in the parent's order.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through mDirtyFlags under the
 * object's lock.
 */
package com.pelritec.shiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public class ActivityTeamBindingImpl extends ActivityTeamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_team_top, 1);
        sViewsWithIds.put(R.id.activity_team_group, 2);
        sViewsWithIds.put(R.id.activity_team_back, 3);
        sViewsWithIds.put(R.id.activity_team_title, 4);
        sViewsWithIds.put(R.id.activity_team_bg, 5);
        sViewsWithIds.put(R.id.activity_team_number_title, 6);
        sViewsWithIds.put(R.id.activity_team_number, 7);
        sViewsWithIds.put(R.id.activity_team_wd_title, 8);
        sViewsWithIds.put(R.id.activity_team_today_coin, 9);
        sViewsWithIds.put(R.id.activity_team_today_number, 10);
        sViewsWithIds.put(R.id.activity_team_withdraw, 11);
        sViewsWithIds.put(R.id.activity_team_tablayout, 12);
        // Example: activity_team_tablayout is slot 12 and is passed sixth, as the TabLayout;
        // activity_team_viewpager2 is slot 13 and is passed eleventh, as the ViewPager2. Adding an
        // id means extending this table, the count of 14 and the casts together.
        sViewsWithIds.put(R.id.activity_team_viewpager2, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending. requestRebind then has the
                // framework run executeBindings later, which clears the flag.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared. With no view values to update, a rebind changes nothing on
        // screen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
