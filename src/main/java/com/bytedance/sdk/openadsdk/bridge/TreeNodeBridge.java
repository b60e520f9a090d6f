/*
 * Wraps a peer Bridge and works in both directions with the same codes, 241101–241108. An incoming
 * call() dispatches to the local methods, and each local method packs its arguments into a
 * ValueSet and sends that same code to the wrapped bridge. So call(241103) ends up as
 * bridge.call(241103) by way of getTitle(). Child nodes, whether added or listed, are themselves
 * wrapped in TreeNodeBridge, so every level of the tree keeps this proxy shape.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeBridge implements Bridge {
    private Bridge bridge = ValueSetBuilder.DEFAULT_BRIDGE;
    private ValueSet valueSet;

    public TreeNodeBridge(Bridge bridge) {
        // Falls back to the shared default bridge when none is given.
        if (bridge != null) {
            this.bridge = bridge;
        }
    }

    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
        // Getter codes return the local method's result directly, with booleans boxed to Boolean;
        // the command codes 241101 and 241102 and any unknown code return null.
        switch (method) {
            case 241101:
                Bridge obj = args.objectValue(0, Bridge.class);
                // The incoming child Bridge is wrapped before addChild, so the peer receives a
                // TreeNodeBridge at index 0 rather than the raw Bridge it sent.
                TreeNodeBridge impl = new TreeNodeBridge(obj);
                addChild(impl);
                break;
            case 241102:
                boolean bool = args.booleanValue(0);
                setEnabled(bool);
                break;
            case 241103:
                return (T) getTitle();
            case 241104:
                return (T) getDescription();
            case 241105:
                return (T) Boolean.class.cast(isVisible());
            case 241106:
                return (T) Boolean.class.cast(isEnabled());
            case 241107:
                return (T) Boolean.class.cast(isReady());
            case 241108:
                return (T) getChildren();
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    private ValueSet createValueSet() {
        final ValueSetBuilder bamCore = ValueSetBuilder.create();
        return bamCore.build();
    }

    public void addChild(TreeNodeBridge treeNodeBridge) {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(1);
        bamCore.putObject(0, treeNodeBridge);
        bridge.call(241101, bamCore.build(), Void.class);
    }

    public void setEnabled(boolean enabled) {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(1);
        bamCore.putBoolean(0, enabled);
        bridge.call(241102, bamCore.build(), Void.class);
    }

    public String getTitle() {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(0);
        return bridge.call(241103, bamCore.build(), String.class);
    }

    public boolean isReady() {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(0);
        // The result is unboxed to boolean, so the wrapped bridge must answer 241107 with a
        // non-null Boolean; the same holds for isEnabled and isVisible.
        return bridge.call(241107, bamCore.build(), boolean.class);
    }

    public List<TreeNodeBridge> getChildren() {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(0);
        List<Bridge> list = bridge.call(241108, bamCore.build(), List.class);
        // A null answer is treated as having no children, so callers always get a list. Each
        // returned Bridge is wrapped in a new TreeNodeBridge, and a null entry gets the default
        // bridge.
        if (list == null) {
            list = new ArrayList<>(0);
        }
        final List<TreeNodeBridge> children = new ArrayList<>();
        for (Bridge obj : list) {
            TreeNodeBridge impl = new TreeNodeBridge(obj);
            children.add(impl);
        }
        return children;
    }

    public String getDescription() {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(0);
        return bridge.call(241104, bamCore.build(), String.class);
    }

    public boolean isEnabled() {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(0);
        return bridge.call(241106, bamCore.build(), boolean.class);
    }

    public boolean isVisible() {
        final ValueSetBuilder bamCore = ValueSetBuilder.withCapacity(0);
        return bridge.call(241105, bamCore.build(), boolean.class);
    }
}
