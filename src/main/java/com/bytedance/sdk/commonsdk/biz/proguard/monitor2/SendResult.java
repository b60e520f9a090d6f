/*
 * Carries a transport reply: a status code and a parsed JSON body, which may be null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import org.json.JSONObject;

public class SendResult {

    public int statusCode;
    public JSONObject body;

}
