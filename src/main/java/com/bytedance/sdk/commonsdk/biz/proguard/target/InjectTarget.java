package com.bytedance.sdk.commonsdk.biz.proguard.target;

/**
 * What FlyComponent.inject receives: the object that takes its members from the graph.
 */
public interface InjectTarget {
}
