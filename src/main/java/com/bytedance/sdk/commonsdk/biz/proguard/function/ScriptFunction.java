package com.bytedance.sdk.commonsdk.biz.proguard.function;

import org.json.JSONObject;

/**
 * A built-in callable from expressions; result may be null.
 */
public interface ScriptFunction {
    /**
     * 根据所给结果和参数值进行计算
     *
     * @param result 当前结果
     * @param args   当前参数
     * @return 处理后的结果
     */
    Object run(JSONObject result, Object[] args);
}
