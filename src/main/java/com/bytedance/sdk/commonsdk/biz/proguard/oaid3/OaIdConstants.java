/*
 * Shared key strings and a default flag value, held as interface constants.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.oaid3;

public interface OaIdConstants {

    String OA_ID_FLAG_KEY = "oa_id_flag";

    String OA_ID_LIMIT_STATE_KEY = "oa_id_limit_state";

    // 默认的标记值
    int DEFAULT_FLAG = 0;
}
