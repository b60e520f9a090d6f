/*
 * Computes an MD5 request signature: sign wraps its arguments in SignParams, buildSignString joins
 * the fields into a fixed-order query string with the key appended, and md5Hex hashes that
 * string's UTF-8 bytes into lowercase hex.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名
 */
public class RequestSigner {
    // 签名密钥
    private final static String KEY = "YOUR_SIGN_SECRET";

    public static class SignParams {
        public String nonce;
        // 签名
        public String signature;
        // 应用 ID
        public String appId;
        // 签名类型，这里是 MD5
        public String signType;
        // 时间戳
        public long timestamp;
        // 请求的唯一 ID
        public String reqId;
        // 业务数据
        public String data;

        public SignParams(String appId, String signType, long timestamp, String reqId, String data) {
            this.appId = appId;
            this.signType = signType;
            this.timestamp = timestamp;
            this.reqId = reqId;
            this.data = data;
        }
    }

    // 构造 signature 参数
    public static String buildSignString(SignParams params) {
        // Fields go in fixed order and the key follows timestamp with no separator, so appId a,
        // data d, reqId r, timestamp 5 yields app_id=a&data=d&req_id=r&timestamp=5 then the key;
        // null fields become the text null.
        String partialString = String.format("app_id=%s&data=%s&req_id=%s&timestamp=%d%s",
                params.appId, params.data, params.reqId, params.timestamp, KEY);
        // MD5
        return md5Hex(partialString);
    }

    public static String sign(String appId, String data, Long timestamp, String reqId) {
        // A null timestamp throws NullPointerException when unboxed to long here.
        SignParams params = new SignParams(appId, "MD5", timestamp, reqId, data);
        params.signature = buildSignString(params);
        return params.signature;
    }

    public static String md5Hex(String input) {
        try {
            final String MD5 = "MD5";
            MessageDigest digest = MessageDigest.getInstance(MD5);
            byte[] byteArray = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder md5Hex = new StringBuilder();
            for (byte b : byteArray) {
                // Each byte gives two lowercase hex digits, negative ones included (-1 gives ff),
                // so the result is always 32 characters.
                md5Hex.append(String.format("%02x", b));
            }
            return md5Hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw null;
        }
    }
}
