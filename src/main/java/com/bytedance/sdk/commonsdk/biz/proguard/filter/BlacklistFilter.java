/*
 * Filter rule whose event check passes for names absent from ruleSet and whose key check passes
 * for keys absent from the given key set. Through FilterRule.filterEvent, only events named in
 * ruleSet are kept, and their keys not listed in eventRules are stripped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filter;

import java.util.HashMap;
import java.util.HashSet;

public class BlacklistFilter extends FilterRule {
    public BlacklistFilter(HashSet<String> ruleSet, HashMap<String, HashSet<String>> eventRules) {
        super(ruleSet, eventRules);
    }

    @Override
    public boolean matchesEvent(String eventName) {
        return !ruleSet.contains(eventName);
    }

    @Override
    public boolean matchesKey(HashSet<String> keySet, String key) {
        return !keySet.contains(key);
    }
}
