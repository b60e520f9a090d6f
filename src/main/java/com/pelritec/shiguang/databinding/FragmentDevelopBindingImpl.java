/*
 * Wires the view model's onBackClick to the click listener of an ImageView that has no id.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and, if either bit was set, attaches or
 * detaches a single reusable BackClickListener. That listener forwards clicks to the view model it
 * was last given.
 */
package com.pelritec.shiguang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.shiguang.R;

public class FragmentDevelopBindingImpl extends FragmentDevelopBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.develop_fragment_top, 1);
        sViewsWithIds.put(R.id.invite_fragment_rv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A view with no id that mapBindings places in slot 3 through its binding tag; this class uses
     * it only to receive the back click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private BackClickListener mBackClickListener;

    public FragmentDevelopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDevelopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for rebinding everything; 0x1 is kept for viewModel changes.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is viewModel.
        if (1 == variableId) {
            setViewModel((com.pelritec.shiguang.ui.viewmodel.DevelopViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.DevelopViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll: 0x2 | 0x1 gives 0x3, and
            // executeBindings still sees both.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable routes here, so observers of this binding
        // hear that viewModel changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelritec.shiguang.ui.viewmodel.DevelopViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBackClick = null;
        // Mask 0x3 covers both the viewModel bit and the rebind-all bit, so the first bind after
        // construction runs this block even if no view model was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // viewModel::onBackClick
                if (mBackClickListener == null) {
                    mBackClickListener = new BackClickListener();
                }
                viewModelOnBackClick = mBackClickListener.setValue(viewModel);
            }
            this.mboundView3.setOnClickListener(viewModelOnBackClick);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener {
        private com.pelritec.shiguang.ui.viewmodel.DevelopViewModel value;
        public BackClickListener setValue(com.pelritec.shiguang.ui.viewmodel.DevelopViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
