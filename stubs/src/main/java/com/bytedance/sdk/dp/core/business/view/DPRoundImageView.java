// Stand-in for the Pangle content SDK (DP, not served): the image view with rounded
// corners its pages use (the app's layouts use it too). The stand-in clips nothing.
package com.bytedance.sdk.dp.core.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPRoundImageView extends ImageView {
    public DPRoundImageView(Context context) {
        super(context);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
