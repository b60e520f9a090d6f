/*
 * Lays out a horizontal row of ATNativeImageViews, one per URL, each with equal weight and 5 dp
 * padding. The row height is derived from the screen width divided among the images.
 */
package com.pelritec.shiguang.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeImageView;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;

import java.util.List;

public class MutiImageView extends LinearLayout {
    public int padding;

    public MutiImageView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        padding = (int) DisplayUtils.dpToPx(context, 5f);
    }

    public void setImages(List<String> urls,int w,int h) {
        removeAllViews();
        // With an empty list the loop never runs, so a size of 0 never reaches the divisions.
        int size = urls.size();
        for (String url : urls) {
            int widthPixels = (int) getResources().getDisplayMetrics().widthPixels;
            ATNativeImageView imageView = new ATNativeImageView(getContext());
            imageView.setImage(url);
            imageView.setPadding(padding, padding, padding, padding);
            // The default height is screen width × 600/1024, split across the images: a 1080 px
            // screen with 3 URLs gives 1080*600/3/1024 = 210 after integer division. A positive w
            // and h replace this with their ratio: 1 image at w 16, h 9 gives 1080*9/16 = 607.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                   widthPixels*600/size/1024);
                if (w>0&&h>0){

                    layoutParams.height = widthPixels*h/size/w;
                }

            layoutParams.weight = 1;
            addView(imageView,layoutParams);
        }
    }
}
