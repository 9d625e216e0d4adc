/*
 * Stand-in for the app's back end, written for this project (not the real service).
 * One in-memory HTTP server for both APIs the app talks to:
 *   main API (Api.kt)              under  /com/dreamface/tiantian/   (Config.url())
 *   generation API (SedanceApi.kt) under  /android/aligen/           (Config.specialUrl() = server root)
 * plus the legal pages (/pages/...), generated media (/media/..., /files/...) and two test-only
 * endpoints (nothing in the app calls them): POST /test/payOrder?orderId=..., that marks an order paid,
 * and POST /test/appInfo?appVersion=...&updatePolicy=..., that sets what aiapi/getApp answers.
 * Main API replies: {"code":200,"msg":"success","data":{...}|[...]}, failures {"code":<n>,"msg":...,"data":{}};
 * code 9973 (NetConfig.loginOutCode) for an unknown appUserToken.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {
    public static final String MAIN_PREFIX = "/com/dreamface/tiantian/";
    static final int LOGIN_OUT_CODE = 9973;
    private static final long DAY = 24L * 3600 * 1000;

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final GenerationApi generation;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong userIds = new AtomicLong(100000), orderIds = new AtomicLong(0);

    private final JsonObject app, shop;

    // state
    private final Map<String, User> users = new HashMap<>();          // userId -> user
    private final Map<String, String> sessions = new HashMap<>();     // appUserToken -> userId
    private final Map<String, String> visitorByDevice = new HashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final Map<String, String> userByOpenId = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // phone -> {code, expiresAt}
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> logs = new ArrayList<>();
    /** Served bytes by path: legal pages are generated per request, media once. */
    final Map<String, Blob> files = new ConcurrentHashMap<>();

    record Blob(byte[] bytes, String type) {}

    static final class User {
        String userId, appUserToken, phone, openId, nickName, deviceCode, channelId, plateformId;
        boolean visitor;
        String membershipLevel;          // null: never a VIP
        long vipEnd;                     // millis; ignored when permanent
        boolean permanent;
        int vipUseCount, freePoint, vipUsePoint;
        Map<String, Integer> freeCount = new LinkedHashMap<>();
    }

    static final class Order {
        String orderId, userId, productId, payType;
        boolean paid;
        long createdAt;
    }

    /** One parsed request: query, form, JSON or multipart fields, and uploaded files. */
    static final class Req {
        final HttpExchange ex;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json;

        Req(HttpExchange ex) { this.ex = ex; }

        String p(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }

        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v.trim(); }

        /** Base URL as the client reached this server, used for the URLs handed out. */
        String base() {
            String host = header("Host");
            if (host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            return "http://" + host;
        }
    }

    /** A refusal: becomes {code, msg} in the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private BackendServer(int port) throws IOException {
        app = loadJson("app.json");
        shop = loadJson("products.json");
        generation = new GenerationApi(this, loadJson("templates.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() { return http.getAddress().getPort(); }

    /** The feedback received (userInfo/feedback), oldest first. */
    public List<Map<String, Object>> feedback() { return feedback; }

    /** Base of the main API, to stand for Config.url(). */
    public String mainUrl() { return "http://127.0.0.1:" + port() + MAIN_PREFIX; }

    /** Base of the generation API, to stand for Config.specialUrl(). */
    public String specialUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Usage: BackendServer [port [dataDir]] — prints the two base URLs. */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) System.setProperty("stubs.server.data", args[1]);
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("MAIN_URL=" + s.mainUrl());
        System.out.println("SPECIAL_URL=" + s.specialUrl());
        System.out.flush();
    }

    // ---------------------------------------------------------------- data files

    /** data/NAME from -Dstubs.server.data, the classpath, ./stubs/server/data or ./data. */
    static JsonObject loadJson(String name) throws IOException {
        String dir = System.getProperty("stubs.server.data");
        if (dir != null && Files.exists(Paths.get(dir, name))) return parse(Files.newBufferedReader(Paths.get(dir, name)));
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("data/" + name);
        if (in != null) return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (Path p : new Path[] {Paths.get("stubs", "server", "data", name), Paths.get("data", name)}) {
            if (Files.exists(p)) return parse(Files.newBufferedReader(p, StandardCharsets.UTF_8));
        }
        throw new IOException("data file not found: " + name + " (set -Dstubs.server.data=<dir>)");
    }

    private static JsonObject parse(Reader r) throws IOException {
        try (r) { return JsonParser.parseReader(r).getAsJsonObject(); }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Req r;
            try {
                r = read(ex);
            } catch (ApiError e) {
                envelope(ex, () -> { throw e; }, path.startsWith(GenerationApi.PREFIX));
                return;
            }
            if (path.startsWith(MAIN_PREFIX)) {
                envelope(ex, () -> mainApi(path.substring(MAIN_PREFIX.length()), r), false);
            } else if (path.startsWith(GenerationApi.PREFIX)) {
                envelope(ex, () -> generation.handle(path.substring(GenerationApi.PREFIX.length()), r), true);
            } else if (path.equals("/test/payOrder")) {
                envelope(ex, () -> payOrder(r.p("orderId")), false);
            } else if (path.equals("/test/appInfo")) {
                envelope(ex, () -> setAppInfo(r), false);
            } else if (path.startsWith("/pages/")) {
                String html = page(path.substring(7).replaceAll("\\.html$", ""));
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Blob b = files.get(path);
                if (b == null && path.startsWith("/media/")) b = generation.media(path);
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, b.type(), "HEAD".equals(ex.getRequestMethod()) ? null : b.bytes(), b.bytes().length);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Body { JsonElement get(); }

    /**
     * Wraps a handler's result as {code, msg, data}. The generation API's StringResult declares
     * data as a String, so there data is sent as JSON text inside a string.
     */
    private void envelope(HttpExchange ex, Body body, boolean dataAsText) throws IOException {
        JsonObject o = new JsonObject();
        JsonElement data;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new ApiError(405, "请使用POST请求");
            data = body.get();
            o.addProperty("code", 200);
            o.addProperty("msg", "success");
        } catch (ApiError e) {
            o.addProperty("code", e.code);
            o.addProperty("msg", e.getMessage());
            data = dataAsText ? null : new JsonObject();
        }
        if (dataAsText) o.addProperty("data", data == null ? "" : gson.toJson(data));
        else o.add("data", data == null ? new JsonObject() : data);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        send(ex, status, type, body, body.length);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, int length) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, r.params);
        } else if (text.startsWith("{")) {
            try {
                r.json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    if (e.getValue().isJsonNull()) continue;
                    r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求格式错误");
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new ApiError(400, "缺少boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) r.files.put(name, content);
                else r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- main API

    private JsonElement mainApi(String path, Req r) {
        String appId = r.p("appId");
        if (!appId.isEmpty() && !appId.equals(app.get("appId").getAsString())) throw new ApiError(500, "应用不存在");
        synchronized (this) {
            switch (path) {
                case "init/visitors": return visitors(r);
                case "init/device": return log("device", r, null);
                case "userInfo/initVisitLog": return log("event", r, "eventType");
                case "app/userBehavior/initLog": return log("login", r, "behaviorType");
                case "promotionPlate/up": return log("promotion", r, "eventActionType");
                case "aiapi/getApp": return appInfo(r);
                case "rest/loginType": return app.get("loginTypes");
                case "rest/sendCode": return sendCode(r.p("phoneNumber"));
                case "rest/loginBySms": return smsLogin(r);
                case "rest/appWxLogin": return wxLogin(r);
                case "rest/OneClickLogin": return oneClickLogin(r);
                case "userInfo/getUserInfo": return userData(currentUser(r, false));
                case "userInfo/feedback": return feedback(r);
                case "product/list": return products(r.p("productType"));
                case "product/productPayMethod": return shop.get("payMethods");
                case "rest/initOrder": return initOrder(r);
                case "rest/checkOrder": return checkOrder(r);
                case "userInfo/decrVipUsePoint": return decrPoint(r, true);
                case "userInfo/decrOrdinaryFreePoint": return decrPoint(r, false);
                case "userInfo/decrOrdinaryFreeCount": return decrFreeCount(r);
                default: throw new ApiError(404, "接口不存在: " + path);
            }
        }
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    private User newUser(Req r, boolean visitor) {
        User u = new User();
        u.userId = String.valueOf(userIds.incrementAndGet());
        u.visitor = visitor;
        u.deviceCode = r.p("deviceCode");
        u.channelId = r.p("channelId");
        u.plateformId = r.p("plateformId");
        JsonObject fresh = app.getAsJsonObject("newUser");
        u.freePoint = fresh.get("freePoint").getAsInt();
        u.vipUsePoint = fresh.get("vipUsePoint").getAsInt();
        u.vipUseCount = fresh.get("vipUseCount").getAsInt();
        for (Map.Entry<String, JsonElement> e : fresh.getAsJsonObject("freeCount").entrySet()) u.freeCount.put(e.getKey(), e.getValue().getAsInt());
        users.put(u.userId, u);
        return u;
    }

    /**
     * The caller: by appUserToken header (unknown token -> 9973), else by the public userId field,
     * else the visitor of the deviceCode. With loggedIn, only a signed-in (non-visitor) session counts.
     */
    private User currentUser(Req r, boolean loggedIn) {
        String t = r.header("appUserToken");
        User u = null;
        if (!t.isEmpty()) {
            String id = sessions.get(t);
            if (id == null || !users.containsKey(id)) throw new ApiError(LOGIN_OUT_CODE, "登录已失效，请重新登录");
            u = users.get(id);
        } else if (!loggedIn) {
            u = users.get(r.p("userId"));
            if (u == null && !r.p("deviceCode").isEmpty()) u = users.get(visitorByDevice.get(r.p("deviceCode")));
        }
        if (u == null || (loggedIn && u.visitor)) throw new ApiError(401, loggedIn ? "请先登录" : "用户不存在");
        return u;
    }

    private JsonElement visitors(Req r) {
        String device = r.p("deviceCode");
        if (device.isEmpty()) throw new ApiError(500, "设备号不能为空");
        User u = users.get(visitorByDevice.get(device));
        if (u == null) {
            u = newUser(r, true);
            u.nickName = "游客" + u.userId;
            u.appUserToken = token();
            sessions.put(u.appUserToken, u.userId);
            visitorByDevice.put(device, u.userId);
        }
        return userInfo(u);
    }

    private JsonElement log(String kind, Req r, String required) {
        if (required != null && r.p(required).isEmpty()) throw new ApiError(500, required + "不能为空");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", logs.size() + 1);
        entry.put("kind", kind);
        entry.put("time", System.currentTimeMillis());
        entry.put("params", new LinkedHashMap<>(r.params));
        logs.add(entry);
        JsonObject o = new JsonObject();
        o.addProperty("id", logs.size());
        return o;
    }

    private JsonElement appInfo(Req r) {
        JsonObject o = app.getAsJsonObject("info").deepCopy();
        for (String p : app.getAsJsonObject("pages").keySet()) o.addProperty(p + "Url", r.base() + "/pages/" + p + ".html");
        return o;
    }

    /** Test-only: the version and update policy (1 forced) that aiapi/getApp answers from now on. */
    private synchronized JsonElement setAppInfo(Req r) {
        JsonObject info = app.getAsJsonObject("info");
        info.addProperty("appVersion", r.p("appVersion"));
        info.addProperty("updatePolicy", Integer.parseInt(r.p("updatePolicy")));
        return info.deepCopy();
    }

    private String page(String name) {
        JsonObject pages = app.getAsJsonObject("pages");
        if (!pages.has(name)) return null;
        JsonObject p = pages.getAsJsonObject(name);
        StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(esc(p.get("title").getAsString())).append("</title></head><body><h1>")
                .append(esc(p.get("title").getAsString())).append("</h1>");
        for (JsonElement para : p.getAsJsonArray("paragraphs")) s.append("<p>").append(esc(para.getAsString())).append("</p>");
        return s.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonElement sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError(500, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("[sms] to " + phone + ": verification code " + code + " (valid 5 min)");
        System.out.flush();
        return new JsonObject();
    }

    private JsonElement smsLogin(Req r) {
        String phone = r.p("phoneNumber"), code = r.p("code");
        String[] sent = smsCodes.get(phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw new ApiError(500, "验证码已失效，请重新获取");
        if (!sent[0].equals(code)) throw new ApiError(500, "验证码错误");
        smsCodes.remove(phone);
        return signIn(byPhone(phone, r), r);
    }

    private User byPhone(String phone, Req r) {
        User u = users.get(userByPhone.get(phone));
        if (u == null) {
            u = newUser(r, false);
            u.phone = phone;
            u.nickName = "用户" + phone.substring(phone.length() - 4);
            userByPhone.put(phone, u.userId);
        }
        return u;
    }

    /** Stand-in for the WeChat sign-in service: the code given stands for the WeChat account. */
    private JsonElement wxLogin(Req r) {
        String code = r.p("code");
        if (code.isEmpty()) throw new ApiError(500, "微信授权码不能为空");
        String openId = "wx_" + code;
        User u = users.get(userByOpenId.get(openId));
        if (u == null) {
            u = newUser(r, false);
            u.openId = openId;
            u.nickName = "微信用户" + u.userId;
            userByOpenId.put(openId, u.userId);
        }
        return signIn(u, r);
    }

    /** Stand-in for the carrier's one-key service: the token given stands for a phone number. */
    private JsonElement oneClickLogin(Req r) {
        String token = r.p("token"), carrier = r.p("carrier");
        if (token.isEmpty() || carrier.isEmpty()) throw new ApiError(500, "一键登录token无效");
        long h = 0;
        for (byte b : md5(token + "|" + carrier)) h = h * 31 + (b & 0xff);
        return signIn(byPhone("1" + String.format("%010d", Math.floorMod(h, 10_000_000_000L)), r), r);
    }

    private JsonElement signIn(User u, Req r) {
        u.appUserToken = token(); // earlier sessions of the user (other devices) stay valid
        sessions.put(u.appUserToken, u.userId);
        if (!r.p("deviceCode").isEmpty()) u.deviceCode = r.p("deviceCode");
        return userInfo(u);
    }

    /** LoginUtils.UserInfo (also read for init/visitors: appUserToken, userId). */
    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("appId", app.get("appId").getAsInt());
        o.addProperty("appUserToken", u.appUserToken);
        o.addProperty("channelId", u.channelId);
        o.addProperty("deviceCode", u.deviceCode);
        o.addProperty("nickname", u.nickName);
        o.addProperty("plateFormId", u.plateformId);
        o.addProperty("userId", u.userId);
        o.addProperty("phone", u.phone);
        o.addProperty("errmsg", "");
        return o;
    }

    private static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    /** LoginUtils.UserData. */
    private JsonObject userData(User u) {
        boolean vip = u.membershipLevel != null;
        boolean expired = vip && !u.permanent && u.vipEnd < System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("appId", app.get("appId").getAsInt());
        o.addProperty("userId", u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("headImgUrl", "");
        o.addProperty("phone", u.phone);
        o.addProperty("openId", u.openId);
        o.addProperty("membershipLevel", u.membershipLevel);
        o.addProperty("status", expired ? 1 : 0);
        o.addProperty("endTime", !vip || u.permanent ? null : date(u.vipEnd, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("endTimeFlag", !vip ? null : u.permanent ? "永久会员" : expired ? "会员已过期"
                : date(u.vipEnd, "yyyy-MM-dd") + "到期");
        o.addProperty("vipUseCount", u.vipUseCount);
        o.addProperty("freeCount", gson.toJson(u.freeCount));
        o.addProperty("auditflag", app.get("auditflag").getAsInt());
        o.addProperty("freePoint", u.freePoint);
        o.addProperty("vipUsePoint", u.vipUsePoint);
        o.add("pointConfig", app.get("pointConfig"));
        return o;
    }

    private JsonElement feedback(Req r) {
        String content = r.p("feedbackContent");
        if (content.isEmpty()) throw new ApiError(500, "反馈内容不能为空");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", feedback.size() + 1);
        User u = null;
        try { u = currentUser(r, false); } catch (ApiError ignored) { }
        f.put("userId", u == null ? null : u.userId);
        f.put("userPhone", r.p("userPhone"));
        f.put("feedbackContent", content);
        f.put("time", System.currentTimeMillis());
        feedback.add(f);
        JsonObject o = new JsonObject();
        o.addProperty("id", feedback.size());
        return o;
    }

    private JsonArray products(String productType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!productType.isEmpty() && !productType.equals(p.get("productType").getAsString())) continue;
            JsonObject c = p.deepCopy();
            c.addProperty("appId", app.get("appId").getAsInt());
            out.add(c);
        }
        return out;
    }

    private JsonObject product(String productId) {
        for (JsonElement e : shop.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonElement initOrder(Req r) {
        User u = currentUser(r, true);
        JsonObject p = product(r.p("productId"));
        if (p == null) throw new ApiError(500, "商品不存在");
        String payType = r.p("payType");
        boolean usable = false;
        for (JsonElement m : shop.getAsJsonArray("payMethods")) {
            JsonObject mo = m.getAsJsonObject();
            if (mo.get("payType").getAsString().equals(payType) && !"1".equals(mo.get("payStatus").getAsString())) usable = true;
        }
        if (!usable) throw new ApiError(500, "不支持的支付方式");
        Order o = new Order();
        o.orderId = "DF" + date(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format("%04d", orderIds.incrementAndGet());
        o.userId = u.userId;
        o.productId = r.p("productId");
        o.payType = payType;
        o.createdAt = System.currentTimeMillis();
        orders.put(o.orderId, o);
        // printed like the SMS code, so a test can pay the order through /test/payOrder
        System.out.println("[order] " + o.orderId + " for user " + u.userId + ": " + o.productId + " by " + payType);
        System.out.flush();
        JsonObject pay = shop.getAsJsonObject("pay");
        JsonObject out = new JsonObject();
        out.addProperty("orderId", o.orderId);
        if ("wx".equals(payType)) {
            // fields PayUtils.wxPay puts into the WeChat PayReq, signed the WeChat way with a stand-in key
            String nonce = token(), ts = String.valueOf(o.createdAt / 1000), prepay = "wx" + token();
            Map<String, String> f = new java.util.TreeMap<>();
            f.put("appid", app.getAsJsonObject("info").get("wxAppId").getAsString());
            f.put("noncestr", nonce);
            f.put("package", "Sign=WXPay");
            f.put("partnerid", pay.get("wxPartnerId").getAsString());
            f.put("prepayid", prepay);
            f.put("timestamp", ts);
            StringBuilder s = new StringBuilder();
            f.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
            s.append("key=").append(pay.get("wxApiKey").getAsString());
            out.addProperty("appId", f.get("appid"));
            out.addProperty("partnerId", f.get("partnerid"));
            out.addProperty("prepayId", prepay);
            out.addProperty("packageValue", "Sign=WXPay");
            out.addProperty("nonceStr", nonce);
            out.addProperty("timestamp", ts);
            out.addProperty("sign", hex(md5(s.toString())).toUpperCase(Locale.ROOT));
        } else {
            // the order string PayUtils.zfbPay hands to the Alipay SDK
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.orderId);
            biz.addProperty("total_amount", p.get("vipPrice").getAsString());
            biz.addProperty("subject", p.get("productTitle").getAsString());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String unsigned = "app_id=" + pay.get("alipayAppId").getAsString() + "&biz_content=" + enc(gson.toJson(biz))
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + enc(date(o.createdAt, "yyyy-MM-dd HH:mm:ss")) + "&version=1.0";
            // The order string declares sign_type=RSA2, but the sign added here is only the hex
            // MD5 of the unsigned string. Alipay's RSA2 sign is instead a Base64 SHA256withRSA
            // signature made with the merchant's private key, so this order string would not
            // verify with the real Alipay SDK.
            out.addProperty("zfbOrderString", unsigned + "&sign=" + hex(md5(unsigned)));
        }
        return out;
    }

    private JsonElement checkOrder(Req r) {
        User u = currentUser(r, true);
        Order o = orders.get(r.p("orderId"));
        if (o == null || !o.userId.equals(u.userId)) throw new ApiError(500, "订单不存在");
        if (!o.paid) throw new ApiError(500, "订单未支付");
        return orderJson(o);
    }

    private JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("orderId", o.orderId);
        j.addProperty("productId", o.productId);
        j.addProperty("payType", o.payType);
        j.addProperty("payStatus", o.paid ? 1 : 0);
        return j;
    }

    /** Test-only: marks the order paid and gives its user the product's VIP level, days and points (once). */
    private synchronized JsonElement payOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new ApiError(500, "订单不存在");
        if (!o.paid) {
            o.paid = true;
            User u = users.get(o.userId);
            JsonObject p = product(o.productId);
            int days = Integer.parseInt(p.get("validDay").getAsString());
            long now = System.currentTimeMillis();
            if (days <= 0) u.permanent = true;
            else u.vipEnd = Math.max(now, u.membershipLevel == null ? now : u.vipEnd) + days * DAY;
            u.membershipLevel = p.get("vipLevel").getAsString();
            u.vipUsePoint += intOf(p, "vipUsePoint");
            u.vipUseCount += intOf(p, "vipUseCount");
        }
        JsonObject j = orderJson(o);
        j.add("user", userData(users.get(o.userId)));
        return j;
    }

    private static int intOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : Integer.parseInt(e.getAsString());
    }

    private int cost(String functionCode) {
        for (JsonElement e : app.getAsJsonArray("pointConfig")) {
            if (e.getAsJsonObject().get("functionCode").getAsString().equals(functionCode)) return e.getAsJsonObject().get("point").getAsInt();
        }
        throw new ApiError(500, "未知的功能代码");
    }

    private JsonElement decrPoint(Req r, boolean vipPoints) {
        User u = currentUser(r, true);
        int cost = cost(r.p("functionCode"));
        if (vipPoints) {
            if (u.membershipLevel == null) throw new ApiError(500, "您还不是会员");
            if (!u.permanent && u.vipEnd < System.currentTimeMillis()) throw new ApiError(500, "会员已到期");
            if (u.vipUsePoint < cost) throw new ApiError(500, "积分不足");
            u.vipUsePoint -= cost;
        } else {
            if (u.freePoint < cost) throw new ApiError(500, "积分不足");
            u.freePoint -= cost;
        }
        JsonObject o = new JsonObject();
        o.addProperty("vipUsePoint", u.vipUsePoint);
        o.addProperty("freePoint", u.freePoint);
        return o;
    }

    private JsonElement decrFreeCount(Req r) {
        User u = currentUser(r, true);
        String type = r.p("type");
        int left = u.freeCount.getOrDefault(type, 0);
        if (left <= 0) throw new ApiError(500, "免费次数不足");
        u.freeCount.put(type, left - 1);
        JsonObject o = new JsonObject();
        o.addProperty("freeCount", gson.toJson(u.freeCount));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
