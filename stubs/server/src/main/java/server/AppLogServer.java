package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the AppLog collection server, on 127.0.0.1. POST service/2/app_log/ takes a pack
 * (JSON: "header" and arrays of events by kind) and stores it; past its capacity of packs a minute
 * it answers 503 (the sender must slow down), else 200 {"message":"success","drop_rate":N} with
 * the sampling it asks for (N in 1/10000 of the packs to hold back). POST service/2/verify/
 * {"aid","event"} answers {"verified": true} once a stored pack of that app holds that event.
 */
public class AppLogServer implements AutoCloseable {
    private final HttpServer server;
    private final int capacityPerMinute;
    private final List<JSONObject> packs = new ArrayList<>();
    private final List<Long> acceptedAt = new ArrayList<>();
    private volatile int dropRate;

    public AppLogServer(int capacityPerMinute) throws IOException {
        this.capacityPerMinute = capacityPerMinute;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/service/2/app_log/", this::collect);
        server.createContext("/service/2/verify/", this::verify);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The share of packs (in 1/10000) the server asks senders to hold back. */
    public void setDropRate(int dropRate) {
        this.dropRate = dropRate;
    }

    public synchronized List<JSONObject> packs() {
        return new ArrayList<>(packs);
    }

    /** Every stored event of a kind ("launch", "eventv3", "page" …), in the order received. */
    public synchronized List<JSONObject> events(String kind) {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject pack : packs) {
            JSONArray array = pack.optJSONArray(kind);
            for (int i = 0; array != null && i < array.length(); i++) {
                events.add(array.optJSONObject(i));
            }
        }
        return events;
    }

    private void collect(HttpExchange exchange) throws IOException {
        JSONObject pack;
        try {
            pack = new JSONObject(read(exchange.getRequestBody()));
        } catch (JSONException e) {
            answer(exchange, 400, "{\"message\":\"bad pack\"}");
            return;
        }
        long now = System.currentTimeMillis();
        synchronized (this) {
            for (Iterator<Long> it = acceptedAt.iterator(); it.hasNext(); ) {
                if (now - it.next() >= 60000L) {
                    it.remove();
                }
            }
            if (acceptedAt.size() >= capacityPerMinute) {
                answer(exchange, 503, "{\"message\":\"overload\"}");
                return;
            }
            acceptedAt.add(now);
            packs.add(pack);
        }
        answer(exchange, 200, "{\"message\":\"success\",\"drop_rate\":" + dropRate + "}");
    }

    private void verify(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            String aid = request.getString("aid");
            String event = request.getString("event");
            boolean verified = false;
            synchronized (this) {
                for (JSONObject pack : packs) {
                    JSONObject header = pack.optJSONObject("header");
                    JSONArray events = pack.optJSONArray("eventv3");
                    for (int i = 0; header != null && aid.equals(header.optString("aid")) && events != null && i < events.length(); i++) {
                        verified |= event.equals(events.getJSONObject(i).optString("event"));
                    }
                }
            }
            answer(exchange, 200, new JSONObject().put("verified", verified).toString());
        } catch (JSONException e) {
            answer(exchange, 400, "{\"message\":\"bad request\"}");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
