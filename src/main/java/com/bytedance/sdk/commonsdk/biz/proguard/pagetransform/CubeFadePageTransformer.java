/*
 * Page transformer for a ViewPager: pages within one step of the current position are shown and
 * shifted by their own width and height against the scroll, and pages further away are made
 * invisible. When transformName is "cube", each page also rotates about a horizontal axis through
 * its middle by up to 90 degrees.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.pagetransform;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

public class CubeFadePageTransformer implements ViewPager.PageTransformer {

    public String transformName;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            // At position 0.5 a 100×200 page moves by -50 px in x and 100 px in y.
            page.setTranslationX(-position * page.getWidth());
            page.setTranslationY(position * page.getHeight());
        }

        if (TextUtils.equals(transformName, "cube")) {
            float pivotX = page.getWidth() * 0.5f;
            // Pages to the left pivot on their bottom edge and the others on their top edge;
            // position -1 gives a rotation of 90 degrees and position 1 gives -90.
            float pivotY = position < 0 ? page.getHeight() : 0f;
            page.setPivotX(pivotX);
            page.setPivotY(pivotY);
            page.setRotationX(position * -90f);
        }
    }

    public void setTransformName(String transformName) {
        this.transformName = transformName;
    }

}
