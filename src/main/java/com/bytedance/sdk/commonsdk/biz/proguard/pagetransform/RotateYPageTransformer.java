/*
 * Turns each page about the vertical axis by 90 degrees per page of offset, pivoting on the right
 * edge for pages left of centre and on the left edge otherwise; at position -0.5 a page is turned
 * -45 degrees about its right edge.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.pagetransform;

import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

public class RotateYPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float pivotX = position < 0 ? page.getWidth() : 0f;
        float pivotY = page.getHeight() * 0.5f;
        page.setPivotX(pivotX);
        page.setPivotY(pivotY);
        page.setRotationY(90f * position);
    }
}
