package com.bytedance.adsdk.ugeno.viewpager;

import android.content.Context;

/**
 * The pager of the swiper: AndroidX's ViewPager, whose PageTransformer the page transformers
 * implement.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
