// Stand-in for the APM servers the crash and monitor SDKs call (crash collect, settings, monitor
// collect and session): a small working server on 127.0.0.1 that keeps what it receives and
// answers from it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes:
 * - POST /apm/collect/crash: a JSON report (gzip allowed) or a gzip multipart report with a "json"
 *   field and a zipped "file" part. Answers {"message": "success", "received": n, "files": [...]}
 *   with n the reports received so far, or an error while rejecting.
 * - POST /settings/get: {"aid_list": [...]} gets {"data": [config of each aid]}, each config the
 *   one set with setConfig (else just {"aid": aid}).
 * - POST /monitor/collect/c/performance/: {"data": [...], "header": {...}}; answers with the
 *   message set by setMonitorAnswer ("success" by default), "received" (logs kept) and the delay.
 * - POST /monitor/collect/c/session: a process start; answers "session_count" of its aid.
 */
public class UploadServer {
    public static final String CRASH = "/apm/collect/crash";
    public static final String SETTINGS = "/settings/get";
    public static final String MONITOR = "/monitor/collect/c/performance/";
    public static final String SESSION = "/monitor/collect/c/session";

    private final HttpServer server;
    public final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<String> uploadedFiles = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> contentEncodings = Collections.synchronizedList(new ArrayList<String>());
    public final List<JSONObject> monitorLogs = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<JSONObject> sessions = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<JSONObject> configRequests = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final Map<String, JSONObject> configs = new HashMap<>();
    private volatile boolean rejectReports;
    private volatile String monitorMessage = "success";
    private volatile long monitorDelay;

    public UploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Points the SDKs' URL settings at this server.
     */
    public UploadServer useForApm() {
        System.setProperty("shiguang.apm.crash.url", url(CRASH));
        System.setProperty("shiguang.apm.settings.url", url(SETTINGS));
        System.setProperty("shiguang.apm.monitor.url", url(MONITOR));
        System.setProperty("shiguang.apm.session.url", url(SESSION));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setConfig(String aid, JSONObject config) {
        configs.put(aid, config);
    }

    public void setRejectReports(boolean reject) {
        rejectReports = reject;
    }

    public void setMonitorAnswer(String message, long delaySeconds) {
        monitorMessage = message;
        monitorDelay = delaySeconds;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        int status = 200;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
            if ("gzip".equals(encoding)) {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String path = exchange.getRequestURI().getPath();
            if (path.equals(CRASH)) {
                contentEncodings.add(String.valueOf(encoding));
                answer = crash(type, body);
                status = rejectReports ? 500 : 200;
            } else if (path.equals(SETTINGS)) {
                answer = settings(new JSONObject(text(body)));
            } else if (path.equals(MONITOR)) {
                answer = monitor(new JSONObject(text(body)));
            } else if (path.equals(SESSION)) {
                answer = session(new JSONObject(text(body)));
            } else {
                status = 404;
                answer = new JSONObject().put("message", "no route " + path);
            }
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject();
            try {
                answer.put("message", "bad request: " + e);
            } catch (Exception ignored) {
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream stream = exchange.getResponseBody();
        stream.write(out);
        stream.close();
    }

    private JSONObject crash(String type, byte[] body) throws Exception {
        JSONObject report;
        List<String> files = new ArrayList<>();
        if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            Map<String, byte[]> parts = multipart(body, boundary);
            report = new JSONObject(text(parts.get("json")));
            if (parts.containsKey("file")) {
                ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(parts.get("file")));
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    files.add(entry.getName());
                }
            }
        } else {
            report = new JSONObject(text(body));
        }
        if (rejectReports) {
            return new JSONObject().put("message", "rejected");
        }
        reports.add(report);
        uploadedFiles.addAll(files);
        return new JSONObject().put("message", "success").put("received", reports.size())
                .put("files", new JSONArray(files));
    }

    private synchronized JSONObject settings(JSONObject request) throws Exception {
        configRequests.add(request);
        JSONArray aids = request.optJSONArray("aid_list");
        JSONArray data = new JSONArray();
        for (int i = 0; aids != null && i < aids.length(); i++) {
            String aid = aids.getString(i);
            JSONObject config = configs.containsKey(aid) ? new JSONObject(configs.get(aid).toString()) : new JSONObject();
            data.put(config.put("aid", aid));
        }
        return new JSONObject().put("data", data);
    }

    private JSONObject monitor(JSONObject request) throws Exception {
        String message = monitorMessage;
        JSONArray data = request.getJSONArray("data");
        if ("success".equals(message)) {
            for (int i = 0; i < data.length(); i++) {
                monitorLogs.add(data.getJSONObject(i).put("header", request.getJSONObject("header")));
            }
        }
        JSONObject answer = new JSONObject().put("message", message).put("received", monitorLogs.size());
        return monitorDelay > 0 ? answer.put("delay", monitorDelay) : answer;
    }

    private JSONObject session(JSONObject request) throws Exception {
        sessions.add(request);
        String aid = request.getJSONObject("header").optString("aid");
        int count = 0;
        synchronized (sessions) {
            for (JSONObject session : sessions) {
                if (aid.equals(session.getJSONObject("header").optString("aid"))) {
                    count++;
                }
            }
        }
        return new JSONObject().put("message", "success").put("session_count", count);
    }

    /**
     * Splits a multipart body into its parts by field name.
     */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            int end = next - 2;
            while (end > headerEnd + 4 && (body[end - 1] == '\n' || body[end - 1] == '\r')) {
                end--;
            }
            byte[] content = new byte[Math.max(0, end - headerEnd - 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            parts.put(name, content);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
