package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * Shows dialogs over an activity, but not once it is finishing (the window would be gone).
 */
public class DialogShower {
    public final Activity activity;

    public DialogShower(Activity activity) {
        this.activity = activity;
    }

    public void show(Dialog dialog) {
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
