/*
 * Checks the crash command file for app id 1005. While the general disable flag is set, nothing is
 * written. After the config is reloaded without that flag, one file starting with "0_" is written,
 * and processing the commands deletes it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.npth.CrashEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CrashCommandTest {

    @Test
    public void aCommandFileIsWrittenOnceAndConsumed() throws Exception {
        Application app = CrashTestEnv.reset();
        File commands = new File(app.getFilesDir(), "apminsight/crashCommand");
        CrashEnvironment.loadCrashConfig(new JSONArray().put(new JSONObject().put("aid", "1005")
                .put("general", new JSONObject().put("disable", 1))), false);
        assertFalse(CrashCommandWriter.writeCommandFile());

        CrashEnvironment.loadCrashConfig(new JSONArray().put(new JSONObject().put("aid", "1005")), false);
        // Clears the shared writing flag so beginWrite starts with no write in progress. The
        // second call then returns false, which leaves exactly one file.
        CrashCommandWriter.writing.set(false);
        assertTrue(CrashCommandWriter.beginWrite());
        assertFalse(CrashCommandWriter.beginWrite());
        String[] written = commands.list();
        assertEquals(1, written.length);
        assertTrue(written[0].startsWith("0_"));

        CrashCommandProcessor.processCommands();
        // Processing consumes the file, so the command directory ends up empty.
        assertEquals(0, commands.list().length);
    }
}
