// Stand-in for the Pangle short-drama SDK (DJX, not served): a widget: a fragment the app
// puts on screen.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
