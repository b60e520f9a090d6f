package com.bytedance.sdk.commonsdk.biz.proguard.api

/**
 * 功能描述:API基础URL定义
 */
object ApiBaseUrls {
    /** 协议与域名：http://api.demo-app.example/ (the setting shiguang.api.url replaces it) */
    val baseUrl: String
        get() = System.getProperty("shiguang.api.url", "http://api.demo-app.example/index.php?")

    /** API路径：s=/api/ */
    const val apiPath = "s=/api/"

    /** 完整API基础URL：http://api.demo-app.example/index.php?s=/api/ */
    val apiBaseUrl: String
        get() = baseUrl + apiPath
}
