/*
 * Gives typed access to the activity_video_play views: a video player view, an audio image and two
 * text views. The static factories either inflate the layout, detached or under a given parent, or
 * bind a view that was already inflated. The overloads without a component fetch the default one
 * from DataBindingUtil and delegate. A concrete subclass passes the located views to the
 * constructor, which stores them in final fields.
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
 * Typed handles for the views of activity_video_play.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {

    /**
     * Arguments must arrive in this order, matching the positions in which the implementing class
     * casts its binding slots 1 to 4.
     */
    public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull xyz.doikki.videoplayer.player.VideoView videoView
        , @NonNull android.widget.ImageView ivAudio
        , @NonNull android.widget.TextView determineTv
        , @NonNull android.widget.TextView videoPlayCountdown
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.ivAudio = ivAudio;
        this.determineTv = determineTv;
        this.videoPlayCountdown = videoPlayCountdown;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVideoPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to the parent. Otherwise the
        // parent only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityVideoPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }

    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding the library creates for the existing view, and the
        // result is cast to this type.
        return (ActivityVideoPlayBinding) bind(component, view, R.layout.activity_video_play);
    }

    @NonNull public final xyz.doikki.videoplayer.player.VideoView videoView;

    @NonNull public final android.widget.ImageView ivAudio;

    @NonNull public final android.widget.TextView determineTv;

    @NonNull public final android.widget.TextView videoPlayCountdown;
}
