/*
 * A static helper with no instances. It looks up the title, description and call-to-action views
 * by id and skips any view the layout lacks. Each view found gets its text from the material, is
 * registered in the prepare info and is added to the click list.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sign;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.pelritec.shiguang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the self-render layout of a TopOn native ad (title, description, call-to-action button)
 * from the ad's material and registers those views in the prepare info, so the ad binds them.
 */
public final class NativeAdRenderer {

    private NativeAdRenderer() {
    }

    public static void render(Activity activity, ATNativeMaterial material, View selfRenderView,
                              ATNativePrepareInfo prepareInfo) {
        // Without material or a view, returns before touching prepareInfo. prepareInfo itself is
        // used without a null check.
        if (material == null || selfRenderView == null) {
            return;
        }
        TextView title = selfRenderView.findViewById(R.id.native_ad_title);
        TextView desc = selfRenderView.findViewById(R.id.native_ad_desc);
        TextView cta = selfRenderView.findViewById(R.id.native_ad_install_btn);
        // The click list keeps the order title, description, call to action.
        List<View> clickViews = new ArrayList<>();
        if (title != null) {
            title.setText(material.getTitle());
            prepareInfo.setTitleView(title);
            clickViews.add(title);
        }
        if (desc != null) {
            desc.setText(material.getDescriptionText());
            prepareInfo.setDescView(desc);
            clickViews.add(desc);
        }
        if (cta != null) {
            cta.setText(material.getCallToActionText());
            prepareInfo.setCtaView(cta);
            clickViews.add(cta);
        }
        // Set even when it is empty, that is, when none of the three ids was found.
        prepareInfo.setClickViewList(clickViews);
    }
}
