package com.bytedance.adsdk.expression.token;

import com.bytedance.sdk.commonsdk.biz.proguard.marker.Marker;

/**
 * Token categories, each glossed beside it.
 */
public enum TokenType implements Marker {
    OPERATOR_RESULT, // 运算结果
    BRACKET, // 小括号
    VARIABLE, // 变量
    PROPERTY, // 属性
    METHOD, // 方法
    STRING, // 字符串
    NUMBER, // 数字
    TYPE, // 类型
    TYPE_ENUM, // 类型枚举值
    ENUM, // 其他枚举值
    CONSTANT, // 常量
}
