/*
 * Contract that maps an Activity to the name reported for it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.app.Activity;

public interface ActivityNameProvider {
  String getActivityName(Activity activity);
}
