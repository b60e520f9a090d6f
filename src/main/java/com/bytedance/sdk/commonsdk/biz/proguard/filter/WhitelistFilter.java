/*
 * Filter rule whose event check passes for names in ruleSet and whose key check passes for listed
 * keys. Through FilterRule.filterEvent, events named in ruleSet are dropped, and other events lose
 * the keys listed for them in eventRules.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.filter;

import java.util.HashMap;
import java.util.HashSet;

public class WhitelistFilter extends FilterRule {
    public WhitelistFilter(HashSet<String> ruleSet, HashMap<String, HashSet<String>> eventRules) {
        super(ruleSet, eventRules);
    }

    @Override
    public boolean matchesEvent(String eventName) {
        return ruleSet.contains(eventName);
    }

    @Override
    public boolean matchesKey(HashSet<String> keySet, String key) {
        return keySet.contains(key);
    }
}
