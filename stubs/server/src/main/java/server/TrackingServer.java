package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ad tracking server on 127.0.0.1: it keeps the path and query of every request it receives,
 * in order, and answers 200 with no body, or 500 while a path has failures left to give
 * (fail(path, n)).
 */
public class TrackingServer implements AutoCloseable {
    private final HttpServer server;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> failuresLeft = new ConcurrentHashMap<>();

    public TrackingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String pathAndQuery) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + pathAndQuery;
    }

    /** The next n requests to the path answer 500. */
    public void fail(String path, int n) {
        failuresLeft.put(path, n);
    }

    /** How many requests had exactly this path and query. */
    public int count(String pathAndQuery) {
        int n = 0;
        for (String request : requests) {
            if (request.equals(pathAndQuery)) {
                n++;
            }
        }
        return n;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        int left = failuresLeft.getOrDefault(path, 0);
        if (left > 0) {
            failuresLeft.put(path, left - 1);
        }
        exchange.sendResponseHeaders(left > 0 ? 500 : 200, -1);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
