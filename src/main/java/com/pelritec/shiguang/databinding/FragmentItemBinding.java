/*
 * Gives typed access to a list screen's FastScrollRecyclerView and its emptyTextView, plus static
 * factories tied to R.layout.fragment_item. Inflate calls reach ViewDataBinding.inflateInternal
 * and bind calls reach ViewDataBinding.bind. Each short overload first fills in DataBindingUtil's
 * default component.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.R;
import com.pelritec.shiguang.fastscroll.views.FastScrollRecyclerView;

public abstract class FragmentItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView emptyTextView;
    @NonNull
    public final FastScrollRecyclerView recyclerView;

    /**
     * Stores both views unchecked in final fields; the text view must come first and the list
     * second.
     */
    public FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView emptyTextView, FastScrollRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates a fresh, detached tree; nothing is added to any parent.
        return ViewDataBinding.<FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, null, false, component);
    }

    @NonNull
    public static FragmentItemBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, along with the default component.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentItemBinding inflateLayoutAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true and root is non-null, LayoutInflater adds the new view to
        // root; with a null root the flag has no effect.
        return ViewDataBinding.<FragmentItemBinding>inflateInternal(inflater, R.layout.fragment_item, root, attachToRoot, component);
    }

    public static FragmentItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentItemBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Wraps the existing view rather than inflating one, using fragment_item to choose the
        // binding.
        return (FragmentItemBinding)ViewDataBinding.<FragmentItemBinding>bind(component, view, R.layout.fragment_item);
    }
}
