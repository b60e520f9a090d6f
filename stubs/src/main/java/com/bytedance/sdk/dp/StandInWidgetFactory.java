// Stand-in for the Pangle content SDK (DP, not served): the widget factory. Widgets are
// empty pages; loads, news detail and pushes have nothing to answer or open, since the stand-in
// has no content; logs are written to the device log.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

final class StandInWidgetFactory implements IDPWidgetFactory {
    @Override
    public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
        return new Widget();
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new Widget();
    }

    @Override
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return new Widget();
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new Widget();
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new Widget();
    }

    @Override
    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
    }

    @Override
    public void loadInnerPush(DPWidgetInnerPushParams params, Callback callback) {
    }

    @Override
    public void loadBanner(DPWidgetBannerParams params, Callback callback) {
    }

    @Override
    public void loadBubble(DPWidgetBubbleParams params, Callback callback) {
    }

    @Override
    public void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback) {
    }

    @Override
    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
    }

    @Override
    public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
    }

    @Override
    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
    }

    @Override
    public void loadTextChain(DPWidgetTextChainParams params, Callback callback) {
    }

    @Override
    public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String data) {
    }

    @Override
    public void pushNews(DPWidgetNewsParams params) {
    }

    @Override
    public void uploadLog(String category, String event, JSONObject json) {
        Log.i("DPSdk", category + "/" + event + ": " + json);
    }

    private static final class Widget implements IDPWidget {
        private final Fragment fragment = new EmptyPage();

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public boolean canBackPress() {
            return true;
        }
    }

    /** The page of a widget: an empty view. */
    public static class EmptyPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
