/*
 * Installs a plugin through Zeus and queries PluginApi the way the SDK does, with a SparseArray
 * holding a method id and a plugin name. Ids asked about the installed plugin "p" return values
 * matching what was installed. The same ids asked about the unknown "q" return fixed fallbacks or
 * null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The SDK asks the plugin manager about a plugin by method id. */
@RunWith(RobolectricTestRunner.class)
public class PluginApiTest {
    private static Object ask(int id, String plugin) {
        SparseArray<Object> array = new SparseArray<>();
        // Key -99999987 holds the method id, and key 0 holds the plugin name.
        array.put(-99999987, id);
        array.put(0, plugin);
        return PluginApi.getInstance().apply(array);
    }

    @Test
    public void installedPluginIsDescribedAndOthersFallBack() {
        Zeus.installPlugin(new Plugin("p", getClass().getClassLoader(), 5104, 3, 7, "{\"v\":1}"));
        // For "p", id 13 returns the JSON text, ids 5 and 7 return true, and id 8 returns 5104 as
        // a string. Ids 101 to 103 return 3, 7 and 5104.
        assertEquals(Arrays.asList("{\"v\":1}", true, true, "5104", 3, 7, 5104), Arrays.asList(ask(13, "p"),
                ask(5, "p"), ask(7, "p"), ask(8, "p"), ask(101, "p"), ask(102, "p"), ask(103, "p")));
        assertEquals(4, ((SparseArray) ask(13, "q")).get(10000));
        assertEquals("0.0.0.0", ask(8, "q"));
        assertNull(ask(101, "q"));
        assertNull(ask(4, "q"));
        // Its result is not checked; id 6 is asked after it.
        ask(100, "p");
        assertEquals(false, ask(6, "p"));
    }
}
