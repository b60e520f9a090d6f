// Stand-in for the Pangle short-drama SDK (DJX, not served): builds the drama widgets. Each
// widget is an empty page: the stand-in lists and plays nothing but what it is given.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class IDJXWidgetFactory {
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new Widget();
    }

    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        return new Widget();
    }

    private static final class Widget implements IDJXWidget {
        private final Fragment fragment = new EmptyPage();

        @Override
        public Fragment getFragment() {
            return fragment;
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
