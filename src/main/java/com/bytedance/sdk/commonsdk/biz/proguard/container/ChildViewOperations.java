/*
 * Contract for updating, inserting or removing a child view by index, and for marking one index as
 * selected.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.container;

import android.view.View;

public interface ChildViewOperations {
    void updateViewAt(View child, int index);

    void addViewAt(View child, int index);

    void removeView(View child, int index);

    void removeViewAt(int index);

    void setSelectedIndex(int index);
}
