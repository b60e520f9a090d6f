package com.bytedance.sdk.commonsdk.biz.proguard.index;

/**
 * 索引回调
 */
public interface IndexCallback {

    // 0. flagCircle 循环
    // 1. index 当前的索引
    // 2. containerListLength 待处理列表的大小
    void accept(boolean flagCircle, int index, int containerListLength, boolean B, boolean C);
    
}
