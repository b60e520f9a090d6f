/*
 * Creates or attaches a binding for the dialog_wheel_reward layout and keeps its two image views
 * and text view as final fields. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding's bind, both with R.layout.dialog_wheel_reward. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate.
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
 * Typed handles for the views of dialog_wheel_reward.
 */
public abstract class DialogWheelRewardBinding extends ViewDataBinding {

    /**
     * The views are kept in parameter order (background, text, close), so a subclass must pass
     * them in that sequence.
     */
    public DialogWheelRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView wheelRewardBg
        , @NonNull android.widget.TextView rewardText
        , @NonNull android.widget.ImageView wheelRewardClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelRewardBg = wheelRewardBg;
        this.rewardText = rewardText;
        this.wheelRewardClose = wheelRewardClose;
    }

    @NonNull
    public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root stands alone.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogWheelRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wheel_reward, null, false, component);
    }

    @NonNull
    public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent. With false, a non-null parent
        // only lends layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogWheelRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wheel_reward, root, attachToRoot, bindingComponent);
    }

    public static DialogWheelRewardBinding bind(@NonNull View view) {
        // Wraps an already inflated dialog_wheel_reward root instead of inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWheelRewardBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWheelRewardBinding) bind(component, view, R.layout.dialog_wheel_reward);
    }

    @NonNull public final android.widget.ImageView wheelRewardBg;

    /**
     * Filled from bindings[2], the slot mapped to R.id.wheelReward_tv.
     */
    @NonNull public final android.widget.TextView rewardText;

    @NonNull public final android.widget.ImageView wheelRewardClose;
}
