/*
 * Connects fragment_login's views to a LoginViewModel and keeps ivDel's visibility in step with
 * the model's showDel ObservableBoolean. The constructor maps the view tree into an 11-slot array,
 * passes slots 1 to 10 to the parent and keeps slot 0 as the root layout, then invalidates
 * everything. Three bits in mDirtyFlags record what changed: 0x1 for the observed showDel value,
 * 0x2 for the model reference and 0x4 for a full invalidation. setViewModel, onFieldChange and
 * invalidateAll set these bits and schedule a rebind. executeBindings copies and clears the bits
 * under the lock, then applies them.
 */
package com.pelritec.shiguang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.shiguang.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_del, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.iv_eye, 4);
        sViewsWithIds.put(R.id.iv_privacy, 5);
        sViewsWithIds.put(R.id.ll_privacy, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
        sViewsWithIds.put(R.id.tv_wx, 8);
        sViewsWithIds.put(R.id.tv_pwd, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the root plus the ten id-mapped views, so it must grow whenever
        // sViewsWithIds does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: showDel, which is registered as local field id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass, so ivDel gets its visibility even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask that executeBindings checks, so a full
                // invalidation always recomputes ivDel.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is viewModel.
        if (1 == variableId) {
            // A variable of any other type throws ClassCastException at this cast.
            setViewModel((com.pelritec.shiguang.ui.viewmodel.LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read showDel from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the viewModel variable, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the showDel that executeBindings registers through
            // updateRegistration(0, …).
            case 0 :
                return onChangeViewModelShowDel((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDel(androidx.databinding.ObservableBoolean viewModelShowDel, int fieldId) {
        // fieldId 0 is BR._all: the observed boolean changed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for the new value.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelritec.shiguang.ui.viewmodel.LoginViewModel viewModel = mViewModel;
        int viewModelShowDelVisibility = 0;
        // Any of the three bits triggers a recompute. For example, after setViewModel the flags
        // are 0x2, 0x2 & 0x7 = 2, and ivDel is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableBoolean viewModelShowDel = null;
            boolean showDel = false;
            if (viewModel != null) {
                viewModelShowDel = viewModel.getShowDel();
            }
            // Points local field 0 at the current showDel, so later changes to it reach
            // onFieldChange. This call happens even when showDel is null.
            updateRegistration(0, viewModelShowDel);
            if (viewModelShowDel != null) {
                showDel = viewModelShowDel.get();
            }
            // viewModel.showDel ? View.VISIBLE : View.GONE
            viewModelShowDelVisibility = showDel ? android.view.View.VISIBLE : android.view.View.GONE;
            // A null model or null showDel leaves showDel false, so ivDel becomes GONE instead of
            // keeping its old visibility.
            this.ivDel.setVisibility(viewModelShowDelVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
