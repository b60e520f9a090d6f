/*
 * Initialises an SdkContext on the Robolectric application, tracks one event with EventBuilder,
 * and parses the pending payload held by the sender host as JSON. The payload must hold the event
 * under "eventv3" and a "launch" entry with the same session id. It must also hold a header
 * carrying cdid, appkey, access and aid.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventBuilderTest {
    @Test
    public void trackedEventIsStoredAndPackedWithItsHeaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("UMENG_APPKEY", "um-key");
        // Application meta-data is set through the package manager shadow before init, because the
        // header's appkey must equal this meta-data value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        SdkContext sdk = new SdkContext();
        sdk.init(app, new InitConfig("track", "test"));

        new EventBuilder(sdk).setEventName("buy").addParam("coin", 5).setLabel("shop").track();

        JSONObject pack = new JSONObject(sdk.senderHost.state.getPendingPayload());
        JSONObject event = pack.getJSONArray("eventv3").getJSONObject(0);
        assertEquals("buy", event.getString("event"));
        assertEquals("shop", event.getString("label"));
        assertEquals(5, event.getJSONObject("params").getInt("coin"));
        // The event's session_id must match the first launch entry's, so the tracked event belongs
        // to that launch's session.
        assertEquals(event.getString("session_id"), pack.getJSONArray("launch").getJSONObject(0).getString("session_id"));
        JSONObject header = pack.getJSONObject("header");
        // The header's cdid must equal the value kept in sdk.prefs, and it must not be empty.
        assertEquals(sdk.prefs.getString("cdid", null), header.getString("cdid"));
        assertFalse(header.getString("cdid").isEmpty());
        assertEquals("um-key", header.getString("appkey"));
        assertTrue(header.has("access"));
        // aid is the first argument given to InitConfig.
        assertEquals("track", header.getString("aid"));
    }
}
