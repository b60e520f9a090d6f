/*
 * Callback for a dialog's positive or negative action, passing that dialog.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listeners;

import android.content.DialogInterface;

public interface DialogActionListener {
    void onPositive(DialogInterface dialogInterface);

    void onNegative(DialogInterface dialogInterface);

}
