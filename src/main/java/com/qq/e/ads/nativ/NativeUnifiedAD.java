/*
 * Wraps a native ad delegate of type NUADI obtained from a POFactory, forwarding load requests and
 * video and category settings to it. Settings made before the delegate exists are kept in fields
 * and replayed in a(NUADI), together with queued load counts. Delegate events arrive through
 * AdListenerAdapter, which wraps each returned item in NativeUnifiedADDataAdapter before handing
 * the list to the user listener. Error events and b(int) both become onNoAD calls via
 * AdErrorConvertor.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.NativeAbstractAD;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.pi.NUADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * onADLoaded(list)；需要实现一个适配类，将原始的list做转换；
 * 其中这个适配类，需要将原始的AD返回类型，实现为NativeUnifiedADData的子类进行转换
 * 这样，ADEvent的getParam取出数据Type必为NativeUnifiedADData
 */
public class NativeUnifiedAD extends NativeAbstractAD<NUADI> {
    public NativeADUnifiedListener unifiedListener;
    public AdListenerAdapter adListenerAdapter;
    public LoadAdParams loadAdParams;

    public String vastClassName;
    public List<String> categories;
    /**
     * Volatile because setters store here and a(NUADI) reads the values back when replaying them;
     * both default to 0 if never set.
     */
    public volatile int minVideoDuration;
    public volatile int maxVideoDuration;
    /**
     * Load counts requested before the delegate was ready, replayed in order by a(NUADI).
     */
    public List<Integer> pendingPositions = new ArrayList<Integer>();

    public NativeUnifiedAD(Context context, String appID, NativeADUnifiedListener listener) {
        unifiedListener = listener;
        adListenerAdapter = new AdListenerAdapter(listener);
        a(context, appID);
    }

    public NativeUnifiedAD(Context context, String appID, final NativeADUnifiedListener listener, String posID) {
        unifiedListener = listener;
        adListenerAdapter = new AdListenerAdapter(listener);
        a(context, appID, posID);
    }

    /**
     * Turns raw delegate events into listener callbacks; with a null listener every event is
     * dropped.
     */
    public static class AdListenerAdapter implements ADListener {

        public NativeADUnifiedListener listener;

        public AdListenerAdapter(NativeADUnifiedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onADEvent(ADEvent adEvent) {
            if (this.listener == null) {
                return;
            }
            switch (adEvent.getType()) {
                // Type 100 carries a List; a null or empty list triggers no callback, so
                // onADLoaded is never called with an empty list.
                case 100:
                    List netoriginList = adEvent.getParam(List.class);

                    if (netoriginList != null && netoriginList.size() > 0){

                        List<NativeUnifiedADData> uadList = new ArrayList<NativeUnifiedADData>();

                        for (Object originData: netoriginList){
                            // Each element must already be a NativeUnifiedADData, otherwise the
                            // cast throws ClassCastException.
                            NativeUnifiedADData uadData = (NativeUnifiedADData) originData;
                            uadList.add(new NativeUnifiedADDataAdapter(uadData));
                        }
                        this.listener.onADLoaded(uadList);
                    }
                    break;
                case 101:
                    // Type 101 carries an Integer error code; a null code produces no callback.
                    Integer errorCode = adEvent.getParam(Integer.class);
                    if (errorCode != null) {
                        this.listener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public NUADI a(Context context, POFactory poFactory, String appId, String posId, String posIdTag) {
        // Hands adListenerAdapter to the factory so the delegate's events reach the adapter above.
        return poFactory.getNativeAdManagerDelegate(context, appId, posId, posIdTag, adListenerAdapter);
    }

    @Override
    public void a(NUADI delegate) {
        super.a(delegate);
        // Replays settings stored before the delegate existed: 0 durations and a null class name
        // if the setters were never called.
        delegate.setMinVideoDuration(minVideoDuration);
        delegate.setMaxVideoDuration(maxVideoDuration);
        delegate.setVastClassName(vastClassName);
        if (categories != null) {
            setCategories(categories);
        }

        // Replays with addQueueIfNotReady false so counts are not queued again; e.g. loadData(3)
        // before readiness queues 3, then here delegate.loadData(3) runs.
        for (int position : pendingPositions) {
            loadDataOrQueue(position, false);
        }
    }

    @Override
    public void b(int errorCode) {
        if (unifiedListener != null) {
            unifiedListener.onNoAD(AdErrorConvertor.formatErrorCode(errorCode));
        }
    }

    /**
     * 填充Native对象，当ADEvent中包括AD对象时，触发此回调
     *
     * @param count    拉取的数量
     */
    public void loadData(int count) {
        loadDataOrQueue(count, true);
    }

    /**
     * 填充Native对象，当ADEvent中包括AD对象时，触发此回调
     *
     * @param count        拉取的数量
     * @param loadAdParams 拉取广告的自定义参数
     */
    public void loadData(int count, LoadAdParams loadAdParams) {
        // The params stay set, so every later loadData(count) also uses this overload's params.
        this.loadAdParams = loadAdParams;
        loadData(count);
    }

    /**
     * 已就绪时直接拉取广告；未就绪时按需加入队列，待a(NUADI)回调中补拉
     */
    public final void loadDataOrQueue(int adCount, boolean addQueueIfNotReady) {

        // When a() returns false the request is dropped without being queued.
        if(!a()){
            return;
        }
        if(b()){
            //lib已经完成加载逻辑
            NUADI delegate = a_4;
            if (delegate != null) {
                // Uses the params overload only when loadAdParams was supplied through
                // loadData(int, LoadAdParams).
                if (loadAdParams != null){
                    delegate.loadData(adCount, loadAdParams);
                }else{
                    delegate.loadData(adCount);
                }
            }
        }else{
            // Only the public loadData path queues; replays from a(NUADI) pass false.
            if(addQueueIfNotReady){
                pendingPositions.add(adCount);
            }
        }
    }

    public String getAdNetWorkName() {
        NUADI delegate = a_4;
        if (delegate != null) {
            return delegate.getAdNetWorkName();
        } else {
            // With no delegate, a("getAdNetWorkName") is called and the method returns null.
            a("getAdNetWorkName");
        }
        return null;
    }

    public void setCategories(List<String> categories) {
        // Stored even when null, but a null list is never forwarded, and a(NUADI) skips replaying
        // it.
        this.categories = categories;
        NUADI delegate = a_4;
        if (delegate != null) {
            if (categories != null) {
                delegate.setCategories(categories);
            }
        }
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;

        // Checked only when max is positive, so a max of 0 skips the check; e.g. min 30 with max
        // 15 logs the error, yet both values are still stored and forwarded.
        if (this.maxVideoDuration > 0
                && this.minVideoDuration > this.maxVideoDuration) {
            GDTLogger.e("maxVideoDuration 设置值非法，不得小于minVideoDuration");
        }
        NUADI delegate = a_4;
        if (delegate != null) {
            delegate.setMaxVideoDuration(this.maxVideoDuration);
        }
    }

    public void setMinVideoDuration(int minVideoDuration) {
        this.minVideoDuration = minVideoDuration;

        if (this.maxVideoDuration > 0
                && this.minVideoDuration > this.maxVideoDuration) {
            GDTLogger.e("minVideoDuration 设置值非法，不得大于maxVideoDuration");
        }
        NUADI delegate = a_4;
        if (delegate != null) {
            delegate.setMinVideoDuration(this.minVideoDuration);
        }

    }

    public void setVastClassName(String vastClassName) {
        // A null or empty name is rejected and the previously stored name is kept.
        if (TextUtils.isEmpty(vastClassName)) {
            GDTLogger.e("Vast class name 不能为空");
            return;
        }
        this.vastClassName = vastClassName;
        NUADI delegate = a_4;
        if (delegate != null) {
            delegate.setVastClassName(vastClassName);
        }
    }
}
