/*
 * Abstract chain node that keeps a fixed link to the node it extends; the extend methods build
 * block or stream children whose parent is the calling node.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.chain;

import com.bytedance.sdk.commonsdk.biz.proguard.io.ByteSink;

/**
 * 链式处理节点
 *
 */
public abstract class FilterChain {

    /**
     * May be null, as for ROOT, so code walking up the parents must stop on null.
     */
    public final FilterChain parent;

    /**
     * 构造链节点
     */
    public FilterChain(FilterChain parent) {
        this.parent = parent;
    }

    public final FilterChain extendBlock(int anchorType, int anchorPos) {
        // Builds a new child each call and leaves this node unchanged, so one node can be extended
        // more than once.
        return new BlockChain(this, anchorType, anchorPos);
    }

    public final FilterChain extendStream(int target, int keepPrefix) {
        return new StreamChain(this, target, keepPrefix);
    }

    /**
     * 返回父节点。
     */
    public final FilterChain getParent() {
        return parent;
    }

    public abstract void process(ByteSink out, byte[] buf);

    // Root sentinel without a parent.
    public static final FilterChain ROOT = new BlockChain(null, 0, 0);
}
