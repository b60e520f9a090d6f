/*
 * Checks ExpressionParser through eval, which parses an expression and evaluates it with
 * evaluateWithDefaultKey against a JSON object. The tests cover operator precedence and number
 * types, variables read by dotted paths and indexes, built-in functions, and the handling of
 * missing variables and malformed input.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.bytedance.adsdk.yp.dk.yp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressionParserTest {

    private static Object eval(String expression, String json) throws Exception {
        return ExpressionParser.parse(expression).evaluateWithDefaultKey(new JSONObject(json));
    }

    @Test
    public void operatorsFollowPrecedenceAndParentheses() throws Exception {
        // Multiplication binds first: 2 + 12 - 4 gives 10.
        assertEquals(10, eval("2 + 3 * 4 - (1 + 1) * 2", "{}"));
        assertEquals(1, eval("10 % 3", "{}"));
        // Two ints divide as ints, so 7 / 2 gives 3; a float operand gives the float 3.5.
        assertEquals(3, eval("7 / 2", "{}"));
        assertEquals(3.5f, eval("7 / 2.0", "{}"));
        assertEquals(-6, eval("3 * -2", "{}"));
        // && binds tighter than ||, so true && true && false is false, and || with 4 != 5 then
        // gives true. 1 + 1 == 2.0 shows that an int and a float compare equal.
        assertEquals(true, eval("1 + 1 == 2.0 && 3 >= 3 && 2 <= 1 || 4 != 5", "{}"));
        assertEquals(false, eval("1 > 2 || 2 < 1", "{}"));
        assertEquals("big", eval("5 > 1 ? 'big' : 'small'", "{}"));
        // + with a string joins text, so 'a' + 1 is "a1".
        assertEquals("a1", eval("'a' + 1", "{}"));
        assertEquals(true, eval("true && null == null", "{}"));
    }

    @Test
    public void variablesAreReadFromTheData() throws Exception {
        String data = "{\"user\":{\"name\":\"Tom\",\"coins\":5,\"items\":[{\"id\":7},{\"id\":8}]},"
                + "\"raw\":\"{\\\"level\\\":3}\"}";
        assertEquals("Tom", eval("user.name", data));
        // items[1] is the second item, id 8, and times 2 gives 16.
        assertEquals(16, eval("user.items[1].id * 2", data));
        assertEquals(3, eval("raw.level", data));
        assertEquals("rich", eval("user.coins > 3 ? 'rich' : 'poor'", data));
    }

    @Test
    public void builtInFunctionsAreCalledFromExpressions() throws Exception {
        String data = "{\"n\":\"12.5\",\"list\":[{\"a\":1},{\"a\":2},{\"a\":3}],\"obj\":{\"x\":{\"y\":\"hit\"}},"
                + "\"i18n\":{\"en\":{\"title\":\"Hello\"}}}";
        assertEquals(true, eval("isDigit(n)", data));
        assertEquals(false, eval("isDigit('x1')", data));
        JSONArray chunks = (JSONArray) eval("chunk(list, 2)", data);
        assertEquals(2, chunks.length());
        // Three items in groups of 2 give two groups, and the second holds one item under $chunk.
        assertEquals(1, chunks.getJSONObject(1).getJSONArray("$chunk").length());
        // 3 + 1 is 4, and 4 mod 3 is 1, which picks the second item, whose a is 2.
        assertEquals(2, ((JSONObject) eval("modArray(list, 3 + 1)", data)).getInt("a"));
        assertEquals("hit", eval("find(obj, 'x.y', 'none')", data));
        assertEquals("Hello", eval("translate('title', 'en', 'Hi')", data));
        // With no fr entry, the third argument is returned.
        assertEquals("Hi", eval("translate('title', 'fr', 'Hi')", data));
        assertEquals(true, eval("exist(n)", data));
        assertEquals(false, eval("exist(missing)", data));
    }

    @Test
    public void missingVariablesAndBadInput() throws Exception {
        assertNull(eval("missing.path", "{\"a\":1}"));
        // Arithmetic and comparison with a missing variable give null, while == null is true.
        assertNull(eval("missing + 1", "{}"));
        assertNull(eval("missing > 1", "{}"));
        assertEquals(true, eval("missing == null", "{}"));
        // A chunk size below 1 ends with no groups instead of looping.
        assertEquals(0, ((JSONArray) eval("chunk(list, 0)", "{\"list\":[{},{}]}")).length());
        for (String bad : new String[]{"1 +", "(1 + 2", "1 + 2)", "'open", "a = 1", "1, 2", "1.2.3", ""}) {
            try {
                ExpressionParser.parse(bad);
                fail("parsed: " + bad);
            } catch (yp expected) {
                // every malformed expression surfaces as yp
            }
        }
        try {
            eval("nope(1)", "{}");
            fail("unknown function evaluated");
        } catch (NullPointerException expected) {
            // FunctionRegistry has no function of that name
        }
    }
}
