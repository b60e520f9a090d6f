// Stand-in for the Tencent GDT ad SDK (not served): the native unified ad delegate.
// A load of n ads (n > 0) answers, on the main thread, with event 100 carrying n ads; a load of
// none answers with event 101 carrying the no-ad error code.
package com.qq.e.comm.standin;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.NUADI;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.ArrayList;
import java.util.List;

public final class StandInNativeDelegate implements NUADI {
    public static final int EVENT_LOADED = 100;
    public static final int EVENT_NO_AD = 101;
    public static final String NETWORK_NAME = "gdt";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ADListener listener;

    StandInNativeDelegate(ADListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadData(final int count) {
        MAIN.post(() -> {
            if (count <= 0) {
                listener.onADEvent(new ADEvent(EVENT_NO_AD, AdErrorConvertor.NO_AD));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new StandInNativeData());
            }
            listener.onADEvent(new ADEvent(EVENT_LOADED, ads));
        });
    }

    @Override
    public void loadData(int count, LoadAdParams params) {
        loadData(count);
    }

    @Override
    public void setMinVideoDuration(int seconds) {
    }

    @Override
    public void setMaxVideoDuration(int seconds) {
    }

    @Override
    public void setVastClassName(String className) {
    }

    @Override
    public void setCategories(List<String> categories) {
    }

    @Override
    public String getAdNetWorkName() {
        return NETWORK_NAME;
    }

    private static final class StandInNativeData implements NativeUnifiedADData {
    }
}
