/*
 * Decides whether an analytics event is kept and prunes its JSON fields, with subclasses supplying
 * the two membership checks. filterEvent asks matchesEvent about ruleSet first. Only for a kept
 * event with a non-empty key set in eventRules does it walk the event's keys, removing each one
 * matchesKey accepts. A null or empty ruleSet keeps every non-empty event name untouched.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public abstract class FilterRule {
    public HashSet<String> ruleSet;
    public HashMap<String, HashSet<String>> eventRules;

    public FilterRule(HashSet<String> ruleSet, HashMap<String, HashSet<String>> map) {
        this.ruleSet = ruleSet;
        this.eventRules = map;
    }

    // returns false when the event is to be dropped; the kept event's matching keys are removed
    // from eventData
    public final boolean filterEvent(String eventName, JSONObject eventData) {
        // A null or empty name is always dropped, before any rule is consulted.
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        // With no rules configured the event is kept and its data is left unmodified.
        if (ruleSet != null && ruleSet.size() > 0) {
            // A passing event check means drop. With BlacklistFilter and ruleSet {"a"}, event "a"
            // fails the check and is kept, while "b" passes and returns false.
            if (!matchesEvent(eventName)) {
                JSONObject obj = eventData;
                // Pruning happens only when eventRules holds an entry for this exact name;
                // otherwise the kept event stays whole.
                if (obj != null && eventRules != null && eventRules.size() > 0 && eventRules.containsKey(eventName)) {
                    HashSet<String> keySet = eventRules.get(eventName);
                    if (keySet != null && keySet.size() > 0) {
                        Iterator<?> keys = obj.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            if (matchesKey(keySet, key)) {
                                try {
                                    // Keys are removed through the iterator so the walk over
                                    // eventData can go on. A Throwable from the removal is
                                    // swallowed and the remaining keys are still checked.
                                    keys.remove();
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public abstract boolean matchesEvent(String eventName);

    public abstract boolean matchesKey(HashSet<String> keySet, String key);
}
