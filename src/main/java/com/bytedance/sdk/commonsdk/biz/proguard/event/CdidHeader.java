/*
 * Header provider that writes the "cdid" value read by CdidUtils from the SDK context's
 * preferences. fill returns true only when a non-empty value was written; otherwise it leaves the
 * JSON untouched and returns false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdidHeader extends ProviderBase {
    public final SdkContext sdkContext;

    public CdidHeader(final SdkContext context) {
        super(true, false);
        sdkContext = context;
    }

    @Override
    public boolean fill(JSONObject json) throws JSONException {
        final String cdid = CdidUtils.getCdid(sdkContext.prefs);
        if (!TextUtils.isEmpty(cdid)) {
            json.put("cdid", cdid);
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return "Cdid";
    }
}
