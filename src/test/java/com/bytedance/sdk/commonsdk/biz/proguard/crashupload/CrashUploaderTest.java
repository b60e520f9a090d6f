/*
 * Runs CrashUploader against the UploadServer from CrashTestEnv, and each test starts from
 * CrashTestEnv.reset, which returns the Application. The first test registers aid 1003 through
 * monitor and sends one report each through reportCrash, uploadDirect, uploadWithFiles and
 * reportAnr. It then checks what the server received and that the crash folder keeps neither the
 * ANR's uuid file nor any .npth file. The second test makes the server refuse and checks that the
 * report is kept on disk as a .npth file.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.core.CrashTestEnv;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ConfigFileIO;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class CrashUploaderTest {

    @Test
    public void reportsGoOutAsJsonGzipJsonAndGzipMultipart() throws Exception {
        Application app = CrashTestEnv.reset();
        UploadServer server = CrashTestEnv.server();
        CrashTestEnv.monitor(app, "1003", "com.example");
        CrashUploader uploader = CrashUploader.getInstance();

        // reportCrash returns nothing, and the checks below read server.reports without waiting,
        // so they count on this upload having finished when the call returns.
        uploader.reportCrash(new JSONObject().put("data", "json report"));
        assertTrue(uploader.uploadDirect(1L, new JSONObject().put("data", "direct report")));
        File trace = new File(app.getFilesDir(), "trace.txt");
        ConfigFileIO.writeText(trace, "main thread trace", false);
        assertTrue(uploader.uploadWithFiles(new JSONObject().put("data", "files report"), trace, null));
        uploader.reportAnr(new JSONObject().put("data", "anr report"), System.currentTimeMillis(), true);

        // Reports are indexed in call order: 0 from reportCrash, 1 from uploadDirect, 2 from
        // uploadWithFiles and 3 from reportAnr.
        assertEquals(4, server.reports.size());
        assertEquals("json report", server.reports.get(0).getString("data"));
        assertEquals("gzip", server.contentEncodings.get(1));
        assertEquals("direct", server.reports.get(1).getString("upload_scene"));
        // The aid in the header is the one passed to monitor above.
        assertEquals("1003", server.reports.get(1).getJSONObject("header").getString("aid"));
        assertEquals("files report", server.reports.get(2).getString("data"));
        assertTrue(server.uploadedFiles.contains("trace.txt"));
        JSONObject anr = server.reports.get(3);
        assertEquals("anr report", anr.getString("data"));
        assertEquals("direct", anr.getString("upload_scene"));
        assertFalse(new File(PathUtils.getCrashDir(app), anr.getString("crash_uuid")).exists());
        assertEquals(0, PathUtils.getCrashDir(app).listFiles((dir, name) -> name.endsWith(".npth")).length);
    }

    @Test
    public void aReportTheServerRefusesStaysOnDisk() throws Exception {
        Application app = CrashTestEnv.reset();
        CrashTestEnv.server().setRejectReports(true);

        CrashUploader.getInstance().reportCrash(new JSONObject().put("data", "kept"));

        File[] stored = PathUtils.getCrashDir(app).listFiles((dir, name) -> name.endsWith(".npth"));
        assertEquals(1, stored.length);
        JSONObject file = new JSONObject(ConfigFileIO.readText(stored[0]));
        // The stored JSON pairs the URL of the server's CRASH endpoint with the report itself
        // under body.
        assertEquals(CrashTestEnv.server().url(UploadServer.CRASH), file.getString("url"));
        assertEquals("kept", file.getJSONObject("body").getString("data"));
    }
}
