/*
 * Shrinks and fades pages as they move away from the centre, pivoting on the edge that faces the
 * centre page. Both branches of each ternary compute 1 - |position| × ratio, so position 0.5 or
 * -0.5 gives scale 0.9 and alpha 0.75.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.pagetransform;

import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public final float scaleRatio = 0.8f, alphaRatio = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float scale = position < 0 ? 1f + position * (1 - scaleRatio) : 1f + position * -1 * (1 - scaleRatio);
        float alpha = position < 0 ? 1f + position * alphaRatio : 1f + position * -1 * alphaRatio;
        if (position < 0) {
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2);
        } else {
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Past two pages the alpha formula goes negative and Math.abs turns it back up: position 3
        // gives 1 - 1.5 = -0.5, shown as 0.5.
        page.setAlpha(Math.abs(alpha));
    }
}
