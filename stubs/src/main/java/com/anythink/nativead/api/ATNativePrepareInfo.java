// Stand-in for the TopOn (AnyThink) ad SDK (not served): the views of a self-rendered native ad
// that the SDK binds when the ad is prepared.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private View titleView;
    private View descView;
    private View ctaView;
    private final List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public void setClickViewList(List<View> views) {
        clickViewList.clear();
        if (views != null) {
            clickViewList.addAll(views);
        }
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
