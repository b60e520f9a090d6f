package com.bytedance.sdk.commonsdk.biz.proguard.parser;

import com.bytedance.sdk.commonsdk.biz.proguard.node.ExprNode;

import java.util.Deque;

/**
 * 解析chain
 */
public interface ParseChain {

    /**
     *
     * @param str 解析链执行获取到的字符串
     * @param currentSymbolOffset 当前进行的偏移量
     * @param stack 解析链执行过程中转换为节点的结果
     * @return 最终执行后的偏移量
     */
    int parseNext(String str, int currentSymbolOffset, Deque<ExprNode> stack);
}
