/*
 * Exposes a list of TreeNodeBridge items to a peer through values() under key 243001, calling
 * getItems() on the subclass whenever that entry is read. call() ignores every command and returns
 * null. The value set is built once and cached.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.List;

public abstract class ItemListBridge implements Bridge {
    private ValueSet valueSet;

    @Override
    public <T> T call(int method, ValueSet args, Class<T> type) {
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
        // Only one key is published, and the list is whatever getItems() returns at read time,
        // including null.
        bamCore.putObject(243001, new ValueSet.ValueGetter<List<TreeNodeBridge>>() {

            public List<TreeNodeBridge> getItems() {
                return ItemListBridge.this.getItems();
            }

            @Override
            public List<TreeNodeBridge> get() {
                return getItems();
            }
        });
        return bamCore.build();
    }

    public abstract List<TreeNodeBridge> getItems();
}
