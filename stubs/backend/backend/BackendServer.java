/*
 * Stand-in for the app's backend server (which can't be had here): a small in-memory HTTP server on
 * 127.0.0.1 that answers every "/api/..." path the app posts to (envelope {code, message, data}),
 * keeps the state between calls, serves uploaded and seeded pictures under /files/..., and offers the
 * workers' / platform's side under /stub/... and as Java methods for tests.
 * The SMS provider is part of it: each code is printed to this server's log (System.out).
 */
package backend;

import backend.Model.Bill;
import backend.Model.Feedback;
import backend.Model.Merchant;
import backend.Model.Order;
import backend.Model.OrderBee;
import backend.Model.Refused;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static backend.Model.map;

public final class BackendServer {
    private static BackendServer instance;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Object lock = new Object();
    private final HttpServer http;
    private final String baseUrl;
    private Api api;
    private Workers workers;

    private BackendServer(int port, boolean daemon) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        if (!daemon) {
            http.start();
            return;
        }
        // the dispatcher thread takes its daemon flag from the thread that starts it: in tests, don't keep the JVM alive
        Thread starter = new Thread(http::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once per JVM on a free port and sets the system property backend.host to its URL. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer(0, true);
            } catch (IOException e) {
                throw new IllegalStateException("backend server could not start", e);
            }
            System.setProperty("backend.host", instance.baseUrl);
            System.out.println("[backend] listening on " + instance.baseUrl);
        }
        return instance;
    }

    /** Standalone: java -cp <classes>:stubs/backend:gson.jar backend.BackendServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        synchronized (BackendServer.class) {
            instance = new BackendServer(port, false);
        }
        System.setProperty("backend.host", instance.baseUrl);
        System.out.println("[backend] listening on " + instance.baseUrl + "  (point the app at it with -Dbackend.host=" + instance.baseUrl + ")");
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Forgets everything and loads the seed again (tests that want a clean server). */
    public void reset() {
        synchronized (lock) {
            api = new Api();
            api.base = baseUrl;
            workers = new Workers(api);
        }
    }

    // ================================================================== read access for tests

    /** The SMS code last sent to this number (and not yet used), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (lock) {
            return api.smsCodes.get(mobile);
        }
    }

    /** The merchant registered with this number (live object: read it, don't change it), or null. */
    public Merchant merchantByMobile(String mobile) {
        synchronized (lock) {
            return api.byMobile(mobile);
        }
    }

    /** Every order, oldest first (live objects). */
    public List<Order> orders() {
        synchronized (lock) {
            return new ArrayList<>(api.orders.values());
        }
    }

    /** The orders of one merchant, newest first. */
    public List<Order> ordersOf(String mobile) {
        synchronized (lock) {
            Merchant m = api.byMobile(mobile);
            return m == null ? new ArrayList<Order>() : api.ordersOf(m);
        }
    }

    public Order order(String orderId) {
        synchronized (lock) {
            return api.orders.get(orderId);
        }
    }

    /** The bill entries of one merchant, oldest first. */
    public List<Bill> bills(String mobile) {
        synchronized (lock) {
            List<Bill> l = new ArrayList<>();
            Merchant m = api.byMobile(mobile);
            for (Bill b : api.bills) if (m != null && b.merchantId.equals(m.id)) l.add(b);
            return l;
        }
    }

    public List<Feedback> feedback() {
        synchronized (lock) {
            return new ArrayList<>(api.feedback);
        }
    }

    public Model.Bee bee(String beeId) {
        synchronized (lock) {
            return api.bees.get(beeId);
        }
    }

    // ================================================================== the workers' side

    /** A worker (bee001..bee006 in seed.json) takes a paid order; the answer is the order's details. */
    public Map<String, Object> grabOrder(String orderId, String beeId) {
        synchronized (lock) {
            return workers.grab(orderId, beeId);
        }
    }

    /** A worker drops a taken order before it starts. */
    public Map<String, Object> cancelGrab(String orderId, String beeId) {
        synchronized (lock) {
            return workers.cancel(orderId, beeId);
        }
    }

    /** time: "yyyy-MM-dd HH:mm", "HH:mm" or null (now). The first sign-in starts the order (processing). */
    public Map<String, Object> signIn(String orderId, String beeId, String time) {
        synchronized (lock) {
            return workers.signIn(orderId, beeId, time);
        }
    }

    /** Signing out on the last service day of every worker ends the order (be_confirmed). */
    public Map<String, Object> signOut(String orderId, String beeId, String time) {
        synchronized (lock) {
            return workers.signOut(orderId, beeId, time);
        }
    }

    /** Ends the service now: the order waits for the merchant's confirmation. */
    public Map<String, Object> finishOrder(String orderId) {
        synchronized (lock) {
            return workers.finish(orderId);
        }
    }

    // ================================================================== the platform's and Alipay's side

    /** Whether a shop's certification is approved at once when its last step is sent (default true). */
    public void setAutoReview(boolean auto) {
        synchronized (lock) {
            api.autoReview = auto;
        }
    }

    public Map<String, Object> reviewMerchant(String mobile, boolean pass) {
        synchronized (lock) {
            return workers.review(mobile, pass);
        }
    }

    /**
     * The platform's side, for tests that start after certification: the merchant with this number
     * (registered if new) has a certified, approved shop and a checked owner's ID.
     */
    public Merchant certifiedMerchant(String mobile, String shopName) {
        synchronized (lock) {
            Merchant m = api.byMobile(mobile);
            if (m == null) m = api.register(mobile);
            m.merchantName = shopName;
            m.principalName = "张三";
            m.nodeStatus = "COMPLETE";
            m.accountStatus = "2";
            m.isAuthentic = "1";
            m.realName = "张三";
            m.idNumber = "110101199003071234";
            return m;
        }
    }

    /** The platform's side: the merchant with this number becomes a branch whose head office holds this balance for it. */
    public Merchant branchOfHeadOffice(String mobile, String headOfficeAmount) {
        synchronized (lock) {
            Merchant m = api.byMobile(mobile);
            m.isHeadOffice = "0";
            m.headOfficeAmount = new java.math.BigDecimal(headOfficeAmount).setScale(2);
            return m;
        }
    }

    /** Publishes a newer app version; its APK is served by this server. forced: the update can't be skipped. */
    public String publishVersion(String versionCode, boolean forced, String prompt, byte[] apk) {
        synchronized (lock) {
            String rel = "apk/app-" + versionCode + ".apk";
            api.files.put(rel, apk == null ? new byte[0] : apk);
            api.publishedVersion = versionCode;
            api.publishedForced = forced;
            api.publishedPrompt = prompt == null ? "" : prompt;
            api.publishedUrl = api.url(rel);
            return api.publishedUrl;
        }
    }

    // ================================================================== HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, Object> answer;
            if (path.startsWith("/stub/")) {
                answer = stub(path, params(ex.getRequestURI().getRawQuery(), in));
            } else if (path.startsWith("/api/")) {
                JsonObject request;
                try {
                    String text = new String(in, StandardCharsets.UTF_8).trim();
                    JsonElement e = text.isEmpty() ? new JsonObject() : GSON.fromJson(text, JsonElement.class);
                    request = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (JsonParseException e) {
                    request = null;
                }
                synchronized (lock) {
                    answer = request == null ? Api.envelope("400", "请求格式错误", map()) : api.call(path, request);
                }
            } else {
                answer = Api.envelope("404", "Not found: " + path, map());
            }
            String code = String.valueOf(answer.get("code"));
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + code + ("200".equals(code) ? "" : " " + answer.get("message")));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Api.envelope("500", "服务器内部错误：" + e, map())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> stub(String path, Map<String, String> p) {
        try {
            Object data;
            synchronized (lock) {
                switch (path) {
                    case "/stub/worker/grab": data = workers.grab(p.get("orderId"), p.get("beeId")); break;
                    case "/stub/worker/cancel": data = workers.cancel(p.get("orderId"), p.get("beeId")); break;
                    case "/stub/worker/signIn": data = workers.signIn(p.get("orderId"), p.get("beeId"), p.get("time")); break;
                    case "/stub/worker/signOut": data = workers.signOut(p.get("orderId"), p.get("beeId"), p.get("time")); break;
                    case "/stub/worker/finish": data = workers.finish(p.get("orderId")); break;
                    case "/stub/worker/orders": data = overview(); break;
                    case "/stub/platform/review": data = workers.review(p.get("mobile"), !"0".equals(p.get("pass"))); break;
                    case "/stub/platform/version": data = map("apkUrl", publishVersion(p.get("versionCode"), "1".equals(p.get("forced")),
                            p.get("prompt"), ("placeholder APK " + p.get("versionCode")).getBytes(StandardCharsets.UTF_8))); break;
                    case "/stub/sms": data = map("mobile", p.get("mobile"), "smsCode", api.smsCodes.get(p.get("mobile"))); break;
                    default: return Api.envelope("404", "Not found: " + path, map());
                }
            }
            return Api.envelope("200", "ok", data);
        } catch (Refused e) {
            return Api.envelope(e.code, e.getMessage(), map());
        }
    }

    /** Orders (with their workers and sign-ins) and the workers, for a person moving orders with curl. */
    private Map<String, Object> overview() {
        List<Object> orders = new ArrayList<>(), bees = new ArrayList<>();
        for (Order o : api.orders.values()) {
            List<Object> taken = new ArrayList<>();
            for (OrderBee ob : o.bees)
                taken.add(map("beeId", ob.beeId, "nickname", api.bees.get(ob.beeId).nickname, "cancelled", ob.cancelled,
                        "confirmed", ob.confirmed, "signs", ob.signs));
            orders.add(map("orderId", o.id, "orderCode", o.code, "merchantMobile", api.merchants.get(o.merchantId).mobile,
                    "concreteStatus", o.status, "orderType", o.orderType, "serviceDateStr", Api.serviceDateStr(o),
                    "workTimeStr", o.workStartTime + "~" + o.workEndTime, "workTypeName", o.workTypeName,
                    "peopleCounts", o.peopleCounts, "gender", o.gender, "bees", taken));
        }
        for (Model.Bee b : api.bees.values())
            bees.add(map("beeId", b.beeId, "nickname", b.nickname, "gender", "1".equals(b.gender) ? "MALE" : "FEMALE", "age", b.age,
                    "isBeeCert", b.isBeeCert));
        return map("orders", orders, "bees", bees);
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] bytes;
        synchronized (lock) {
            bytes = api.files.get(rel);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + rel).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("gif") ? "image/gif"
                : ext.equals("webp") ? "image/webp" : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static Map<String, String> params(String rawQuery, byte[] body) {
        Map<String, String> p = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : GSON.fromJson(text, JsonObject.class).entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            } catch (JsonParseException ignored) {
            }
            text = "";
        }
        for (String part : ((rawQuery == null ? "" : rawQuery) + "&" + text).split("&")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            try {
                p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
