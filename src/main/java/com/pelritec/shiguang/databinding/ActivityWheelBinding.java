/*
 * Gives typed access to the six views of activity_wheel: a background image, a back view, the
 * WheelSurfView, two text views and a FrameLayout. Factories either inflate the layout or bind an
 * existing view. The overloads without a component supply the default component and delegate. The
 * constructor stores each view once in a final field.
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
 * Typed handles for the views of activity_wheel.
 */
public abstract class ActivityWheelBinding extends ViewDataBinding {

    /**
     * wheelBack is typed as a plain View, so only View methods are available through it without a
     * cast.
     */
    public ActivityWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView wheelBg
        , @NonNull android.view.View wheelBack
        , @NonNull com.pelritec.shiguang.ui.view.WheelSurfView wheelSurf
        , @NonNull android.widget.TextView wheelTvLuckyTime
        , @NonNull android.widget.TextView wheelTvLotteryNum
        , @NonNull android.widget.FrameLayout wheelBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelBg = wheelBg;
        this.wheelBack = wheelBack;
        this.wheelSurf = wheelSurf;
        this.wheelTvLuckyTime = wheelTvLuckyTime;
        this.wheelTvLotteryNum = wheelTvLotteryNum;
        this.wheelBanner = wheelBanner;
    }

    @NonNull
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever component was last set globally on DataBindingUtil,
        // possibly null, and that value is forwarded unchanged.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attach false inflates the tree detached, so the caller must add
        // the binding's root view to a parent itself.
        return (ActivityWheelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wheel, null, false, component);
    }

    @NonNull
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityWheelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wheel, root, attachToRoot, bindingComponent);
    }

    public static ActivityWheelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWheelBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses views that are already inflated instead of creating new ones. The layout id
        // chooses the binding to build, and the result is cast here.
        return (ActivityWheelBinding) bind(component, view, R.layout.activity_wheel);
    }

    @NonNull public final android.widget.ImageView wheelBg;

    @NonNull public final android.view.View wheelBack;

    @NonNull public final com.pelritec.shiguang.ui.view.WheelSurfView wheelSurf;

    @NonNull public final android.widget.TextView wheelTvLuckyTime;

    @NonNull public final android.widget.TextView wheelTvLotteryNum;

    @NonNull public final android.widget.FrameLayout wheelBanner;
}
