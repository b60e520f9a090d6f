/*
 * Checks placeholder resolution against JSON data. A ${...} expression may read dotted paths, join
 * strings, do arithmetic and call functions, and text without a placeholder passes through
 * unchanged.
 */
package com.bytedance.sdk.openadsdk.upie.template;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateResolverTest {

    @Test
    public void fillsPlaceholdersFromData() throws Exception {
        JSONObject data = new JSONObject("{\"user\":{\"name\":\"Tom\",\"coins\":5}}");
        assertEquals("Tom has 5", TemplateResolver.resolvePlaceholders("${user.name + ' has ' + user.coins}", data));
        // coins is 5, so the product 10 comes back as a string.
        assertEquals("10", TemplateResolver.resolvePlaceholders("${user.coins * 2}", data));
        assertEquals("true", TemplateResolver.resolvePlaceholders("${isDigit(user.coins)}", data));
        assertEquals("plain text", TemplateResolver.resolvePlaceholders("plain text", data));
    }

    @Test
    public void leavesTheTemplateAsItIsWhenItCannotResolve() throws Exception {
        JSONObject data = new JSONObject("{\"a\":1}");
        // An unknown function, a broken expression or null data leaves the template text exactly
        // as given. A missing path instead resolves to the string "null".
        assertEquals("${nope(a)}", TemplateResolver.resolvePlaceholders("${nope(a)}", data));
        assertEquals("${a +}", TemplateResolver.resolvePlaceholders("${a +}", data));
        assertEquals("null", TemplateResolver.resolvePlaceholders("${b.c}", data));
        assertEquals("${a}", TemplateResolver.resolvePlaceholders("${a}", null));
    }
}
