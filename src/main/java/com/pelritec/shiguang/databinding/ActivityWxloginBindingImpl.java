/*
 * Connects the wxlogin screen's views to a WxLoginViewModel by turning four of its click handlers
 * into view click listeners. The constructor collects eight views, hands five of them to the base
 * class, clears their binding tags and schedules a first pass with invalidateAll. Setting the
 * model through setVariable or setViewModel raises dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears mDirtyFlags under the lock, points four reused listener
 * objects at the current model and attaches them. A null model leaves every listener null, which
 * removes the clicks.
 */
package com.pelritec.shiguang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.shiguang.R;

public class ActivityWxloginBindingImpl extends ActivityWxloginBinding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Views found by id land at indices 5 to
        // 7; slots 0 to 4 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wxlogin_bg, 5);
        sViewsWithIds.put(R.id.activity_wxlogin_number, 6);
        sViewsWithIds.put(R.id.activity_wxlogin_checkbox, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 3; clicking it calls onChangeCheckBoxStateClick on the model.
     */
    @NonNull
    public final android.widget.TextView firstTextView;
    /**
     * Slot 4; clicking it calls onCheckPrivacyClick on the model.
     */
    @NonNull
    public final android.widget.TextView secondTextView;
    // listeners
    public ModelClickListenerFour mClickListenerFour;
    /**
     * These listeners are created lazily in executeBindings and reused on later passes; setModel
     * only swaps the model they forward to.
     */
    public ModelClickListenerOne mClickListenerOne;
    public ModelClickListenerTwo mClickListenerTwo;
    public ModelClickListenerThree mClickListenerThree;

    public ActivityWxloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an array of 8 slots, one more than the highest index 7 in sViewsWithIds, then
        // continues in the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityWxloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base class: 7 checkbox, 1 button, 6 number text, 2 view, 5 background
        // image. The local field count is 0, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the binding tags on slots 1, 2, 0, 3 and 4, the views not listed in
        // sViewsWithIds.
        this.button.setTag(null);
        this.view.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[3];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[4];
        this.secondTextView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings, so a full invalidation
                // rebuilds all listeners even when the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setViewModel, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled, and the cast throws ClassCastException for anything
        // but a WxLoginViewModel. Any other id returns false so the caller knows nothing was set.
        if (1 == variableId) {
            setViewModel((com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel ViewModel) {
        // The model is stored before the flag is raised, so the pass requested below reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them under the lock, so bits another thread
        // sets during this pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so all four listeners in this pass point at the same instance.
        com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnOneselfClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCheckPrivacyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnWxLoginClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnChangeCheckBoxStateClickAndroidViewViewOnClickListener = null;
        // The mask 0x3 covers the model bit 0x1 and the full-invalidation bit 0x2. For example,
        // after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are built.
        // With zero flags this block and the attach block below are both skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the four locals stay null, and the attach block sets null
                // listeners, which removes all four clicks.
                if (viewModel != null) {
                    // viewModel::onOneselfClick
                        if (mClickListenerThree == null) {
                            mClickListenerThree = new ModelClickListenerThree();
                        }
                    // setModel returns the listener itself here because viewModel is known to be
                    // non-null.
                    viewModelOnOneselfClickAndroidViewViewOnClickListener = mClickListenerThree.setModel(viewModel);
                    // viewModel::onCheckPrivacyClick
                        if (mClickListenerOne == null) {
                            mClickListenerOne = new ModelClickListenerOne();
                        }
                    viewModelOnCheckPrivacyClickAndroidViewViewOnClickListener = mClickListenerOne.setModel(viewModel);
                    // viewModel::onWxLoginClick
                        if (mClickListenerTwo == null) {
                            mClickListenerTwo = new ModelClickListenerTwo();
                        }
                    viewModelOnWxLoginClickAndroidViewViewOnClickListener = mClickListenerTwo.setModel(viewModel);
                    // viewModel::onChangeCheckBoxStateClick
                        if (mClickListenerFour == null) {
                            mClickListenerFour = new ModelClickListenerFour();
                        }
                    viewModelOnChangeCheckBoxStateClickAndroidViewViewOnClickListener = mClickListenerFour.setModel(viewModel);
                }
        }
        // Wires button to onWxLoginClick, view to onOneselfClick, firstTextView to
        // onChangeCheckBoxStateClick and secondTextView to onCheckPrivacyClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(viewModelOnWxLoginClickAndroidViewViewOnClickListener);
            this.view.setOnClickListener(viewModelOnOneselfClickAndroidViewViewOnClickListener);
            this.firstTextView.setOnClickListener(viewModelOnChangeCheckBoxStateClickAndroidViewViewOnClickListener);
            this.secondTextView.setOnClickListener(viewModelOnCheckPrivacyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListenerOne implements android.view.View.OnClickListener{
        /**
         * The model clicks are forwarded to. Each rebind overwrites it, so a listener that is
         * already attached follows the new model.
         */
        public com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value;
        public ModelClickListenerOne setModel(com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller attaches no listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs value to be non-null; executeBindings only attaches this listener after
            // setModel was given a non-null model.
            this.value.onCheckPrivacyClick(arg0);
        }
    }
    /**
     * Follows the same pattern as ModelClickListenerOne, but forwards to onWxLoginClick.
     */
    public static class ModelClickListenerTwo implements android.view.View.OnClickListener{
        public com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value;
        public ModelClickListenerTwo setModel(com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWxLoginClick(arg0);
        }
    }
    /**
     * Follows the same pattern as ModelClickListenerOne, but forwards to onOneselfClick.
     */
    public static class ModelClickListenerThree implements android.view.View.OnClickListener{
        public com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value;
        public ModelClickListenerThree setModel(com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOneselfClick(arg0);
        }
    }
    /**
     * Follows the same pattern as ModelClickListenerOne, but forwards to
     * onChangeCheckBoxStateClick.
     */
    public static class ModelClickListenerFour implements android.view.View.OnClickListener{
        public com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value;
        public ModelClickListenerFour setModel(com.pelritec.shiguang.ui.viewmodel.WxLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeCheckBoxStateClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
