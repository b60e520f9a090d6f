// Stand-in for the app's API server (not available): a small working server on 127.0.0.1 serving
// every endpoint the app calls (index.php?s=/api/<Controller>/<action>, the IP location look-up
// api.php, the update downloads, the game pages and images), computing each answer from its input
// and its own state.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers {code, msg, data}: code 200 on success, 400 for a refused request, 401 for a missing,
 * replaced or expired token, 403 for a banned account. Encrypted bodies are {"params": Base64 of
 * AES/CBC/PKCS5Padding}, with VIPARA as the IV and one of the keys the app's callers use.
 * Money is in yuan; the app shows it ×1000 as coins.
 */
public final class AppServer {

    /** The IV of every payload and the keys the app's callers encrypt with. */
    static final String VIPARA = "0102030405060708";
    static final String[] KEYS = {VIPARA, "PLACEHOLDER_IV16", "YOUR_AES_IV_HERE", "YOUR_AES_KEY", "AES_KEY_EXAMPLE!", "AES_KEY_16_BYTES"};

    static final long TOKEN_TTL = 7L * 24 * 3600 * 1000;
    static final long SMS_TTL = 5L * 60 * 1000;
    static final long SMS_INTERVAL = 60L * 1000;
    static final int DAILY_DRAWS = 20;
    static final int MAX_ACCOUNTS_PER_DEVICE = 3;
    /** The wheel's prizes; a prize's key (the wheel's sector) is its place, from 1. */
    static final String[] PRIZES = {"0.01元", "0.05元", "0.1元", "0.2元", "0.5元", "1元", "谢谢参与", "5元"};
    static final String SIGN_REWARDS = "100,200,300,500,800,1000,2000";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);

    private static AppServer shared;
    private static volatile long clockOffset;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final HttpServer http;

    // State
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> inbox = new HashMap<>();
    private final Map<String, Game> games = new LinkedHashMap<>();
    private final Map<Integer, Good> goods = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Exchange> exchanges = new ArrayList<>();
    private final List<CoinLog> coinLogs = new ArrayList<>();
    private final Map<String, Set<Long>> deviceUsers = new HashMap<>();
    private final Set<String> usedTransactions = new HashSet<>();
    private final List<JsonObject> adReports = new ArrayList<>();

    static final class User {
        long id;
        String mobile = "";
        String password = "";
        String openid;
        String name = "";
        String gamekey = "";
        long parentId;
        String realName = "";
        String cardNo = "";
        boolean banned;
        BigDecimal coin = BigDecimal.ZERO;
        BigDecimal coinAgent = BigDecimal.ZERO;
        BigDecimal freezeCoin = BigDecimal.ZERO;
        long created;
        long nextDraw;
        LocalDate drawDay;
        int drawsToday;
        Map<Integer, JsonObject> pendingDraws = new HashMap<>();
        LocalDate signDay;
        int signDays;
        Map<LocalDate, Long> onlineSeconds = new LinkedHashMap<>();
        JsonObject device;
        JsonObject appData;
    }

    static final class Token {
        long userId;
        long expires;
    }

    static final class Sms {
        String code;
        long sent;
    }

    static final class Game {
        long id;
        String key;
        String name;
        int versionCode;
        String versionName;
        boolean forceUpdate;
        String updateLog;
        long created;
        String wxAppId = "";
        String wxSecret = "";
        /** The settings its config answers as they are (setGame changes them). */
        JsonObject settings;
    }

    static final class Good {
        int id;
        String name;
        BigDecimal value;
        int type;
    }

    static final class Address {
        long id;
        long userId;
        JsonObject fields;
    }

    static final class Exchange {
        long id;
        long userId;
        Good good;
        long addressId;
        int number;
        int type;
        int status;
        long created;
    }

    static final class CoinLog {
        long userId;
        boolean agent;
        String remark;
        BigDecimal coin;
        long created;
    }

    /** A refused request: its code and message go back in the envelope. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------------------------- start

    /** Starts the shared server on a free port once per JVM; returns the app's base URL for it. */
    public static synchronized String start() {
        if (shared == null) {
            try {
                shared = new AppServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared.baseUrl();
    }

    /** The IP location look-up of the started server (the setting shiguang.iplocation.url). */
    public static synchronized String ipLocationUrl() {
        start();
        return "http://127.0.0.1:" + shared.http.getAddress().getPort() + "/api.php?";
    }

    /** The public-IP look-up of the started server (the setting shiguang.publicip.url): the caller's address. */
    public static synchronized String publicIpUrl() {
        start();
        return "http://127.0.0.1:" + shared.http.getAddress().getPort() + "/ip";
    }

    /** The image host of the started server (the setting shiguang.images.url): a PNG of one colour a name. */
    public static synchronized String imagesUrl() {
        start();
        return "http://127.0.0.1:" + shared.http.getAddress().getPort() + "/images/";
    }

    /** What the phone with this number last received by SMS, or null. */
    public static synchronized String lastSmsCode(String mobile) {
        return shared == null ? null : shared.inboxFor(mobile);
    }

    /** The ad statistics the app reported (Lottery/raffleStatistics23), oldest first. */
    public static synchronized List<JsonObject> adReports() {
        start();
        synchronized (shared) {
            return new ArrayList<>(shared.adReports);
        }
    }

    /** Gives a game the WeChat app (its id and secret at WeChat) its users sign in with; the game config answers them. */
    public static synchronized void setWeChat(String gamekey, String appId, String secret) {
        start();
        synchronized (shared) {
            Game g = shared.game(gamekey);
            g.wxAppId = appId;
            g.wxSecret = secret;
        }
    }

    /**
     * Changes settings of a game that its config answers, given as name, value, ...: status, game_url,
     * game_bg, is_full_game, is_landscape, game_unionfcm, wx_qiye_id, wx_qiye_kf, wx_share_url, coin_get_once.
     */
    public static synchronized void setGame(String gamekey, Object... settings) {
        start();
        synchronized (shared) {
            Game g = shared.game(gamekey);
            JsonObject changes = obj(settings);
            for (String name : changes.keySet()) {
                if (!g.settings.has(name)) throw new IllegalArgumentException("no game setting " + name);
                g.settings.add(name, changes.get(name));
            }
        }
    }

    /** Moves the server's clock forward, as time passing would (tokens and codes expire). */
    public static void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** java server.AppServer [port]: serves on 127.0.0.1 until stopped. */
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("App server: " + server.baseUrl());
    }

    AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        seed();
        http.start();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/index.php?";
    }

    private synchronized String inboxFor(String mobile) {
        return inbox.get(mobile);
    }

    static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate();
    }

    private void seed() {
        addGame("com.pelritec.shiguang", "时光", 2, "1.1.0", false, "修复已知问题");
        addGame("com.pelritec.puzzle", "时光拼图", 1, "1.0.0", false, "");
        addGame("com.pelritec.farm", "时光农场", 1, "1.0.0", false, "");
        addGood("提现0.3元", "0.3", 1);
        addGood("提现1元", "1", 1);
        addGood("提现5元", "5", 1);
        addGood("提现10元", "10", 1);
    }

    private void addGame(String key, String name, int code, String version, boolean force, String log) {
        Game g = new Game();
        g.id = games.size() + 1;
        g.key = key;
        g.name = name;
        g.versionCode = code;
        g.versionName = version;
        g.forceUpdate = force;
        g.updateLog = log;
        g.created = now();
        g.settings = obj("status", 1, "game_url", "http://127.0.0.1:" + http.getAddress().getPort() + "/game/" + key + ".html",
                "game_bg", "", "is_full_game", 0, "is_landscape", 0, "game_unionfcm", "",
                "wx_qiye_id", "", "wx_qiye_kf", "", "wx_share_url", "", "coin_get_once", "10");
        games.put(key, g);
    }

    private void addGood(String name, String value, int type) {
        Good g = new Good();
        g.id = goods.size() + 1;
        g.name = name;
        g.value = new BigDecimal(value);
        g.type = type;
        goods.put(g.id, g);
    }

    // ------------------------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/download/")) {
                synchronized (this) {
                    out = apk(path.substring("/download/".length()));
                }
                type = "application/vnd.android.package-archive";
            } else if (path.startsWith("/game/")) {
                synchronized (this) {
                    out = gamePage(path.substring("/game/".length()));
                }
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/images/")) {
                out = DouyinStoreServer.png(path.hashCode());
                type = "image/png";
            } else if (path.equals("/ip")) {
                out = ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (path.equals("/api.php")) {
                out = gson.toJson(ipLocation(query)).getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject envelope = new JsonObject();
                try {
                    Request req = new Request(ex, query, raw);
                    Object[] answer;
                    synchronized (this) {
                        answer = route(req);
                    }
                    envelope.addProperty("code", 200);
                    envelope.addProperty("msg", (String) answer[0]);
                    envelope.add("data", gson.toJsonTree(answer[1]));
                } catch (Refused r) {
                    envelope.addProperty("code", r.code);
                    envelope.addProperty("msg", r.getMessage());
                    envelope.add("data", null);
                }
                out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
        } catch (RuntimeException e) {
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, out.length);
        }
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    final class Request {
        final String action;
        final String method;
        final String token;
        final String host;
        final Map<String, String> params = new HashMap<>();
        JsonElement body;

        Request(HttpExchange ex, Map<String, String> query, byte[] raw) {
            String s = query.getOrDefault("s", "");
            action = s.startsWith("/api/") ? s.substring(5) : s;
            method = ex.getRequestMethod();
            token = ex.getRequestHeaders().getFirst("token");
            host = ex.getRequestHeaders().getFirst("Host");
            params.putAll(query);
            String text = new String(raw, StandardCharsets.UTF_8);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("json") && !text.isEmpty()) {
                body = JsonParser.parseString(text);
                if (body.isJsonObject() && body.getAsJsonObject().has("params")) {
                    body = decrypt(body.getAsJsonObject().get("params").getAsString());
                }
            } else {
                params.putAll(form(text));
            }
        }

        String param(String key) {
            String v = params.get(key);
            if (v == null || v.isEmpty()) throw new Refused(400, "缺少参数" + key);
            return v;
        }

        JsonObject object() {
            if (body == null || !body.isJsonObject()) throw new Refused(400, "参数错误");
            return body.getAsJsonObject();
        }

        /** The body as a list of objects: an array as it is, an object as a list of one. */
        List<JsonObject> objects() {
            List<JsonObject> list = new ArrayList<>();
            if (body != null && body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) list.add(e.getAsJsonObject());
            } else {
                list.add(object());
            }
            return list;
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Decrypts a payload with the first of the callers' keys that yields JSON. */
    static JsonElement decrypt(String cipherText) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(cipherText);
        } catch (IllegalArgumentException e) {
            throw new Refused(400, "参数解密失败");
        }
        for (String key : KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE,
                        new SecretKeySpec(java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"),
                        new IvParameterSpec(VIPARA.getBytes(StandardCharsets.UTF_8)));
                JsonElement json = JsonParser.parseString(new String(cipher.doFinal(bytes), StandardCharsets.UTF_8));
                if (json.isJsonObject() || json.isJsonArray()) return json;
            } catch (Exception ignored) {
                // not this key
            }
        }
        throw new Refused(400, "参数解密失败");
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------- routes

    private Object[] route(Request r) {
        switch (r.action) {
            case "Sms/sms": return sendSms(r.object());
            case "User/login": return passwordLogin(r.object());
            case "User/mobilelogin": return codeLogin(r.object(), "mobilelogin");
            case "User/verificationLogin": return codeLogin(r.object(), "verificationLogin");
            case "User/weixinlogin": return wxLogin(r.object());
            case "User/resetpwd": return resetPassword(r.object());
            case "Version/getVersion": return version(r);
            case "Game/getGame": return ok("获取成功", gameInfo(game(r.param("gamekey"))));
            default: return authed(r, user(r));
        }
    }

    private Object[] authed(Request r, User u) {
        switch (r.action) {
            case "User/getUserInfo": return ok("获取成功", userInfo(u, null));
            case "User/logout": tokens.values().removeIf(t -> t.userId == u.id); return ok("退出成功", null);
            case "User/real": return realName(u, r.object());
            case "User/mobilebind": return bindMobile(u, r.object());
            case "User/storeUserDevices": u.device = r.object(); return ok("保存成功", null);
            case "User/storeUserData": u.appData = r.object(); return ok("保存成功", null);
            case "User/getUserGameInfo": return ok("获取成功", gameTime(u));
            case "User/getReferrerList": return ok("获取成功", referrers(u));
            case "User/getTeamCount": return ok("获取成功", team(u));
            case "User/getCoinlogList": return ok("获取成功", page(logs(u, false), r));
            case "User/getCoinlogDailiList": return ok("获取成功", page(logs(u, true), r));
            case "User/getCoinlogDailiCount": return ok("获取成功", inviteIncome(u));
            case "User/getDistributionIncome": return ok("获取成功", distribution(u));
            case "Risk/checkRiskIdentification": return risk(u, r);
            case "Risk/ban": return ban(r.param("user_id"));
            case "Game/getGameList": return ok("获取成功", gameList(r.params.get("gameKey")));
            case "Good/lists": return ok("获取成功", goodList());
            case "Good/getExchangeGood": return ok("获取成功", goodJson(good(r.param("exchange_good_id"))));
            case "Record/add": return exchange(u, r.object());
            case "Record/lists": return ok("获取成功", records(u, r.params.get("size")));
            case "Record/jilu": return ok("获取成功", page(withdrawals(u), r));
            case "Record/successcoin": return ok("获取成功", released(u));
            case "Address/add": return addAddress(u, r.object());
            case "Address/lists": return ok("获取成功", addressList(u));
            case "Address/conditionQuery": return ok("获取成功", regions(u));
            case "Lottery/clickLottery": return draw(u, "1".equals(r.params.get("is_ziying")));
            case "Lottery/raffleStatisticsNum": return ok("获取成功", drawsLeft(u));
            case "Lottery/countDown": return ok("获取成功", obj("countdown", u.nextDraw));
            case "Lottery/setcountDown": u.nextDraw = number(r.param("nextTime")); return ok("设置成功", null);
            case "Lottery/raffleStatistics2":
            case "Lottery/raffleStatistics2_more": return reward(u, r.objects());
            case "Lottery/raffleStatisticsFail2": return drawFailed(u, r.objects());
            case "Lottery/raffleStatistics21": return liftReward(u, r.object());
            case "Lottery/raffleStatistics22": return ok("获取成功", winners());
            case "Lottery/raffleStatistics23": adReports.add(r.object()); return ok("记录成功", null);
            case "Qd/getQd": return ok("获取成功", signInfo(u));
            case "Qd/clickQd": return signIn(u);
            case "Online/add": return online(u, r.object());
            case "Online/ucenter": return ok("获取成功", onlineList(u));
            default: throw new Refused(404, "接口不存在" + r.action);
        }
    }

    static Object[] ok(String msg, Object data) {
        return new Object[]{msg, data};
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        Gson g = new Gson();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], g.toJsonTree(kv[i + 1]));
        return o;
    }

    static long number(String v) {
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Refused(400, "参数错误");
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(4, RoundingMode.HALF_UP);
    }

    static String yuan(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ------------------------------------------------------------------------------------ users

    private User user(Request r) {
        Token t = r.token == null ? null : tokens.get(r.token);
        if (t == null || t.expires < now()) {
            if (t != null) tokens.remove(r.token);
            throw new Refused(401, "登录已过期，请重新登录");
        }
        return users.get(t.userId);
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User newUser(String gamekey, long parentId) {
        User u = new User();
        u.id = ids.incrementAndGet() + 9000;
        u.gamekey = gamekey;
        u.parentId = users.containsKey(parentId) ? parentId : 0;
        u.created = now();
        users.put(u.id, u);
        return u;
    }

    /** A new token for the user; earlier ones stop working. */
    private String login(User u, String deviceId) {
        if (u.banned) throw new Refused(403, "账号已被封禁");
        tokens.values().removeIf(t -> t.userId == u.id);
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = md5(b);
        Token t = new Token();
        t.userId = u.id;
        t.expires = now() + TOKEN_TTL;
        tokens.put(token, t);
        if (!deviceId.isEmpty()) deviceUsers.computeIfAbsent(deviceId, k -> new HashSet<>()).add(u.id);
        return token;
    }

    private JsonObject userInfo(User u, String token) {
        LocalDate day = today();
        BigDecimal todayCoin = BigDecimal.ZERO;
        for (CoinLog l : coinLogs) {
            if (l.userId == u.id && !l.agent && Instant.ofEpochMilli(l.created).atZone(ZONE).toLocalDate().equals(day)) {
                todayCoin = todayCoin.add(l.coin);
            }
        }
        BigDecimal redeemed = BigDecimal.ZERO;
        for (Exchange e : exchanges) if (e.userId == u.id) redeemed = redeemed.add(e.good.value.multiply(BigDecimal.valueOf(e.number)));
        Game g = games.get(u.gamekey);
        JsonObject o = obj(
                "game_id", g == null ? 0 : g.id,
                "name", u.name.isEmpty() ? mask(u.mobile) : u.name,
                "parent_id", u.parentId,
                "username", u.mobile,
                "image_url", "",
                "sex", "",
                "real_name", u.realName,
                "card_no", u.cardNo,
                "address", "",
                "realname_enable", u.realName.isEmpty() ? 0 : 1,
                "coin_agent", yuan(u.coinAgent),
                "coin_user", yuan(u.coin),
                "coin", yuan(u.coin),
                "coin_redeemed", yuan(redeemed),
                "freeze_coin", yuan(u.freezeCoin),
                "coin_today", yuan(todayCoin),
                "game_addiction_enable", 0,
                "game_addiction_time", "",
                "is_white", 0,
                "can_lottery", u.banned ? 0 : 1,
                "status", obj("text", u.banned ? "封禁" : "正常", "value", u.banned ? 0 : 1),
                "user_id", u.id,
                "user_id_show", u.id,
                "otherlevel", String.valueOf(level(u)),
                "raffle_open", 0,
                "raffle_num", drawsLeftCount(u),
                "raffle_num2", DAILY_DRAWS);
        if (token != null) o.add("token_data", obj("token", token));
        return o;
    }

    /** How deep the user's invite chain is (0 without an inviter). */
    private int level(User u) {
        int n = 0;
        for (User p = users.get(u.parentId); p != null && n < 10; p = users.get(p.parentId)) n++;
        return n;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private Object[] sendSms(JsonObject b) {
        String mobile = str(b, "mobile");
        String event = str(b, "event");
        if (!mobile.matches("1\\d{10}")) throw new Refused(400, "手机号格式错误");
        if (!List.of("mobilelogin", "verificationLogin", "resetpwd", "mobilebind").contains(event)) {
            throw new Refused(400, "事件错误");
        }
        Sms last = sms.get(mobile + "/" + event);
        if (last != null && now() - last.sent < SMS_INTERVAL) throw new Refused(400, "发送频繁，请稍后再试");
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.sent = now();
        sms.put(mobile + "/" + event, s);
        inbox.put(mobile, s.code);
        return ok("发送成功", null);
    }

    /** Checks and uses up the code sent to the mobile for the event. */
    private void useCode(String mobile, String event, String code) {
        Sms s = sms.get(mobile + "/" + event);
        if (s == null || now() - s.sent > SMS_TTL || !s.code.equals(code)) throw new Refused(400, "验证码错误");
        sms.remove(mobile + "/" + event);
    }

    private Object[] passwordLogin(JsonObject b) {
        User u = byMobile(str(b, "mobile"));
        if (u == null) throw new Refused(400, "账号不存在");
        if (u.password.isEmpty() || !u.password.equals(str(b, "password"))) throw new Refused(400, "密码错误");
        String token = login(u, str(b, "device_id"));
        return ok("登录成功", userInfo(u, token));
    }

    /** Register or log in with an SMS code; a password, when sent, becomes the account's. */
    private Object[] codeLogin(JsonObject b, String event) {
        String mobile = str(b, "mobile");
        useCode(mobile, event, str(b, "code"));
        User u = byMobile(mobile);
        boolean created = u == null;
        if (created) {
            u = newUser(str(b, "gamekey"), b.has("parent_id") ? b.get("parent_id").getAsLong() : 0);
            u.mobile = mobile;
        }
        if (!str(b, "password").isEmpty()) u.password = str(b, "password");
        String token = login(u, str(b, "device_id"));
        return ok(created ? "注册成功" : "登录成功", userInfo(u, token));
    }

    /** WeChat login: the game's WeChat app trades the authorisation code at WeChat for the user's openid. */
    private Object[] wxLogin(JsonObject b) {
        Game g = game(str(b, "gamekey"));
        String openid = g.wxAppId.isEmpty() ? null : weChatOpenid(g, str(b, "code"));
        if (openid == null) throw new Refused(400, "微信授权失败");
        User u = null;
        for (User x : users.values()) if (openid.equals(x.openid)) u = x;
        if (u == null) {
            long parent = 0;
            try {
                parent = Long.parseLong(str(b, "userId"));
            } catch (NumberFormatException ignored) {
                // no inviter
            }
            u = newUser(str(b, "gamekey"), parent);
            u.openid = openid;
            u.name = "微信用户" + u.id;
        }
        String token = login(u, str(b, "device_id"));
        return ok("登录成功", userInfo(u, token));
    }

    /** The openid WeChat's web API (the stand-in) answers for the code, or null when it refuses the code. */
    private static String weChatOpenid(Game g, String code) {
        String url = WeChatServer.start() + "sns/oauth2/access_token?appid=" + g.wxAppId + "&secret=" + g.wxSecret
                + "&code=" + java.net.URLEncoder.encode(code, StandardCharsets.UTF_8) + "&grant_type=authorization_code";
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return o.has("openid") ? o.get("openid").getAsString() : null;
        } catch (IOException e) {
            return null;
        }
    }

    private Object[] resetPassword(JsonObject b) {
        String mobile = str(b, "mobile");
        User u = byMobile(mobile);
        if (u == null) throw new Refused(400, "账号不存在");
        if (str(b, "password").isEmpty()) throw new Refused(400, "请输入新密码");
        useCode(mobile, "resetpwd", str(b, "code"));
        u.password = str(b, "password");
        return ok("重置密码成功", null);
    }

    private Object[] bindMobile(User u, JsonObject b) {
        String mobile = str(b, "mobile");
        User other = byMobile(mobile);
        if (other != null && other != u) throw new Refused(400, "该手机号已绑定其他账号");
        useCode(mobile, "mobilebind", str(b, "code"));
        u.mobile = mobile;
        return ok("绑定成功", userInfo(u, null));
    }

    private Object[] realName(User u, JsonObject b) {
        String name = str(b, "real_name").trim();
        String card = str(b, "card_no").trim().toUpperCase();
        if (!u.realName.isEmpty()) throw new Refused(400, "已实名认证");
        if (name.isEmpty()) throw new Refused(400, "请输入真实姓名");
        if (!validIdCard(card)) throw new Refused(400, "身份证号码格式错误");
        u.realName = name;
        u.cardNo = card;
        return ok("实名认证成功", null);
    }

    /** An 18-character resident id: 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // ------------------------------------------------------------------------------------ risk

    /** Risky (mark_code 1) when the account is banned or the device serves too many accounts. */
    private Object[] risk(User u, Request r) {
        String device = r.params.getOrDefault("token", "");
        if (!device.isEmpty()) deviceUsers.computeIfAbsent(device, k -> new HashSet<>()).add(u.id);
        boolean risky = u.banned || device.isEmpty()
                || deviceUsers.getOrDefault(device, Set.of()).size() > MAX_ACCOUNTS_PER_DEVICE;
        return ok("获取成功", obj("mark_code", risky ? 1 : 0));
    }

    private Object[] ban(String userId) {
        User u;
        try {
            u = users.get(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) throw new Refused(400, "用户不存在");
        u.banned = true;
        long id = u.id;
        tokens.values().removeIf(t -> t.userId == id);
        return ok("封号成功", null);
    }

    // ----------------------------------------------------------------------------- games, update

    private Game game(String key) {
        Game g = games.get(key);
        if (g == null) throw new Refused(400, "游戏不存在");
        return g;
    }

    private JsonObject gameInfo(Game g) {
        int registered = 0;
        for (User u : users.values()) if (u.gamekey.equals(g.key)) registered++;
        JsonArray prizes = new JsonArray();
        for (int i = 0; i < PRIZES.length; i++) {
            prizes.add(obj("rewardIcon", PRIZES[i].endsWith("元") ? "icon_wheel_coin" : "icon_wheel_smile", "rewardName", PRIZES[i], "rewardKey", String.valueOf(i + 1)));
        }
        String apk = "http://127.0.0.1:" + http.getAddress().getPort() + "/download/" + g.key + ".apk";
        JsonObject info = obj("id", g.id, "name", g.name, "game_key", g.key, "game_icon", "",
                "game_hf_bg", "", "down_url", apk, "down_load", apk, "reg_num_total", registered,
                "score", 5, "create_time", TIME.format(Instant.ofEpochMilli(g.created)),
                "wx_appid", g.wxAppId, "wx_secert", g.wxSecret,
                "ad_status", 1, "game_ad_app_id", "a" + g.id, "game_app_name", "k" + g.id,
                "ad_incentive_video_status", 1, "ad_incentive_video_code_id", "b" + g.id + "01",
                "ad_open_screen_video_status", 1, "ad_open_screen_video_code_id", "b" + g.id + "02",
                "ad_plaque_status", 1, "ad_plaque_code_id", "b" + g.id + "03",
                "ad_banner_status", 1, "ad_banner_code_id", "b" + g.id + "04",
                "ad_full_screen_video_status", 1, "ad_full_screen_video_code_id", "b" + g.id + "05",
                "ad_plaque_status_duanju", 1, "ad_plaque_code_id_duanju", "b" + g.id + "06",
                "gonggao", "欢迎来到" + g.name, "tixian_wx", 1, "tixianrule", "每日可提现一次",
                "tixian_price", "1,5,10", "tixian_coin", "1,5,10", "raffle_cont", prizes.toString(),
                "percent_sf_jlc", "80", "duanju_lock", 3, "duanju_look", 3,
                "star_countdown", 8, "over_countdown", 15, "star_countdown2", 8, "over_countdown2", 15);
        for (String name : g.settings.keySet()) info.add(name, g.settings.get(name));
        return info;
    }

    private JsonArray gameList(String except) {
        JsonArray list = new JsonArray();
        for (Game g : games.values()) if (!g.key.equals(except)) list.add(gameInfo(g));
        return list;
    }

    private Object[] version(Request r) {
        Game g = game(r.param("gamekey"));
        byte[] apk = apk(g.key + ".apk");
        return ok("获取成功", obj("down_url", "http://" + r.host + "/download/" + g.key + ".apk",
                "version_code", g.versionCode, "version_name", g.versionName, "is_force_update", g.forceUpdate,
                "size", apk.length, "md5", md5(apk), "update_log", g.updateLog));
    }

    /** A game's page (its game_url unless set otherwise): a plain page naming the game. */
    private byte[] gamePage(String file) {
        Game g = games.get(file.replaceFirst("\\.html$", ""));
        if (g == null) throw new Refused(404, "游戏不存在");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + g.name + "</title></head><body><h1>"
                + g.name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The package of a game's latest version (its bytes name the game and the version). */
    private byte[] apk(String file) {
        Game g = games.get(file.replaceFirst("\\.apk$", ""));
        if (g == null) throw new Refused(404, "文件不存在");
        return ("PK" + g.key + ":" + g.versionName + ":" + g.versionCode).getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject ipLocation(Map<String, String> q) {
        String ip = q.getOrDefault("query", "");
        if (!"6006".equals(q.get("resource_id")) || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return obj("status", "1", "data", new JsonArray());
        }
        String[] p = ip.split("\\.");
        int a = Integer.parseInt(p[0]);
        int b = Integer.parseInt(p[1]);
        String where = a == 127 ? "本机地址" : (a == 10 || (a == 192 && b == 168) || (a == 172 && b >= 16 && b < 32)) ? "局域网" : "公网地址 " + a + "." + b + ".0.0/16";
        JsonArray data = new JsonArray();
        data.add(obj("origip", ip, "origipquery", ip, "location", where));
        return obj("status", "0", "data", data);
    }

    // ------------------------------------------------------------------- goods, addresses, records

    private JsonArray goodList() {
        JsonArray list = new JsonArray();
        for (Good g : goods.values()) list.add(goodJson(g));
        return list;
    }

    private Good good(String id) {
        try {
            Good g = goods.get(Integer.parseInt(id));
            if (g != null) return g;
        } catch (NumberFormatException ignored) {
            // falls through
        }
        throw new Refused(400, "商品不存在");
    }

    static JsonObject goodJson(Good g) {
        return obj("id", g.id, "name", g.name, "image_url", "", "exchange_value", g.value.doubleValue());
    }

    private Object[] addAddress(User u, JsonObject b) {
        boolean account = b.has("type") && b.get("type").getAsInt() == 1;
        if (account ? str(b, "account").isEmpty() || str(b, "type_no").isEmpty()
                : str(b, "receive_name").isEmpty() || str(b, "receive_address").isEmpty()) {
            throw new Refused(400, "请填写完整信息");
        }
        if (!account && !str(b, "receive_tel").matches("1\\d{10}") && !str(b, "receive_tel").contains("@")) {
            throw new Refused(400, "手机号格式错误");
        }
        // A non-zero city_id names the user's address this one replaces (an edit).
        String edited = str(b, "city_id");
        Address a = null;
        if (!edited.isEmpty() && !edited.equals("0")) {
            for (Address x : addresses) if (String.valueOf(x.id).equals(edited) && x.userId == u.id) a = x;
            if (a == null) throw new Refused(400, "地址不存在");
        }
        if (b.has("default_status") && b.get("default_status").getAsInt() == 1) {
            for (Address x : addresses) if (x.userId == u.id) x.fields.addProperty("default_status", 0);
        }
        if (a == null) {
            a = new Address();
            a.id = ids.incrementAndGet();
            a.userId = u.id;
            addresses.add(a);
        }
        a.fields = b.deepCopy();
        return ok("添加成功", obj("id", String.valueOf(a.id)));
    }

    private JsonArray addressList(User u) {
        JsonArray list = new JsonArray();
        for (Address a : addresses) {
            if (a.userId != u.id) continue;
            boolean account = a.fields.has("type") && a.fields.get("type").getAsInt() == 1;
            list.add(obj("id", String.valueOf(a.id),
                    "receive_name", str(a.fields, account ? "account" : "receive_name"),
                    "receive_tel", str(a.fields, account ? "type_no" : "receive_tel"),
                    "receive_address", str(a.fields, account ? "address" : "receive_address"),
                    "default_status", a.fields.has("default_status") ? a.fields.get("default_status").getAsInt() : 0));
        }
        return list;
    }

    private JsonArray regions(User u) {
        JsonArray list = new JsonArray();
        for (Address a : addresses) {
            if (a.userId == u.id) list.add(obj("province_id", str(a.fields, "province_id"), "city_id", str(a.fields, "city_id")));
        }
        return list;
    }

    private Object[] exchange(User u, JsonObject b) {
        Good g = good(str(b, "exchange_good_id"));
        int number = b.has("receive_number") ? Math.max(1, b.get("receive_number").getAsInt()) : 1;
        long addressId;
        try {
            addressId = Long.parseLong(str(b, "user_address_id"));
        } catch (NumberFormatException e) {
            addressId = -1;
        }
        Address address = null;
        for (Address a : addresses) if (a.id == addressId && a.userId == u.id) address = a;
        if (address == null) throw new Refused(400, "请先绑定收款账号");
        BigDecimal cost = g.value.multiply(BigDecimal.valueOf(number));
        if (u.coin.compareTo(cost) < 0) throw new Refused(400, "金币不足");
        u.coin = u.coin.subtract(cost);
        u.freezeCoin = u.freezeCoin.add(cost);
        Exchange e = new Exchange();
        e.id = ids.incrementAndGet();
        e.userId = u.id;
        e.good = g;
        e.addressId = addressId;
        e.number = number;
        e.type = b.has("exchange_type") ? b.get("exchange_type").getAsInt() : 1;
        e.created = now();
        exchanges.add(e);
        return ok("兑换成功", null);
    }

    private JsonArray records(User u, String size) {
        int limit = Integer.MAX_VALUE;
        try {
            limit = Integer.parseInt(size);
        } catch (NumberFormatException ignored) {
            // all of them
        }
        JsonArray list = new JsonArray();
        for (int i = exchanges.size() - 1; i >= 0 && list.size() < limit; i--) {
            Exchange e = exchanges.get(i);
            if (e.userId != u.id) continue;
            JsonObject address = null;
            for (Address a : addresses) if (a.id == e.addressId) address = a.fields;
            String time = TIME.format(Instant.ofEpochMilli(e.created));
            list.add(obj("id", String.valueOf(e.id), "userId", String.valueOf(u.id), "exchange_good_id", e.good.id,
                    "exchange_value", e.good.value.doubleValue(), "user_address_id", String.valueOf(e.addressId),
                    "receive_name", address == null ? "" : str(address, "receive_name"),
                    "receive_address", address == null ? "" : str(address, "receive_address"),
                    "receive_tel", address == null ? "" : str(address, "receive_tel"),
                    "delivery_name", "", "delivery_no", "", "status", e.status, "receive_number", e.number,
                    "remark", e.good.name, "create_time", time, "update_time", time,
                    "good", obj("id", e.good.id, "name", e.good.name, "image_url", "")));
        }
        return list;
    }

    private List<JsonObject> withdrawals(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = exchanges.size() - 1; i >= 0; i--) {
            Exchange e = exchanges.get(i);
            if (e.userId != u.id) continue;
            list.add(obj("status", e.status, "create_time", TIME.format(Instant.ofEpochMilli(e.created)),
                    "remark", e.good.name, "exchange_price", e.good.value.multiply(BigDecimal.valueOf(e.number)).doubleValue()));
        }
        return list;
    }

    /** What the user's exchanges have paid out (status 1). */
    private String released(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Exchange e : exchanges) {
            if (e.userId == u.id && e.status == 1) sum = sum.add(e.good.value.multiply(BigDecimal.valueOf(e.number)));
        }
        return yuan(sum);
    }

    // ------------------------------------------------------------------------------- coins, team

    private void credit(User u, BigDecimal amount, String remark) {
        if (amount.signum() <= 0) return;
        u.coin = u.coin.add(amount);
        log(u, false, remark, amount);
        User parent = users.get(u.parentId);
        if (parent != null) {
            BigDecimal share = amount.multiply(new BigDecimal("0.10")).setScale(4, RoundingMode.HALF_UP);
            parent.coinAgent = parent.coinAgent.add(share);
            log(parent, true, "直推好友" + u.id + "收益", share);
            User grand = users.get(parent.parentId);
            if (grand != null) {
                BigDecimal indirect = amount.multiply(new BigDecimal("0.05")).setScale(4, RoundingMode.HALF_UP);
                grand.coinAgent = grand.coinAgent.add(indirect);
                log(grand, true, "间推好友" + u.id + "收益", indirect);
            }
        }
    }

    private void log(User u, boolean agent, String remark, BigDecimal coin) {
        CoinLog l = new CoinLog();
        l.userId = u.id;
        l.agent = agent;
        l.remark = remark;
        l.coin = coin;
        l.created = now();
        coinLogs.add(l);
    }

    private List<JsonObject> logs(User u, boolean agent) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = coinLogs.size() - 1; i >= 0; i--) {
            CoinLog l = coinLogs.get(i);
            if (l.userId == u.id && l.agent == agent) {
                list.add(obj("remark", l.remark, "create_time", TIME.format(Instant.ofEpochMilli(l.created)), "coin", l.coin.doubleValue()));
            }
        }
        return list;
    }

    /** Page pageIndex (from 1) of pageSize rows. */
    static JsonArray page(List<JsonObject> rows, Request r) {
        int index = Math.max(1, Integer.parseInt(r.params.getOrDefault("pageIndex", "1")));
        int size = Math.max(1, Integer.parseInt(r.params.getOrDefault("pageSize", "20")));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) out.add(rows.get(i));
        return out;
    }

    private JsonObject distribution(User u) {
        LocalDate day = today();
        BigDecimal today = BigDecimal.ZERO, yesterday = BigDecimal.ZERO, all = BigDecimal.ZERO;
        for (CoinLog l : coinLogs) {
            if (l.userId != u.id || !l.agent) continue;
            LocalDate d = Instant.ofEpochMilli(l.created).atZone(ZONE).toLocalDate();
            all = all.add(l.coin);
            if (d.equals(day)) today = today.add(l.coin);
            if (d.equals(day.minusDays(1))) yesterday = yesterday.add(l.coin);
        }
        return obj("coin", yuan(u.coinAgent), "coin_today", yuan(today), "coin_yesterday", yuan(yesterday), "coin_all", yuan(all));
    }

    private JsonObject inviteIncome(User u) {
        BigDecimal all = BigDecimal.ZERO;
        for (CoinLog l : coinLogs) if (l.userId == u.id && l.agent) all = all.add(l.coin);
        return obj("count", children(u).size(), "coin", yuan(all));
    }

    private List<User> children(User u) {
        List<User> list = new ArrayList<>();
        for (User x : users.values()) if (x.parentId == u.id) list.add(x);
        return list;
    }

    private JsonArray referrers(User u) {
        JsonArray list = new JsonArray();
        for (User c : children(u)) list.add(obj("username", mask(c.mobile), "create_time", TIME.format(Instant.ofEpochMilli(c.created))));
        return list;
    }

    private BigDecimal withdrawn(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Exchange e : exchanges) if (e.userId == u.id) sum = sum.add(e.good.value.multiply(BigDecimal.valueOf(e.number)));
        return sum;
    }

    private JsonObject team(User u) {
        JsonArray direct = new JsonArray(), indirect = new JsonArray();
        int today = 0;
        BigDecimal teamWithdrawn = BigDecimal.ZERO;
        for (User c : children(u)) {
            direct.add(member(c));
            teamWithdrawn = teamWithdrawn.add(withdrawn(c));
            if (Instant.ofEpochMilli(c.created).atZone(ZONE).toLocalDate().equals(today())) today++;
            for (User g : children(c)) {
                indirect.add(member(g));
                teamWithdrawn = teamWithdrawn.add(withdrawn(g));
                if (Instant.ofEpochMilli(g.created).atZone(ZONE).toLocalDate().equals(today())) today++;
            }
        }
        return obj("zhi_users", direct, "jian_users", indirect, "num_team", direct.size() + indirect.size(),
                "num_team_today", today, "tixian_team", yuan(teamWithdrawn));
    }

    private JsonObject member(User c) {
        return obj("is_wx", c.openid == null ? 0 : 1, "image_url", "", "name", c.name.isEmpty() ? mask(c.mobile) : c.name,
                "user_id_show", c.id, "create_time", TIME.format(Instant.ofEpochMilli(c.created)),
                "num_zhi", children(c).size(), "tixian", yuan(withdrawn(c)));
    }

    // --------------------------------------------------------------------------------- lottery

    private int drawsLeftCount(User u) {
        return today().equals(u.drawDay) ? Math.max(0, DAILY_DRAWS - u.drawsToday) : DAILY_DRAWS;
    }

    private JsonObject drawsLeft(User u) {
        return obj("available_num", drawsLeftCount(u));
    }

    /** A draw: refused for a banned account, when today's draws are used up or before the countdown. */
    private Object[] draw(User u, boolean selfRunAds) {
        if (u.banned) throw new Refused(403, "账号异常，无法抽奖");
        if (drawsLeftCount(u) == 0) throw new Refused(400, "今日抽奖次数已用完");
        if (now() < u.nextDraw) throw new Refused(400, "抽奖冷却中，请稍后再试");
        if (!today().equals(u.drawDay)) {
            u.drawDay = today();
            u.drawsToday = 0;
        }
        u.drawsToday++;
        int key = random.nextInt(8);
        int code = 100000 + random.nextInt(900000);
        JsonObject bean = obj("lottery_key", String.valueOf(key + 1), "lottery_name", PRIZES[key],
                "lottery_code", code, "ad_network_platform_name", selfRunAds && u.drawsToday % 3 == 0 ? "ziying" : "");
        if (selfRunAds && u.drawsToday % 3 == 0) {
            bean.add("adver", obj("play_url", "http://127.0.0.1/ad/" + code + ".mp4", "click_url", "http://127.0.0.1/ad/" + code,
                    "tip", "看完视频领取奖励", "ad_network_rit_id", "ziying", "request_id", "zy" + code,
                    "req_bidding_type", 0, "pre_ecpm", 350.0, "trans_id", "zy" + code));
        }
        u.pendingDraws.put(code, bean);
        return ok("点击成功", bean);
    }

    /** The reward of one watched ad: eCPM (fen per thousand views, ×100 as sent) ×80% for one view, in yuan. */
    static BigDecimal adPrice(double preEcpm) {
        return money(preEcpm / 100.0 / 1000.0 * 0.8);
    }

    private void unique(String... ids) {
        for (String id : ids) {
            if (id != null && !id.isEmpty() && !usedTransactions.add(id)) throw new Refused(400, "重复提交");
        }
    }

    /** Reports of watched reward ads: each a pending draw or a reward-pool claim (coin), paid once per transaction. */
    private Object[] reward(User u, List<JsonObject> reports) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject b : reports) {
            int code = b.has("lottery_code") ? b.get("lottery_code").getAsInt() : 0;
            if (code != 0 && !u.pendingDraws.containsKey(code)) throw new Refused(400, "抽奖记录不存在");
            unique(str(b, "trans_id"), str(b, "unistr"));
            u.pendingDraws.remove(code);
            double coin = b.has("coin") ? b.get("coin").getAsDouble() : 0;
            total = total.add(coin > 0 ? money(coin) : adPrice(b.has("pre_ecpm") ? b.get("pre_ecpm").getAsDouble() : 0));
        }
        credit(u, total, "观看视频奖励");
        return ok("领取成功", obj("price", total.doubleValue(), "available_num", drawsLeftCount(u), "is_look", 1, "game_addiction_enable", 0));
    }

    /** Draws that could not show an ad: used up without a reward. */
    private Object[] drawFailed(User u, List<JsonObject> reports) {
        for (JsonObject b : reports) {
            if (b.has("lottery_code")) u.pendingDraws.remove(b.get("lottery_code").getAsInt());
        }
        return ok("记录成功", obj("price", 0.0, "available_num", drawsLeftCount(u), "is_look", 0, "game_addiction_enable", 0));
    }

    private Object[] liftReward(User u, JsonObject b) {
        unique(str(b, "transId"), str(b, "unistr"));
        BigDecimal price = adPrice(b.has("ecpm") ? b.get("ecpm").getAsDouble() : 0);
        credit(u, price, "红包奖励");
        return ok("领取成功", obj("price", price.doubleValue(), "available_num", drawsLeftCount(u), "is_look", 1, "game_addiction_enable", 0));
    }

    private JsonArray winners() {
        JsonArray list = new JsonArray();
        for (int i = coinLogs.size() - 1; i >= 0 && list.size() < 20; i--) {
            CoinLog l = coinLogs.get(i);
            if (l.agent) continue;
            list.add(obj("username", mask(users.get(l.userId).mobile), "price", l.coin.doubleValue(),
                    "create_time", TIME.format(Instant.ofEpochMilli(l.created))));
        }
        return list;
    }

    // ---------------------------------------------------------------------------- sign-in, online

    private JsonObject signInfo(User u) {
        LocalDate day = today();
        boolean signedToday = day.equals(u.signDay);
        int streak = signedToday || day.minusDays(1).equals(u.signDay) ? u.signDays : 0;
        String[] rewards = SIGN_REWARDS.split(",");
        return obj("qd_day", rewards.length, "qd_price", rewards[signedToday ? Math.max(0, streak - 1) : streak % rewards.length],
                "qd_txt", SIGN_REWARDS, "user_qd_day", streak, "user_qd_today", signedToday ? 1 : 0);
    }

    /** Signs in for today: the streak goes on from yesterday (back to day 1 after day 7); the reward is that day's coins. */
    private Object[] signIn(User u) {
        LocalDate day = today();
        if (day.equals(u.signDay)) throw new Refused(400, "今日已签到");
        String[] rewards = SIGN_REWARDS.split(",");
        u.signDays = day.minusDays(1).equals(u.signDay) ? u.signDays % rewards.length + 1 : 1;
        u.signDay = day;
        int coins = Integer.parseInt(rewards[u.signDays - 1]);
        credit(u, BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(1000)), "签到奖励");
        return ok("签到成功", coins);
    }

    private Object[] online(User u, JsonObject b) {
        long seconds;
        try {
            seconds = Long.parseLong(str(b, "times"));
        } catch (NumberFormatException e) {
            throw new Refused(400, "参数错误");
        }
        if (seconds < 0) throw new Refused(400, "参数错误");
        u.onlineSeconds.merge(today(), seconds, Long::sum);
        return ok("记录成功", null);
    }

    private JsonArray onlineList(User u) {
        JsonArray list = new JsonArray();
        int id = 0;
        for (Map.Entry<LocalDate, Long> e : u.onlineSeconds.entrySet()) {
            list.add(obj("id", ++id, "user_id", u.id, "date", e.getKey().toString(), "times", e.getValue()));
        }
        return list;
    }

    private JsonObject gameTime(User u) {
        long total = 0;
        for (long s : u.onlineSeconds.values()) total += s;
        return obj("user_id", u.id, "game_key", u.gamekey, "times_today", u.onlineSeconds.getOrDefault(today(), 0L),
                "times_total", total, "coin", yuan(u.coin));
    }
}
