/*
 * Builds the flat header array that EventSender.post reads as name, value pairs, with the app id
 * and optional digest and encoding entries.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.net;

import com.bytedance.sdk.commonsdk.biz.proguard.event.DigestUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.sender.SenderHost;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HeaderBuilder {
    /** HTTP headers of a pack post, as name, value, name, value …; X-SS-STUB is the body's MD5. */
    public static String[] buildHeaders(SenderHost host, String payload, boolean compressed) {
        List<String> headers = new ArrayList<>();
        headers.add("Content-Type");
        headers.add("application/json; charset=utf-8");
        headers.add("X-APP-ID");
        headers.add(host.sdkContext.appId);
        // A null payload, or a null digest, leaves out X-SS-STUB instead of sending an empty
        // value.
        String md5 = payload == null ? null : DigestUtils.md5(payload.getBytes(StandardCharsets.UTF_8));
        if (md5 != null) {
            headers.add("X-SS-STUB");
            // The digest string is sent uppercased.
            headers.add(md5.toUpperCase());
        }
        // This only declares the Content-Encoding header; nothing is compressed here, so the flag
        // has to match how the caller built the body.
        if (compressed) {
            headers.add("Content-Encoding");
            headers.add("gzip");
        }
        return headers.toArray(new String[0]);
    }
}
