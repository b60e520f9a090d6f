/*
 * Sets a Bridge on BridgeDispatcher and checks that sendEvent reaches it as exactly one call. That
 * call has code 10000, the event name under value key 20000, and the JSON string under 20001.
 */
package com.bytedance.sdk.gromore.bridge;

import static org.junit.Assert.assertEquals;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeDispatcherTest {
    @Test
    public void eventReachesTheBridgeThatWasSet() {
        List<String> got = new ArrayList<>();
        BridgeDispatcher.setBridge(new Bridge() {
            public <T> T call(int code, ValueSet args, Class<T> type) {
                got.add(code + " " + args.stringValue(20000) + " " + args.stringValue(20001));
                // The returned value is not checked here, so null is enough.
                return null;
            }
            public ValueSet values() { return null; }
        });
        BridgeDispatcher.getInstance().sendEvent("ad_show", "{}");
        assertEquals(Collections.singletonList("10000 ad_show {}"), got);
    }
}
