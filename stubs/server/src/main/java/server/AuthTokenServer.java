package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for an HTTP API that takes Google account tokens ("Authorization: GoogleLogin
 * auth=<token>"), on 127.0.0.1: a request with a token it accepts gets 200 and the token's text,
 * any other 401. It keeps the Authorization header of every request.
 */
public class AuthTokenServer implements AutoCloseable {
    private final HttpServer server;
    private final Set<String> accepted = new CopyOnWriteArraySet<>();
    private final List<String> authorizations = new ArrayList<>();

    public AuthTokenServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void accept(String token) {
        accepted.add(token);
    }

    public synchronized List<String> authorizations() {
        return new ArrayList<>(authorizations);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            authorizations.add(authorization);
        }
        String prefix = "GoogleLogin auth=";
        String token = authorization != null && authorization.startsWith(prefix) ? authorization.substring(prefix.length()) : null;
        boolean ok = token != null && accepted.contains(token);
        byte[] body = (ok ? "hello " + token : "unauthorized").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(ok ? 200 : 401, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
