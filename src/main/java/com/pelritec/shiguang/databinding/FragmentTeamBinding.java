/*
 * Gives typed access to the two id'd views of the fragment_team layout, a RecyclerView and a
 * TextView. The static inflate and bind methods create an instance from that layout through
 * ViewDataBinding, while the concrete subclass passes the found views to the constructor. No
 * variable is declared, so the binding only hands the views to the calling code.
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
 * Typed handles for the views of fragment_team.
 */
public abstract class FragmentTeamBinding extends ViewDataBinding {

    /**
     * Receives the views the subclass found in the inflated tree; both fields are then fixed for
     * the life of the binding.
     */
    public FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView fragmentTeamRv
        , @NonNull android.widget.TextView fragmentTeamTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentTeamRv = fragmentTeamRv;
        this.fragmentTeamTv = fragmentTeamTv;
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving placement of the root to the
        // caller.
        return (FragmentTeamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team, null, false, component);
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root's layout params fit that container; attachToParent decides
        // whether the root is also added to it.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentTeamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team, root, attachToRoot, bindingComponent);
    }

    public static FragmentTeamBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_team instead of inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeamBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTeamBinding) bind(component, view, R.layout.fragment_team);
    }

    @NonNull public final androidx.recyclerview.widget.RecyclerView fragmentTeamRv;

    @NonNull public final android.widget.TextView fragmentTeamTv;
}
