/*
 * Holds the two text views of the item_develop layout, state and title, and offers static inflate
 * and bind entry points. Entry points without a component forward DataBindingUtil's default
 * component to their WithComponent forms. Those forms call inflateInternal or bind with
 * R.layout.item_develop and cast the result to this type.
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

public abstract class ItemDevelopBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView state;
    @NonNull
    public final AppCompatTextView title;
    /**
     * State is the first view parameter and title the second; any subclass must keep that order.
     */
    public ItemDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView state
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.state = state;
        this.title = title;
    }
    @NonNull
    public static ItemDevelopBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is not attached anywhere.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemDevelopBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the root's layout parameters are not
        // applied.
        return (ItemDevelopBinding)inflateInternal(inflater, R.layout.item_develop, null, false, bindingComponent);
    }

    @NonNull
    public static ItemDevelopBinding inflateViewAttach(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplying the parent row container lets its layout parameters apply to the inflated
        // root.
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDevelopBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemDevelopBinding)inflateInternal(inflater, R.layout.item_develop, root, attachToRoot, bindingComponent);
    }

    public static ItemDevelopBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDevelopBinding bindViewWithComponent(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
        // Expects the root of an inflated item_develop layout.
        return (ItemDevelopBinding)bind(bindingComponent, view, R.layout.item_develop);
    }
}
