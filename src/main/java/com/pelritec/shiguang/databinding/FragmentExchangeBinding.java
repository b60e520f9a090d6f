/*
 * Exposes twenty-six views of the fragment_exchange layout as public final fields. They are four
 * image handles, eleven TextViews, one EditText, nine LinearLayout and RelativeLayout containers,
 * and a top View. A subclass passes the views by position through the long constructor, which only
 * stores each one, so the parameter order is the contract between the two classes. The static
 * inflate and bind factories hand R.layout.fragment_exchange to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result to this
 * type.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;

/**
 * Typed handles for the views of fragment_exchange.
 */
public abstract class FragmentExchangeBinding extends ViewDataBinding {

    public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView exchangeFragmentAddNumber
        , @NonNull android.widget.TextView exchangeFragmentAddress
        , @NonNull android.widget.ImageView exchangeFragmentBtnBack
        , @NonNull android.widget.TextView exchangeFragmentBtnSave
        , @NonNull android.widget.LinearLayout exchangeFragmentChangeNumber
        , @NonNull android.widget.RelativeLayout rootLayout
        , @NonNull android.widget.TextView exchangeFragmentExchangeValue
        , @NonNull android.widget.TextView exchangeFragmentGoodsContent
        , @NonNull android.widget.TextView exchangeFragmentGoodsName
        , @NonNull android.widget.TextView exchangeFragmentGoodsNum
        , @NonNull androidx.appcompat.widget.AppCompatImageView exchangeFragmentImage
        , @NonNull android.widget.TextView exchangeFragmentIsDefault
        , @NonNull android.widget.ImageView exchangeFragmentLessNumber
        , @NonNull android.widget.TextView exchangeFragmentName
        , @NonNull android.widget.EditText exchangeFragmentNumber
        , @NonNull android.widget.TextView exchangeFragmentPhone
        , @NonNull android.widget.TextView exchangeFragmentPrice
        , @NonNull android.widget.TextView exchangeFragmentPriceTitle
        , @NonNull android.widget.RelativeLayout exchangeFragmentRlAddress
        , @NonNull android.widget.RelativeLayout exchangeFragmentRlAddressEmpty
        , @NonNull android.widget.RelativeLayout exchangeFragmentRlAddressSelect
        , @NonNull android.widget.LinearLayout exchangeFragmentRlGoodsInfoSelect
        , @NonNull android.widget.RelativeLayout exchangeFragmentRlGoodsPriceSelect
        , @NonNull android.widget.RelativeLayout exchangeFragmentRlPayTypeSelect
        , @NonNull android.view.View exchangeFragmentTop
        , @NonNull android.widget.RelativeLayout exchangeFragmentTopLayout
    ) {
        // super runs first with the local field count; each handle is then stored unchanged, with
        // no null check, so the @NonNull annotations depend on what the caller passes.
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeFragmentAddNumber = exchangeFragmentAddNumber;
        this.exchangeFragmentAddress = exchangeFragmentAddress;
        this.exchangeFragmentBtnBack = exchangeFragmentBtnBack;
        this.exchangeFragmentBtnSave = exchangeFragmentBtnSave;
        this.exchangeFragmentChangeNumber = exchangeFragmentChangeNumber;
        // rootLayout is the sixth parameter; it lacks the exchangeFragment prefix the other
        // handles share, so code refers to it by that shorter name.
        this.rootLayout = rootLayout;
        this.exchangeFragmentExchangeValue = exchangeFragmentExchangeValue;
        this.exchangeFragmentGoodsContent = exchangeFragmentGoodsContent;
        this.exchangeFragmentGoodsName = exchangeFragmentGoodsName;
        this.exchangeFragmentGoodsNum = exchangeFragmentGoodsNum;
        this.exchangeFragmentImage = exchangeFragmentImage;
        this.exchangeFragmentIsDefault = exchangeFragmentIsDefault;
        this.exchangeFragmentLessNumber = exchangeFragmentLessNumber;
        this.exchangeFragmentName = exchangeFragmentName;
        this.exchangeFragmentNumber = exchangeFragmentNumber;
        this.exchangeFragmentPhone = exchangeFragmentPhone;
        this.exchangeFragmentPrice = exchangeFragmentPrice;
        this.exchangeFragmentPriceTitle = exchangeFragmentPriceTitle;
        this.exchangeFragmentRlAddress = exchangeFragmentRlAddress;
        this.exchangeFragmentRlAddressEmpty = exchangeFragmentRlAddressEmpty;
        this.exchangeFragmentRlAddressSelect = exchangeFragmentRlAddressSelect;
        this.exchangeFragmentRlGoodsInfoSelect = exchangeFragmentRlGoodsInfoSelect;
        this.exchangeFragmentRlGoodsPriceSelect = exchangeFragmentRlGoodsPriceSelect;
        this.exchangeFragmentRlPayTypeSelect = exchangeFragmentRlPayTypeSelect;
        this.exchangeFragmentTop = exchangeFragmentTop;
        this.exchangeFragmentTopLayout = exchangeFragmentTopLayout;
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the root is inflated without a parent and left
        // detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_exchange and creates its binding; the cast
        // expects that binding to be a FragmentExchangeBinding.
        return (FragmentExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange, null, false, component);
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Works like the two-argument overload, except that parent supplies layout parameters and,
        // when attachToParent is true, receives the inflated view.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentExchangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange, root, attachToRoot, bindingComponent);
    }

    public static FragmentExchangeBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExchangeBinding) bind(component, view, R.layout.fragment_exchange);
    }

    /**
     * One of the four image handles; this field, exchangeFragmentLessNumber and
     * exchangeFragmentBtnBack are plain ImageViews.
     */
    @NonNull public final android.widget.ImageView exchangeFragmentAddNumber;

    @NonNull public final android.widget.TextView exchangeFragmentAddress;

    @NonNull public final android.widget.ImageView exchangeFragmentBtnBack;

    @NonNull public final android.widget.TextView exchangeFragmentBtnSave;

    @NonNull public final android.widget.LinearLayout exchangeFragmentChangeNumber;

    @NonNull public final android.widget.RelativeLayout rootLayout;

    @NonNull public final android.widget.TextView exchangeFragmentExchangeValue;

    @NonNull public final android.widget.TextView exchangeFragmentGoodsContent;

    @NonNull public final android.widget.TextView exchangeFragmentGoodsName;

    @NonNull public final android.widget.TextView exchangeFragmentGoodsNum;

    /**
     * Typed as AppCompatImageView rather than ImageView, so AppCompat methods such as
     * setSupportImageTintList can be called without a cast.
     */
    @NonNull public final androidx.appcompat.widget.AppCompatImageView exchangeFragmentImage;

    @NonNull public final android.widget.TextView exchangeFragmentIsDefault;

    @NonNull public final android.widget.ImageView exchangeFragmentLessNumber;

    @NonNull public final android.widget.TextView exchangeFragmentName;

    /**
     * The only EditText handle in this layout; getText() returns whatever the user typed as an
     * Editable, so turning it into a number needs parsing.
     */
    @NonNull public final android.widget.EditText exchangeFragmentNumber;

    @NonNull public final android.widget.TextView exchangeFragmentPhone;

    @NonNull public final android.widget.TextView exchangeFragmentPrice;

    @NonNull public final android.widget.TextView exchangeFragmentPriceTitle;

    /**
     * exchangeFragmentRlAddress, exchangeFragmentRlAddressEmpty and
     * exchangeFragmentRlAddressSelect are three separate RelativeLayout handles, passed as
     * constructor parameters nineteen to twenty-one.
     */
    @NonNull public final android.widget.RelativeLayout exchangeFragmentRlAddress;

    @NonNull public final android.widget.RelativeLayout exchangeFragmentRlAddressEmpty;

    @NonNull public final android.widget.RelativeLayout exchangeFragmentRlAddressSelect;

    /**
     * Typed as LinearLayout while the neighbouring Select handles are RelativeLayouts, so layout
     * parameters for its children must be LinearLayout.LayoutParams.
     */
    @NonNull public final android.widget.LinearLayout exchangeFragmentRlGoodsInfoSelect;

    @NonNull public final android.widget.RelativeLayout exchangeFragmentRlGoodsPriceSelect;

    @NonNull public final android.widget.RelativeLayout exchangeFragmentRlPayTypeSelect;

    /**
     * A plain View handle, the only field that is not a widget or layout subtype.
     */
    @NonNull public final android.view.View exchangeFragmentTop;

    /**
     * The last constructor parameter; adding a view to this class means adding a parameter, an
     * assignment and a field, with the subclass passing the view at the matching position.
     */
    @NonNull public final android.widget.RelativeLayout exchangeFragmentTopLayout;
}
