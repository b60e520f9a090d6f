// Stand-in for the Douyin store's product API (not available): a small working server on 127.0.0.1
// that keeps a product catalogue in memory, pages it for product/search and makes the share links of
// a product for product/link, checking each request's signature as RequestSigner makes it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.AppServer.Refused;

import static server.AppServer.number;
import static server.AppServer.obj;
import static server.AppServer.str;

/**
 * POST product/search and product/link take {app_id, timestamp (s), sign, req_id, data}, data the
 * JSON text of the call's fields; sign must be the MD5 hex of
 * "app_id=…&data=…&req_id=…&timestamp=…" + the signing key. Answers {code, msg, data}: 200 success,
 * 400 malformed, 401 bad signature, 404 unknown product.
 * - search: {page (from 1), page_size (1..100)} → {products: [{detail_url, ext, cover, title, price,
 *   coupon_price, sales}], total, has_more}; prices in fen, coupon_price 0 = none.
 * - link: {detail_url, ext, share_type: [...]} → per type asked, 1: dy_password (the text to paste
 *   into Douyin), 3: deep_link.
 * GET cover/<id>.png is the product's cover.
 */
public final class DouyinStoreServer {

    /** The signing key RequestSigner signs with. */
    static final String SIGN_KEY = "YOUR_SIGN_SECRET";

    private static DouyinStoreServer shared;

    private final HttpServer http;
    private final List<Product> products = new ArrayList<>();
    private int nextId = 1001;

    static final class Product {
        int id, price, couponPrice, sales;
        String title, detailUrl, ext;
    }

    /** Starts the shared server on a free port once per JVM; returns the base URL (shiguang.douyinstore.url). */
    public static synchronized String start() {
        if (shared == null) {
            try {
                shared = new DouyinStoreServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared.baseUrl();
    }

    /** Adds a product to the catalogue (prices in fen, couponPrice 0 for none); returns its detail_url. */
    public static String addProduct(String title, int price, int couponPrice, int sales) {
        start();
        synchronized (shared) {
            return shared.add(title, price, couponPrice, sales).detailUrl;
        }
    }

    private DouyinStoreServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        add("时光保温杯 500ml", 5990, 3990, 128000);
        add("便携折叠收纳箱", 2990, 0, 56000);
        add("纯棉短袖T恤", 4900, 2900, 310000);
        add("无线蓝牙耳机", 12900, 9900, 87000);
        http.createContext("/", this::handle);
        http.start();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private Product add(String title, int price, int couponPrice, int sales) {
        Product p = new Product();
        p.id = nextId++;
        p.title = title;
        p.price = price;
        p.couponPrice = couponPrice;
        p.sales = sales;
        p.detailUrl = baseUrl() + "item/" + p.id;
        p.ext = "ext_" + md5(p.id + "|" + title).substring(0, 16);
        products.add(p);
        return p;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            Product cover = null;
            for (Product p : products) if (path.equals("/cover/" + p.id + ".png")) cover = p;
            if (cover != null) {
                out = png(md5(cover.title).hashCode());
                type = "image/png";
            } else if ("POST".equals(ex.getRequestMethod()) && (path.equals("/product/search") || path.equals("/product/link"))) {
                JsonObject envelope;
                try {
                    JsonObject data = verify(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    envelope = obj("code", 200, "msg", "success", "data", path.endsWith("search") ? search(data) : link(data));
                } catch (Refused r) {
                    envelope = obj("code", r.code, "msg", r.getMessage(), "data", null);
                } catch (RuntimeException e) {
                    envelope = obj("code", 400, "msg", "参数错误", "data", null);
                }
                out = envelope.toString().getBytes(StandardCharsets.UTF_8);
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

    /** Reads the signed request; checks its signature; returns its data fields. */
    private static JsonObject verify(String body) {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        JsonElement d = req.get("data");
        String data = d == null || d.isJsonNull() ? "" : d.isJsonPrimitive() ? d.getAsString() : d.toString();
        String expected = md5("app_id=" + str(req, "app_id") + "&data=" + data + "&req_id="
                + str(req, "req_id") + "&timestamp=" + number(str(req, "timestamp")) + SIGN_KEY);
        if (!expected.equalsIgnoreCase(str(req, "sign"))) throw new Refused(401, "签名错误");
        return JsonParser.parseString(data).getAsJsonObject();
    }

    private JsonObject search(JsonObject data) {
        int page = data.has("page") ? data.get("page").getAsInt() : 1;
        int size = data.has("page_size") ? data.get("page_size").getAsInt() : 20;
        if (page < 1 || size < 1 || size > 100) throw new Refused(400, "参数错误");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(products.size(), page * size); i++) {
            Product p = products.get(i);
            items.add(obj("detail_url", p.detailUrl, "ext", p.ext, "cover", baseUrl() + "cover/" + p.id + ".png",
                    "title", p.title, "price", p.price, "coupon_price", p.couponPrice, "sales", p.sales));
        }
        return obj("products", items, "total", products.size(), "has_more", page * size < products.size());
    }

    private JsonObject link(JsonObject data) {
        String detailUrl = str(data, "detail_url");
        String ext = str(data, "ext");
        Product product = null;
        for (Product p : products) if (p.detailUrl.equals(detailUrl)) product = p;
        if (product == null || !product.ext.equals(ext)) throw new Refused(404, "商品不存在");
        JsonArray types = data.has("share_type") ? data.getAsJsonArray("share_type") : new JsonArray();
        if (types.size() == 0) throw new Refused(400, "参数错误");
        String code = md5(detailUrl + "|" + ext).substring(0, 11);
        JsonObject answer = new JsonObject();
        for (JsonElement t : types) {
            switch (t.getAsInt()) {
                case 1:
                    answer.addProperty("dy_password", "￥" + code + "￥ 复制此条消息，打开抖音，查看【" + product.title + "】");
                    break;
                case 3:
                    answer.addProperty("deep_link", "aweme://ec/goods/detail?id=" + product.id + "&ext=" + ext + "&code=" + code);
                    break;
                default:
                    throw new Refused(400, "不支持的链接类型");
            }
        }
        return answer;
    }

    /** A small PNG of one solid colour (the low 24 bits of rgb). */
    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    static String md5(String s) {
        return AppServer.md5(s.getBytes(StandardCharsets.UTF_8));
    }
}
