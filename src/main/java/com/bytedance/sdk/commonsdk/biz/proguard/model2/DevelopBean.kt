package com.bytedance.sdk.commonsdk.biz.proguard.model2

/**
 * 功能描述：开发中事项实体类
 */
data class DevelopBean(
    val title: String,  // 标题
    val state: String   // 状态信息
)
