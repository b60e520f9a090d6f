/*
 * Checks that CollectorRegistry.collect builds a report with the right sections for each crash
 * type. The test sets up a monitor for aid 1002, a battery capacity of 64 and a resumed activity,
 * then walks a table of expected results. Every type keeps the stack text as data and carries
 * step_cost_5 and battery, while log_type, header, app_info and an activity trail with onResume
 * differ by type. Finally, empty entries for LAUNCH and DART are checked for the header fields
 * specific to their type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.BatteryManager;

import com.ralnevan.insight.CrashType;
import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.report.CrashReportEntry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CollectorRegistryTest {

    @Test
    public void eachCrashTypeIsBuiltByItsCollector() throws Exception {
        Application app = CrashTestEnv.reset();
        CrashTestEnv.monitor(app, "1002", "com.example");
        Shadows.shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        CollectorRegistry registry = CollectorRegistry.getInstance();
        // Setting up an activity runs it through onResume, which gives the trail its onResume
        // entry.
        Robolectric.buildActivity(Activity.class).setup();

        // type, log_type, header, app info, activity trail
        Object[][] expected = {
                {CrashType.JAVA, "java", true, true, true},
                {CrashType.LAUNCH, "launch", true, true, true},
                {CrashType.ANR, "anr", true, true, true},
                {CrashType.BLOCK, "block", false, false, true},
                {CrashType.CUSTOM_JAVA, null, true, true, true},
                {CrashType.DART, "dart", true, true, true},
                {CrashType.ENSURE, "ensure", false, false, false},
        };
        // CUSTOM_JAVA is expected to have no log_type, so opt returns null and matches the null in
        // its row.
        for (Object[] row : expected) {
            CrashType type = (CrashType) row[0];
            JSONObject report = registry.collect(type, CrashReportEntry.create(1L, app, "stack of " + type)).getJson();
            assertEquals(type + " data", "stack of " + type, report.getString("data"));
            assertEquals(type + " log_type", row[1], report.opt("log_type"));
            assertEquals(type + " header", row[2], report.has("header"));
            assertEquals(type + " app info", row[3], report.has("app_info"));
            // The trail column is true only when activity_trace exists and its text mentions
            // onResume.
            assertEquals(type + " trail", row[4], report.optJSONArray("activity_trace") != null
                    && report.getJSONArray("activity_trace").toString().contains("onResume"));
            assertEquals(type + " steps", true, report.has("step_cost_5"));
            assertEquals(type + " battery", 64, report.getInt("battery"));
            // The aid is checked only for types whose report has a header.
            if (report.has("header")) {
                assertEquals(type + " aid", "1002", report.getJSONObject("header").getString("aid"));
            }
        }
        JSONObject launch = registry.collect(CrashType.LAUNCH, new CrashReportEntry()).getJson();
        assertEquals(true, launch.getJSONObject("header").has("launch_did"));
        JSONObject dart = registry.collect(CrashType.DART, new CrashReportEntry()).getJson();
        assertEquals(true, dart.getJSONObject("header").has("process_name"));
    }
}
