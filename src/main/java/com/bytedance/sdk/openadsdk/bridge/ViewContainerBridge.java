/*
 * Receives numbered container commands from a Bridge peer and maps them onto abstract hooks for
 * attaching, detaching, refreshing and clearing a container view, and publishes its views and
 * layout data through a cached ValueSet. call() handles 110101–110110 and wraps incoming Bridges
 * in download, event, presenter or adapter senders. Every code except 110110 then goes on to
 * SettingsBridge.call for the 2101xx settings commands. values() extends SettingsBridge's value
 * set with six getters, keys 110001–110006, that call the subclass hooks when they are read.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.sender.DownloadEventSender;

import java.util.Map;

public abstract class ViewContainerBridge extends SettingsBridge implements Bridge {
    /**
     * Cache for values(); built on first use and returned unchanged afterwards.
     */
    private ValueSet valueSet4;

    /**
     * Each command reads its arguments by position: 110109 takes the ViewGroup at index 0 and the
     * Activity at index 1, and the others use index 0 or nothing. Only 110110 returns a value of
     * its own; all other codes, known or not, go on to super.call and return its result, which is
     * null.
     */
    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
        switch (method) {
            case 110101:
                clear();
                break;
            case 110102:
                DownloadEventSender eventListener = new DownloadEventSender(args.objectValue(0, Bridge.class));
                setDownloadSender(eventListener);
                break;
            case 110103:
                Bridge eventListener1 = args.objectValue(0, Bridge.class);
                com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerEventSender listener = new com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerEventSender(eventListener1);
                setHandler(listener);
                break;
            case 110104:
                refresh();
                break;
            case 110105:
                com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerPresenterSender presenter = new com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerPresenterSender(args.objectValue(0, Bridge.class));
                setPresenter(presenter);
                break;
            case 110106:
                // Code 110106 sets the adapter and 110105 the presenter; both hooks receive a
                // wrapper around the peer Bridge, never the Bridge itself.
                com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerAdapterSender container = new com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerAdapterSender(args.objectValue(0, Bridge.class));
                setAdapter(container);
                break;
            case 110107:
                ViewGroup viewGroup = args.objectValue(0, ViewGroup.class);
                detach(viewGroup);
                break;
            case 110108:
                ViewGroup viewGroup1 = args.objectValue(0, ViewGroup.class);
                setContainer(viewGroup1);
                break;
            case 110109:
                ViewGroup viewGroup2 = args.objectValue(0, ViewGroup.class);
                Activity activity = args.objectValue(1, Activity.class);
                attach(viewGroup2, activity);
                break;
            case 110110:
                // Returns the holder directly and skips super.call, so the caller's requested type
                // must accept a MediationContainerHolder.
                return (T) getAdapterHolder();
            default:
                break;
        }
        // Because this runs after the switch, the 1101xx codes must stay distinct from
        // SettingsBridge's 2101xx codes, or one command would trigger two hooks.
        return super.call(method, args, type);
    }

    @Override
    public ValueSet values() {
        if (valueSet4 != null) {
            return valueSet4;
        }
        return valueSet4 = createValueSet3();
    }

    private ValueSet createValueSet3() {
        // Starting from super.values() keeps SettingsBridge's entries and also fills its cache.
        // Every getter below defers to its hook at read time, so a read reflects the subclass's
        // current views, column count, extras and span sizes.
        final ValueSetBuilder bamCore = ValueSetBuilder.from(super.values());
        bamCore.putObject(110001, new ValueSet.ValueGetter<View>() {
            public View getView() {
                // Key 110001 carries the View returned by createValueSet(); keys 110002 and 110003
                // carry the footer and content views.
                return ViewContainerBridge.this.createValueSet();
            }

            @Override
            public View get() {
                return getView();
            }
        });
        bamCore.putObject(110002, new ValueSet.ValueGetter<View>() {

            public View getFooterView() {
                return ViewContainerBridge.this.getFooterView();
            }

            @Override
            public View get() {
                return getFooterView();
            }
        });
        bamCore.putObject(110003, new ValueSet.ValueGetter<View>() {

            public View getContentView() {
                return ViewContainerBridge.this.getContentView();
            }

            @Override
            public View get() {
                return getContentView();
            }
        });
        bamCore.putObject(110004, new ValueSet.ValueGetter<Integer>() {

            // getColumnCount() returns an int that is boxed to Integer for this getter, while key
            // 110006 hands out the int array from getSpanSizes() as returned.
            public Integer getColumnCount() {
                return ViewContainerBridge.this.getColumnCount();
            }

            @Override
            public Integer get() {
                return getColumnCount();
            }
        });
        bamCore.putObject(110005, new ValueSet.ValueGetter<Map<String, Object>>() {

            public Map<String, Object> getExtras() {
                return ViewContainerBridge.this.getExtras();
            }

            @Override
            public Map<String, Object> get() {
                return getExtras();
            }
        });
        bamCore.putObject(110006, new ValueSet.ValueGetter<int[]>() {

            public int[] getSpanSizes() {
                return ViewContainerBridge.this.getSpanSizes();
            }

            @Override
            public int[] get() {
                return getSpanSizes();
            }
        });
        return bamCore.build();
    }

    public abstract View createValueSet();

    public abstract View getFooterView();

    public abstract View getContentView();

    public abstract int getColumnCount();

    public abstract int[] getSpanSizes();

    public abstract Map<String, Object> getExtras();

    public abstract void setAdapter(com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerAdapterSender container);

    public abstract void setHandler(com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerEventSender listener);

    public abstract void setPresenter(com.bytedance.sdk.openadsdk.container.api.proto.sender.ContainerPresenterSender presenter);

    public abstract void setContainer(ViewGroup container);

    public abstract void attach(ViewGroup viewGroup, Activity activity);

    public abstract void detach(ViewGroup viewGroup);

    public abstract void setDownloadSender(DownloadEventSender eventListener);

    public abstract void refresh();

    public abstract com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationContainerHolder getAdapterHolder();

    public abstract void clear();
}
