// Stand-in for the Pangle content SDK (DP, not served): a widget: a fragment the app
// puts on screen.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    /** Whether the widget lets a back press leave it. */
    boolean canBackPress();
}
