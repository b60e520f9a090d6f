/*
 * One listener serves both the button and the cancel path of an error dialog, so every way of
 * dismissing it ends the screen.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00OoO;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the screen when its error dialog is confirmed or cancelled.
 */
public final class OooOO0O implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activity;

    public OooOO0O(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button pressed is not checked; any of them finishes the activity.
        activity.finish();
    }
}
