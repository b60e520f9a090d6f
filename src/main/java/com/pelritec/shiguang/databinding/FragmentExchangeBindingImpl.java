/*
 * Binds the exchange screen's 25 identified views to typed fields by resolving them once from the
 * inflated tree into an array whose slot numbers come from the static id table. The two-argument
 * constructor builds that array with mapBindings and hands it to the array constructor, which
 * casts each slot into the parent's fields, tags the root and requests a first rebind. After that
 * the binding tracks only whether a rebind is pending: executeBindings clears the flag without
 * writing to any view, and setVariable stores nothing.
 */
package com.pelritec.shiguang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.shiguang.R;

public class FragmentExchangeBindingImpl extends FragmentExchangeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids run 1 to 25 and the constructor reads them back by those numbers, for example
        // exchange_fragment_addNumber at slot 20 is cast to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exchange_fragment_top, 1);
        sViewsWithIds.put(R.id.exchange_fragment_topLayout, 2);
        sViewsWithIds.put(R.id.exchange_fragment_btnBack, 3);
        sViewsWithIds.put(R.id.exchange_fragment_rlAddress, 4);
        sViewsWithIds.put(R.id.exchange_fragment_rlAddressEmpty, 5);
        sViewsWithIds.put(R.id.exchange_fragment_rlAddressSelect, 6);
        sViewsWithIds.put(R.id.exchange_fragment_name, 7);
        sViewsWithIds.put(R.id.exchange_fragment_phone, 8);
        sViewsWithIds.put(R.id.exchange_fragment_isDefault, 9);
        sViewsWithIds.put(R.id.exchange_fragment_address, 10);
        sViewsWithIds.put(R.id.exchange_fragment_rlPayTypeSelect, 11);
        sViewsWithIds.put(R.id.exchange_fragment_rlGoodsInfoSelect, 12);
        sViewsWithIds.put(R.id.exchange_fragment_goodsContent, 13);
        sViewsWithIds.put(R.id.exchange_fragment_image, 14);
        sViewsWithIds.put(R.id.exchange_fragment_goodsName, 15);
        sViewsWithIds.put(R.id.exchange_fragment_goodsNum, 16);
        sViewsWithIds.put(R.id.exchange_fragment_changeNumber, 17);
        sViewsWithIds.put(R.id.exchange_fragment_lessNumber, 18);
        sViewsWithIds.put(R.id.exchange_fragment_number, 19);
        sViewsWithIds.put(R.id.exchange_fragment_addNumber, 20);
        sViewsWithIds.put(R.id.exchange_fragment_rlGoodsPriceSelect, 21);
        sViewsWithIds.put(R.id.exchange_fragment_exchangeValue, 22);
        sViewsWithIds.put(R.id.exchange_fragment_priceTitle, 23);
        sViewsWithIds.put(R.id.exchange_fragment_price, 24);
        sViewsWithIds.put(R.id.exchange_fragment_btnSave, 25);
    }
    public long mDirtyFlags = -1L;

    public FragmentExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: the root at index 0 plus the 25 ids registered above, so adding an
        // id at slot 26 would need this raised to 27.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run during construction, so if a view in the layout changes type, for example
        // the EditText at slot 19 (exchange_fragment_number), creation fails at once with
        // ClassCastException. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the layout tag on rootLayout before setRootTag stores this binding on root, so
        // the binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the monitor is not held while the rebind is scheduled.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written, and hasPendingBindings answers false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
