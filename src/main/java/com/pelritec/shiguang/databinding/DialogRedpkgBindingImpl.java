/*
 * Binds dialog_redpkg, which has no layout variables. mapBindings walks the view tree into six
 * slots, and the constructor casts them into the parent's fields and clears the tags it used to
 * find the root and the native ad view. dirtyFlags records whether the empty executeBindings still
 * has to run: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.pelritec.shiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

public class DialogRedpkgBindingImpl extends DialogRedpkgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is absent here. The ATNativeView cast from bindings[1] is placed by its data binding
     * tag rather than an id, and slot 0 is the root. Example: R.id.dialog_redpkg_coin at 5 becomes
     * dialogRedpkgCoin.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.native_selfrender_view, 2);
        sViewsWithIds.put(R.id.dialog_redpkg_close, 3);
        sViewsWithIds.put(R.id.dialog_redpkg_bg, 4);
        sViewsWithIds.put(R.id.dialog_redpkg_coin, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set until invalidateAll narrows the flags to 1.
     */
    public long dirtyFlags = -1L;
    public DialogRedpkgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root slot 0, tagged slot 1, and id slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogRedpkgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bytedance.sdk.dp.core.business.view.DPRoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.anythink.nativead.api.ATNativeView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings place the root in slot 0.
        this.rootLayout.setTag(null);
        // Clears the tag that let mapBindings place this view in slot 1, as is done for the root,
        // leaving it free for other use.
        this.nativeAdView.setTag(null);
        // Associates the root with this binding for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, because no expression needs selective rebinding.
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
        // Accepts every id without storing it, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing makes hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
