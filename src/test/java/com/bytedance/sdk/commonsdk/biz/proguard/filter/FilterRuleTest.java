/*
 * Checks the two FilterRule implementations against JSON payloads. Each filterEvent call takes an
 * event name and a JSONObject and returns a boolean. It may also strip keys from that object in
 * place. The blacklist returns true for the events in its set and false for the others. The
 * whitelist does the reverse.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FilterRuleTest {
    /**
     * Builds the per-event key table the filters take: one event name mapped to the given keys,
     * with duplicates collapsed by the HashSet.
     */
    private static HashMap<String, HashSet<String>> keys(String event, String... keys) {
        HashMap<String, HashSet<String>> rules = new HashMap<>();
        rules.put(event, new HashSet<>(Arrays.asList(keys)));
        return rules;
    }

    @Test
    public void blacklistKeepsListedEventsWithOnlyTheListedKeys() throws Exception {
        FilterRule rule = new BlacklistFilter(new HashSet<>(Arrays.asList("buy")), keys("buy", "coin"));
        JSONObject data = new JSONObject("{\"coin\":5,\"phone\":\"123\"}");
        assertTrue(rule.filterEvent("buy", data));
        // For the blacklist, the key set names the keys to retain: coin is listed, so phone is
        // removed from data in place.
        assertEquals("{\"coin\":5}", data.toString());
        assertFalse(rule.filterEvent("open", new JSONObject()));
        assertFalse(rule.filterEvent("", new JSONObject()));
    }

    @Test
    public void whitelistDropsListedEventsAndStripsTheListedKeys() throws Exception {
        FilterRule rule = new WhitelistFilter(new HashSet<>(Arrays.asList("debug")), keys("buy", "phone"));
        JSONObject data = new JSONObject("{\"coin\":5,\"phone\":\"123\"}");
        assertTrue(rule.filterEvent("buy", data));
        // For the whitelist, the key set names the keys to remove: phone is listed, so it goes and
        // coin stays.
        assertEquals("{\"coin\":5}", data.toString());
        assertFalse(rule.filterEvent("debug", new JSONObject()));
        // An empty event set and a null key table still give true, and a null payload is accepted
        // for an unlisted event.
        assertTrue(new WhitelistFilter(new HashSet<>(), null).filterEvent("debug", null));
    }
}
