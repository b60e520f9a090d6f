/*
 * Concrete binding for the invite layout; it binds one expression, the back view's click listener,
 * taken from the view model. setViewModel stores the model, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * instance lock. If either bit was set, it installs a ClickHandler wrapping the model, or clears
 * the listener when the model is null. One ClickHandler is created lazily and reused, with its
 * target replaced on each pass.
 */
package com.pelritec.shiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public class ActivityInviteBindingImpl extends ActivityInviteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 has no id entry here, yet the constructor still reads it as clBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_method1, 2);
        sViewsWithIds.put(R.id.iv_erweima, 3);
        sViewsWithIds.put(R.id.iv_head_bg, 4);
        sViewsWithIds.put(R.id.iv_method2, 5);
        sViewsWithIds.put(R.id.rl_link, 6);
        sViewsWithIds.put(R.id.iv_copy, 7);
        sViewsWithIds.put(R.id.et_link, 8);
        sViewsWithIds.put(R.id.tv_list, 9);
        sViewsWithIds.put(R.id.ll_list, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.tv_empty, 12);
    }
    /**
     * Created on the first pass that has a non-null model, then reused; each later pass swaps its
     * target model.
     */
    public ClickHandler clickHandler;
    // dirty bits: 0x1 viewModel changed, 0x2 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, clBack at 1, and the eleven ids above at 2 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // clBack receives a bound listener, so its plain tag is cleared just like the root's.
        this.clBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only id 1 is accepted and routed to setViewModel; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.pelritec.shiguang.ui.viewmodel.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so flags raised while this pass runs schedule a
            // new one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.pelritec.shiguang.ui.viewmodel.InviteViewModel viewModel = mViewModel;
        // 0x3 covers both bits. Right after construction the flags are 0x2, and a later
        // setViewModel makes them 0x3; either way the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model yields a null listener, which removes click handling from clBack.
                android.view.View.OnClickListener viewModelOnBackClickAndroidViewViewOnClickListener = (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) ? (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setValue(viewModel)) : null;

                this.clBack.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            }
    }

    public static class ClickHandler implements android.view.View.OnClickListener{
        public com.pelritec.shiguang.ui.viewmodel.InviteViewModel value;
        public ClickHandler setValue(com.pelritec.shiguang.ui.viewmodel.InviteViewModel value) {
            this.value = value;
            // Returns null for a null value, so a caller gets no listener rather than one with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is installed, because executeBindings
            // passes only a non-null model.
            this.value.onBackClick(view); 
        }
    }
}
