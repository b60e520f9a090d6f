// Stand-in for the Pangle short-drama SDK (DJX, not served): builds the drama widgets. Each
// widget is an empty page: the stand-in lists and plays nothing but what it is given. A page
// keeps its detail config; an episode the viewer reaches past the free ones starts the app's
// unlock flow, and the episodes the app confirms are kept as unlocked.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.List;

public class IDJXWidgetFactory {
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new Widget(params == null ? null : params.detailConfig);
    }

    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        return new Widget(params == null ? null : params.detailConfig);
    }

    private static final class Widget implements IDJXWidget {
        private final Fragment fragment;

        Widget(DJXDramaDetailConfig config) {
            fragment = new EmptyPage(config);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }
    }

    /** The page of a widget: an empty view. */
    public static class EmptyPage extends Fragment {
        public final DJXDramaDetailConfig detailConfig;
        /** The unlocks the app confirmed. */
        public final List<DJXDramaUnlockInfo> unlocked = new ArrayList<>();

        public EmptyPage() {
            this(null);
        }

        EmptyPage(DJXDramaDetailConfig detailConfig) {
            this.detailConfig = detailConfig;
        }

        /** The viewer reaches episode [episode] of [drama]: past the free ones, the app's unlock flow starts. */
        public void play(DJXDrama drama, int episode) {
            if (detailConfig != null && detailConfig.unlockListener != null && episode > detailConfig.freeSet) {
                detailConfig.unlockListener.unlockFlowStart(drama, unlocked::add, null);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
