// Stand-in for WeChat's web API (not available): a small working server on 127.0.0.1 that trades the
// sign-in codes it issued for access tokens (sns/oauth2/access_token) and answers a token's user
// (sns/userinfo), keeping apps, users, codes and tokens in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes (GET):
 * - sns/oauth2/access_token?appid&secret&code&grant_type=authorization_code: a code issued for the
 *   app (issueCode) and not used yet gets {access_token, expires_in, refresh_token, openid, scope,
 *   unionid}; else {errcode, errmsg}: 40013 unknown app, 40125 wrong secret, 40002 other grant
 *   type, 40029 unknown code (or another app's), 40163 code already used.
 * - sns/userinfo?access_token&openid: {openid, nickname, sex, headimgurl, unionid}; else 40001
 *   unknown token, 42001 expired token, 40003 another user's openid.
 * openid is per app and user, unionid per user.
 */
public final class WeChatServer {

    static final long TOKEN_TTL_SECONDS = 7200;

    private static WeChatServer shared;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, String> secrets = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> tokens = new HashMap<>();

    static final class User {
        String nickname;
        int sex;
        String unionid;
    }

    /** A code or token: which app and user it is for. */
    static final class Grant {
        String appId;
        User user;
        boolean used;
        long expires;
    }

    /** Starts the shared server on a free port once per JVM; returns the base URL (shiguang.wechat.url). */
    public static synchronized String start() {
        if (shared == null) {
            try {
                shared = new WeChatServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared.baseUrl();
    }

    /** Makes an app known to WeChat with its secret (the game config's wx_appid and wx_secert). */
    public static void register(String appId, String secret) {
        start();
        synchronized (shared) {
            shared.secrets.put(appId, secret);
        }
    }

    /** The code the WeChat app hands to the app when the phone's user signs in to it. */
    public static String issueCode(String appId) {
        String nickname = "微信用户";
        start();
        synchronized (shared) {
            if (!shared.secrets.containsKey(appId)) throw new IllegalStateException("unknown app " + appId);
            User user = shared.users.get(nickname);
            if (user == null) {
                user = new User();
                user.nickname = nickname;
                user.unionid = "u" + shared.hex(14);
                shared.users.put(nickname, user);
            }
            Grant g = new Grant();
            g.appId = appId;
            g.user = user;
            String code = shared.hex(16);
            shared.codes.put(code, g);
            return code;
        }
    }

    private WeChatServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = AppServer.form(ex.getRequestURI().getRawQuery());
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (path.equals("/sns/oauth2/access_token")) {
                out = gson.toJson(accessToken(q)).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/sns/userinfo")) {
                out = gson.toJson(userInfo(q)).getBytes(StandardCharsets.UTF_8);
            } else {
                out = new byte[0];
                status = 404;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject accessToken(Map<String, String> q) {
        String appId = q.getOrDefault("appid", "");
        if (!secrets.containsKey(appId)) return error(40013, "invalid appid");
        if (!secrets.get(appId).equals(q.get("secret"))) return error(40125, "invalid appsecret");
        if (!"authorization_code".equals(q.get("grant_type"))) return error(40002, "invalid grant_type");
        Grant code = codes.get(q.getOrDefault("code", ""));
        if (code == null || !code.appId.equals(appId)) return error(40029, "invalid code");
        if (code.used) return error(40163, "code been used");
        code.used = true;
        Grant token = new Grant();
        token.appId = appId;
        token.user = code.user;
        token.expires = System.currentTimeMillis() + TOKEN_TTL_SECONDS * 1000;
        String accessToken = hex(32);
        tokens.put(accessToken, token);
        return AppServer.obj("access_token", accessToken, "expires_in", TOKEN_TTL_SECONDS, "refresh_token", hex(32),
                "openid", openid(token), "scope", "snsapi_userinfo", "unionid", code.user.unionid);
    }

    private JsonObject userInfo(Map<String, String> q) {
        Grant token = tokens.get(q.getOrDefault("access_token", ""));
        if (token == null) return error(40001, "invalid credential, access_token is invalid or not latest");
        if (token.expires < System.currentTimeMillis()) return error(42001, "access_token expired");
        if (!openid(token).equals(q.get("openid"))) return error(40003, "invalid openid");
        User u = token.user;
        return AppServer.obj("openid", openid(token), "nickname", u.nickname, "sex", u.sex,
                "headimgurl", baseUrl() + "head/" + u.unionid + ".png", "unionid", u.unionid);
    }

    /** The user's id within the app. */
    private static String openid(Grant g) {
        return "o" + AppServer.md5((g.appId + "|" + g.user.unionid).getBytes(StandardCharsets.UTF_8)).substring(0, 27);
    }

    private static JsonObject error(int code, String msg) {
        return AppServer.obj("errcode", code, "errmsg", msg);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
