// Stand-in for the app's backend server (see the class comment): answers the app's API calls over in-memory state.
package com.fendatix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's backend (hosts api.carshare.example, app.carclub.example and the upload
 * hosts): a small HTTPS server over in-memory state seeded from BackendSeed. It answers every
 * /app/official/*.ashx call the app makes with {success, code, text, data}, and commonUpload.do;
 * login, password reset and password change only as a POST form. start() points the JVM's https
 * proxy setting at a loopback port that answers CONNECT and passes the bytes on to the HTTPS
 * server, whose certificate (made with the JDK's keytool, for the app's hosts) the JVM's trust
 * store setting points at (a trust store that holds only that certificate); the path selects the
 * endpoint, the host is ignored. The http proxy setting points at a plain HTTP server on another
 * port, which serves uploaded files and refuses the API and the upload. Only the JDK and Gson are used.
 */
public final class BackendServer {

    private static final int PAGE_SIZE = 10;
    private static final long HOUR = 3600_000L;
    private static final Pattern TRADE_NO = Pattern.compile("out_trade_no=\"?([A-Za-z0-9]+)");
    private static BackendServer running;

    private static final String STORE_PASSWORD = "backend";
    private static final List<String> PASSWORD_CALLS = List.of("login.ashx", "resetpwd.ashx", "modifyPass.ashx");
    private static final String HOSTS = "dns:api.carshare.example,dns:app.carclub.example,dns:pic.rental.example,dns:pic.example";

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    /** Made once per JVM (see backend.keyStore), so that a server started again has the certificate that the JVM trusts. */
    private static File keyStore;
    private static File trustStore;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private JsonObject seed;
    private final Map<Long, JsonObject> members = new LinkedHashMap<>();
    private final Map<Long, JsonObject> cars = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> specials = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final List<JsonObject> favorites = new ArrayList<>();
    private final List<JsonObject> refunds = new ArrayList<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> forgetTokens = new HashMap<>();
    private final Map<Long, List<Integer>> commands = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId;
    private String okText;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        if (keyStore == null) {
            // a server of another class loader (another Robolectric sandbox) in this JVM may have made
            // the certificate already, and the JVM trusts only that one
            String made = System.getProperty("backend.keyStore");
            keyStore = made != null ? new File(made) : makeKeyStore();
            trustStore = made != null ? new File(keyStore.getParentFile(), "trust.p12") : trustStoreFor(keyStore);
            System.setProperty("backend.keyStore", keyStore.getPath());
        }
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        https.createContext("/", this::exchange);
        https.setExecutor(http.getExecutor());
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptTunnels, "backend-tunnel");
        accept.setDaemon(true);
        accept.start();
        reset();
    }

    /** A PKCS12 key store with a self-signed certificate for the app's hosts, made by keytool. */
    private static File makeKeyStore() throws IOException {
        File file = new File(Files.createTempDirectory("backend").toFile(), "backend.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend", "-ext", "SAN=" + HOSTS,
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        try {
            p.getInputStream().transferTo(OutputStream.nullOutputStream());
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return file;
    }

    /** A trust store beside the key store that holds its certificate as a trusted entry. */
    private static File trustStoreFor(File file) throws IOException {
        File trust = new File(file.getParentFile(), "trust.p12");
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(trust)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, STORE_PASSWORD.toCharArray());
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("backend", keys.getCertificate("backend"));
            store.store(out, STORE_PASSWORD.toCharArray());
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        return trust;
    }

    private static SSLContext sslContext(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD.toCharArray());
            // its own trust managers, so that the JVM's default ones are made later, after start() set the trust store
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The https proxy: answers a CONNECT and then passes the bytes both ways to the HTTPS server. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            Socket client;
            try {
                client = tunnel.accept();
            } catch (IOException e) {
                return;
            }
            http.getExecutor().execute(() -> connect(client));
        }
    }

    private void connect(Socket client) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            // the CONNECT request's head ends with an empty line
            for (int matched = 0; matched < 4; ) {
                int c = in.read();
                if (c < 0) {
                    return;
                }
                matched = c == "\r\n\r\n".charAt(matched) ? matched + 1 : c == '\r' ? 1 : 0;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> pipe(in, server), "backend-tunnel");
            up.setDaemon(true);
            up.start();
            pipe(server.getInputStream(), client);
        } catch (IOException ignored) {
            // the client or the server closed the connection
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed the connection
        }
    }

    /** Starts the server once per JVM (later calls return the running one) and sets the proxy. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            running.http.start();
            running.https.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(running.tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.https.stop(0);
            try {
                running.tunnel.close();
            } catch (IOException ignored) {
                // already closed
            }
            running = null;
            for (String key : List.of("http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
                    "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")) {
                System.clearProperty(key);
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        BackendServer server = start();
        System.out.println("后台模拟服务已启动: http 代理 127.0.0.1:" + server.port() + ", https 代理 127.0.0.1:"
                + server.tunnel.getLocalPort() + ", 信任库 " + trustStore + " (密码 " + STORE_PASSWORD + ")");
        for (JsonObject m : server.members.values()) {
            System.out.println("  " + s(m, "username") + " / " + s(m, "password") + (i(m, "checkflag") == 1 ? " (审批人)" : ""));
        }
    }

    // ------------------------------------------------------------------ state

    /** Drops every change and loads the seed again (tokens and codes included). */
    public synchronized void reset() {
        seed = new JsonParser().parse(BackendSeed.JSON).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (List<JsonObject> list : List.of(orders, specials, messages, records, favorites, refunds)) {
            list.clear();
        }
        members.clear();
        cars.clear();
        payments.clear();
        tokens.clear();
        smsCodes.clear();
        forgetTokens.clear();
        commands.clear();
        uploads.clear();
        nextId = 100;
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("unitName", s(unit(l(m, "unit")), "name"));
            m.addProperty("cityname", s(seed, "city"));
            members.put(l(m, "id"), m);
        }
        for (JsonElement e : seed.getAsJsonArray("cars")) {
            cars.put(l(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject so = e.getAsJsonObject();
            long start = hourFloor(now) + l(so, "startHours") * HOUR;
            JsonObject o = newOrder(members.get(l(so, "member")), cars.get(l(so, "car")), i(so, "type"), s(so, "profile"),
                    start, start + l(so, "hours") * HOUR, i(so, "state"));
            o.addProperty("id", l(so, "id"));
            o.addProperty("orderId", l(so, "orderId"));
            o.addProperty("orderStatus", i(so, "orderStatus"));
            o.addProperty("addTime", Math.min(start - 24 * HOUR, now - HOUR));
            if (i(so, "state") != 1) {
                o.addProperty("checkTime", start - 20 * HOUR);
                o.addProperty("checker", "张三");
            }
            if (i(so, "orderStatus") == 4) {
                o.addProperty("payReal", d(o, "payNeed"));
                o.addProperty("retTime", l(o, "finishTime"));
            }
            orders.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject sm = e.getAsJsonObject();
            messages.add(obj("id", l(sm, "id"), "unitOrderId", String.valueOf(l(sm, "order")), "title", s(sm, "title"),
                    "content", s(sm, "content"), "readStatus", i(sm, "readStatus"), "addTime", now - l(sm, "minutesAgo") * 60_000L,
                    "_member", l(sm, "member"), "_type", 1));
        }
        for (JsonElement e : seed.getAsJsonArray("records")) {
            JsonObject sr = e.getAsJsonObject();
            records.add(obj("subjectName", s(sr, "subjectName"), "recordAmount", d(sr, "recordAmount"), "remain", d(sr, "remain"),
                    "addTime", now - l(sr, "hoursAgo") * HOUR, "_member", l(sr, "member"), "_type", i(sr, "type")));
        }
        for (JsonElement e : seed.getAsJsonArray("favorites")) {
            JsonObject f = e.getAsJsonObject();
            f.addProperty("_member", l(f, "member"));
            f.remove("member");
            favorites.add(f);
        }
    }

    // ------------------------------------------------------------------ test hooks

    /** The last forget-password code sent to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Logs a seed user in without the app, answering the access_token. */
    public synchronized String issueToken(String username) {
        for (JsonObject m : members.values()) {
            if (s(m, "username").equals(username)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, l(m, "id"));
                return token;
            }
        }
        return null;
    }

    /** Moves a cab order to a status (1, approved for dispatch, puts a driver on it, 4 finishes the ride). */
    public synchronized void setCabStatus(long specialId, int status) {
        JsonObject sp = find(specials, o -> l(o, "specialId") == specialId);
        if (sp != null) {
            cabStatus(sp, status);
        }
    }

    /** Remote-control commands (1 open, 2 lock, 3 horn, 4 return) recorded for an orderId. */
    public synchronized List<Integer> commands(long orderId) {
        return new ArrayList<>(commands.getOrDefault(orderId, List.of()));
    }

    /** A copy of a member as stored (money, coupon, password, certification fields). */
    public synchronized JsonObject member(String username) {
        for (JsonObject m : members.values()) {
            if (s(m, "username").equals(username)) {
                return copy(m);
            }
        }
        return null;
    }

    /** A copy of a unit order (found by id or orderId), cab orders under specialId. */
    public synchronized JsonObject order(long id) {
        JsonObject o = find(orders, x -> l(x, "id") == id || l(x, "orderId") == id);
        if (o == null) {
            o = find(specials, x -> l(x, "specialId") == id);
        }
        return o == null ? null : copy(o);
    }

    // ------------------------------------------------------------------ http

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = readAll(ex.getRequestBody());
            if (!name.endsWith(".ashx") && !name.equals("commonUpload.do")) {
                byte[] file;
                synchronized (this) {
                    file = uploads.get(name);
                }
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            // the API and the upload answer over https only, and passwords only in a form body
            if (!(ex instanceof HttpsExchange) || PASSWORD_CALLS.contains(name) && !"POST".equals(ex.getRequestMethod())) {
                send(ex, 403, "text/plain", ("refused " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String answer;
            if (name.equals("commonUpload.do")) {
                answer = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    q.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
                }
                answer = call(name, q);
                if (answer == null) {
                    send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "application/json;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** A refusal answered as {success:false, code, text}. */
    private static final class Fail extends Exception {
        final String code;

        Fail(String code, String text) {
            super(text, null, false, false);
            this.code = code;
        }
    }

    private static Fail fail(String text) {
        return new Fail("1", text);
    }

    private synchronized String call(String name, Map<String, String> q) {
        JsonObject env = new JsonObject();
        okText = "操作成功";
        try {
            JsonElement data;
            try {
                data = dispatch(name, q);
            } catch (NumberFormatException e) {
                throw fail("参数错误");
            }
            if (data == null) {
                return null;
            }
            env.addProperty("success", true);
            env.addProperty("code", "0");
            env.addProperty("text", okText);
            env.add("data", data);
        } catch (Fail f) {
            env.addProperty("success", false);
            env.addProperty("code", f.code);
            env.addProperty("text", f.getMessage());
            env.add("data", new JsonObject());
        }
        return gson.toJson(env);
    }

    private JsonElement dispatch(String name, Map<String, String> q) throws Fail {
        switch (name) {
            case "login.ashx": return login(q);
            case "forgetsms.ashx": return forgetSms(q);
            case "forgetvalid.ashx": return forgetValid(q);
            case "resetpwd.ashx": return resetPwd(q);
            case "getAppConfig.ashx": return appConfig(q);
            default: break;
        }
        JsonObject me = auth(q);
        switch (name) {
            case "modifyPass.ashx": return modifyPass(me, q);
            case "getMemberInfo.ashx": return obj("map", memberInfo(me));
            case "getUserAmount.ashx": return obj("money", d(me, "money"), "coupon", d(me, "coupon"));
            case "getHost.ashx": return obj("name", s(me, "cityname"));
            case "getUnitUseOptions.ashx": return obj("map", seed.get("profiles").toString());
            case "saveDriverInfo.ashx": return saveDriverInfo(me, q);
            case "saveBasicInfo.ashx": me.addProperty("headerImg", req(q, "userHeadImgUrl")); return new JsonObject();
            case "getUnitCars.ashx": return unitCars(me, q);
            case "checkOrder.ashx": return checkOrder(me, q);
            case "submitPersonalOrder.ashx": return submitOrder(me, q, 0);
            case "submitUnitOrder.ashx": return submitOrder(me, q, 1);
            case "getUnitOrders.ashx": {
                int type = Integer.parseInt(q.getOrDefault("type", "1"));
                return page(sorted(orders, o -> l(o, "person") == l(me, "id") && l(o, "special") == 0 && i(o, "type") == type, "addTime"), q);
            }
            case "getPersonOrders.ashx":
                return page(sorted(orders, o -> l(o, "person") == l(me, "id") && l(o, "special") == 0 && holds(o) && i(o, "state") != 1, "startTime"), q);
            case "getOrderById.ashx": return obj("map", visibleOrder(me, req(q, "orderId")));
            case "getAuditInfo.ashx": return auditList(me, q);
            case "submitAudit.ashx": return submitAudit(me, q);
            case "cancelUnitOrderSubmit.ashx": return cancelBeforeApproval(me, q);
            case "cancelOrder.ashx": return cancel(ownOrder(me, "id", req(q, "unitOrderId")));
            case "cancelPersonalOrder.ashx": return cancel(ownOrder(me, "orderId", req(q, "orderId")));
            case "renewUnitOrder.ashx": return renew(ownOrder(me, "id", req(q, "unitOrderId")), req(q, "newFinishTime"));
            case "renewPersonalOrder.ashx": return renew(ownOrder(me, "orderId", req(q, "orderId")), req(q, "newFinishDate"));
            case "remoteOperate.ashx": return remoteOperate(me, q);
            case "locateCar.ashx": return locateCar(me, q);
            case "getMessages.ashx": return messageList(me, q);
            case "readMessages.ashx": return readMessage(me, q);
            case "thirdPartyOrder.ashx": return cabOrder(me, q);
            case "getSpecials.ashx": return page(sorted(specials, o -> l(o, "_member") == l(me, "id"), "addTime"), q);
            case "getSpecialOrderLocale.ashx": return cabLocale(ownCab(me, q));
            case "cancelSpecialOrder.ashx": return cancelCab(ownCab(me, q));
            case "submitAssess.ashx": return assessCab(ownCab(me, q), q);
            case "getFavoriteAddress.ashx": return page(sorted(favorites, f -> l(f, "_member") == l(me, "id"), "csfaId"), q);
            case "saveFavoriteAddress.ashx": return saveFavorite(me, q);
            case "deleteFavoriteAddressById.ashx": return deleteFavorite(me, q);
            case "getPrefCoupon.ashx": return obj("map", couponItem(Integer.parseInt(q.getOrDefault("count", "1"))));
            case "getUserRecord.ashx": {
                int type = Integer.parseInt(q.getOrDefault("type", "0"));
                return page(sorted(records, r -> l(r, "_member") == l(me, "id") && i(r, "_type") == type, "addTime"), q);
            }
            case "getRefund.ashx": {
                JsonObject r = openRefund(me);
                return r == null ? new JsonObject() : obj("data", out(r));
            }
            case "applyRefund.ashx": return applyRefund(me);
            case "cancelRefund.ashx": return cancelRefund(me);
            case "getPayUrl.ashx": return payUrl(me, q);
            case "submitBuyCoupon.ashx": return buyCoupon(me, q);
            case "callbackPayment.ashx": return callbackPayment(me, q);
            case "exchangeCoupon.ashx": return exchangeCoupon(me, q);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ account

    private JsonObject auth(Map<String, String> q) throws Fail {
        Long id = tokens.get(q.get("access_token"));
        if (id == null || !members.containsKey(id)) {
            throw new Fail("100", "登录已失效，请重新登录");
        }
        return members.get(id);
    }

    private JsonObject memberByMobile(String mobile) throws Fail {
        for (JsonObject m : members.values()) {
            if (s(m, "mobile").equals(mobile)) {
                return m;
            }
        }
        throw fail("该手机号未注册");
    }

    private JsonElement login(Map<String, String> q) throws Fail {
        String user = req(q, "username");
        for (JsonObject m : members.values()) {
            if (s(m, "username").equals(user) || s(m, "mobile").equals(user)) {
                if (!s(m, "password").equals(q.get("password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, l(m, "id"));
                return obj("access_token", token, "id", String.valueOf(l(m, "id")));
            }
        }
        throw fail("用户名或密码错误");
    }

    private JsonElement forgetSms(Map<String, String> q) throws Fail {
        String mobile = req(q, "mobile");
        memberByMobile(mobile);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[短信] " + mobile + "：您的验证码为 " + code + "，请勿泄露。");
        return new JsonObject();
    }

    private JsonElement forgetValid(Map<String, String> q) throws Fail {
        String mobile = req(q, "mobile");
        memberByMobile(mobile);
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(q.get("validCode"))) {
            throw fail("验证码错误");
        }
        smsCodes.remove(mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        forgetTokens.put(mobile, token);
        return obj("forget_token", token);
    }

    private JsonElement resetPwd(Map<String, String> q) throws Fail {
        String mobile = req(q, "mobile");
        JsonObject m = memberByMobile(mobile);
        String token = forgetTokens.get(mobile);
        if (token == null || !token.equals(q.get("forget_token"))) {
            throw fail("验证信息已失效，请重新获取验证码");
        }
        String pwd = req(q, "txtPassWord");
        if (!pwd.equals(q.get("txtRePassWord"))) {
            throw fail("两次密码不一致");
        }
        forgetTokens.remove(mobile);
        m.addProperty("password", pwd);
        return new JsonObject();
    }

    private JsonElement modifyPass(JsonObject me, Map<String, String> q) throws Fail {
        if (!s(me, "password").equals(q.get("oldPass"))) {
            throw fail("原密码错误");
        }
        String pwd = req(q, "newPass");
        if (!pwd.equals(q.get("newPass2"))) {
            throw fail("两次密码不一致");
        }
        me.addProperty("password", pwd);
        return new JsonObject();
    }

    private JsonObject memberInfo(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"name", "unitName", "headerImg", "cityname", "checkflag", "csupflag", "money", "coupon",
                "driverNum", "driverImage", "certifyType", "certifyNum", "certifyImage"}) {
            if (m.has(k)) {
                o.add(k, m.get(k));
            }
        }
        return o;
    }

    private JsonElement saveDriverInfo(JsonObject me, Map<String, String> q) throws Fail {
        if ("".equals(q.get("driverNum")) || "".equals(q.get("certifyNubmer"))) {
            throw fail("请填写证件号码");
        }
        String[][] keys = {{"driverNum", "driverNum"}, {"driverImageUrl", "driverImage"}, {"certifyType", "certifyType"},
                {"certifyNubmer", "certifyNum"}, {"certifyImageUrl", "certifyImage"}};
        for (String[] k : keys) {
            if (q.containsKey(k[0])) {
                if (k[1].equals("certifyType")) {
                    me.addProperty(k[1], Integer.parseInt(q.get(k[0])));
                } else {
                    me.addProperty(k[1], q.get(k[0]));
                }
            }
        }
        return new JsonObject();
    }

    private JsonElement appConfig(Map<String, String> q) throws Fail {
        switch (q.getOrDefault("type", "")) {
            case "1": return obj("banners", seed.get("banners"));
            case "2": return obj("help", seed.get("help"));
            case "3": return obj("licenagmt", seed.get("licenagmt"));
            default: throw fail("参数错误");
        }
    }

    // ------------------------------------------------------------------ cars and orders

    private JsonObject unit(long id) {
        return find(seed.getAsJsonArray("units"), u -> l(u, "id") == id);
    }

    private JsonObject model(JsonObject car) {
        return find(seed.getAsJsonArray("models"), m -> l(m, "id") == l(car, "model"));
    }

    private JsonObject outlet(JsonObject car) {
        return find(seed.getAsJsonArray("outlets"), o -> l(o, "id") == l(car, "outlet"));
    }

    /** An order keeps its car while it waits for approval, is booked or is in use. */
    private static boolean holds(JsonObject o) {
        int state = i(o, "state");
        int status = i(o, "orderStatus");
        return state != 3 && state != 4 && (status == 0 || status == 1);
    }

    private boolean busy(long carId, long start, long finish, JsonObject except) {
        for (JsonObject o : orders) {
            if (o != except && l(o, "car") == carId && l(o, "special") == 0 && holds(o)
                    && l(o, "startTime") < finish && start < l(o, "finishTime")) {
                return true;
            }
        }
        return false;
    }

    private static double price(JsonObject model, long start, long finish) {
        long hours = Math.max(1, (finish - start + HOUR - 1) / HOUR);
        return round(hours / 24 * d(model, "dayPrice") + Math.min(hours % 24 * d(model, "hourPrice"), d(model, "dayPrice")));
    }

    private JsonObject unitCar(JsonObject me, Map<String, String> q) throws Fail {
        JsonObject car = cars.get(Long.parseLong(req(q, "carId")));
        if (car == null || l(car, "unit") != l(me, "unit")) {
            throw fail("车辆不存在");
        }
        return car;
    }

    private static long[] window(Map<String, String> q) throws Fail {
        long start = time(req(q, "takeTime"));
        long finish = time(req(q, "retTime"));
        if (finish <= start) {
            throw fail("还车时间必须晚于取车时间");
        }
        return new long[]{start, finish};
    }

    private JsonElement unitCars(JsonObject me, Map<String, String> q) throws Fail {
        long[] w = window(q);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject car : cars.values()) {
            if (l(car, "unit") != l(me, "unit") || busy(l(car, "id"), w[0], w[1], null)) {
                continue;
            }
            JsonObject m = model(car);
            JsonArray booked = new JsonArray();
            for (JsonObject o : orders) {
                if (l(o, "car") == l(car, "id") && l(o, "special") == 0 && holds(o)) {
                    booked.add(obj("start", l(o, "startTime"), "finish", l(o, "finishTime")));
                }
            }
            list.add(obj("id", l(car, "id"), "carno", s(car, "carno"), "number", s(car, "number"), "oil", s(car, "oil"),
                    "endurance", s(car, "endurance"), "color", i(car, "color"), "speed", s(car, "speed"), "power", s(car, "power"),
                    "ischarging", s(car, "ischarging"), "evBattery", s(car, "evBattery"), "images", "", "previewimg", "",
                    "carmodel", obj("name", s(m, "name"), "type", i(m, "type"), "volume", s(m, "volume"), "seatCount", i(m, "seatCount")),
                    "restrs", new JsonArray(), "orders", booked));
        }
        return page(list, q);
    }

    private JsonElement checkOrder(JsonObject me, Map<String, String> q) throws Fail {
        JsonObject car = unitCar(me, q);
        long[] w = window(q);
        if (busy(l(car, "id"), w[0], w[1], null)) {
            throw fail("该时段车辆已被预订，请重新选择");
        }
        return obj("price", BigDecimal.valueOf(price(model(car), w[0], w[1])).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private JsonObject newOrder(JsonObject m, JsonObject car, int type, String profile, long start, long finish, int state) {
        JsonObject model = model(car);
        JsonObject outlet = outlet(car);
        long now = System.currentTimeMillis();
        double fee = price(model, start, finish);
        long hours = Math.max(1, (finish - start + HOUR - 1) / HOUR);
        return obj("id", ++nextId, "orderId", 5000 + nextId, "host", l(m, "unit"), "payMember", l(m, "id"), "unitChild", 0,
                "car", l(car, "id"), "carmodel", l(model, "id"), "carno", s(car, "carno"), "carnumber", s(car, "number"),
                "carmodelname", s(model, "name"), "type", type, "person", l(m, "id"), "userName", s(m, "name"),
                "alias", s(m, "username"), "mobile", s(m, "mobile"), "profile", profile, "idcard", s(m, "certifyNum"),
                "dayPrice", d(model, "dayPrice"), "hourPrice", d(model, "hourPrice"), "kmPrice", d(model, "kmPrice"),
                "special", 0, "startAddr", s(outlet, "name"), "finishAddr", s(outlet, "name"), "startTime", start,
                "finishTime", finish, "retTime", 0, "day", (double) (hours / 24), "hour", (double) (hours % 24), "freeHour", 0.0,
                "mileage", 0.0, "freeKm", 0.0, "total_fee", fee, "payNeed", fee, "payReal", 0.0, "remark", "", "addTime", now,
                "updateTime", now, "settlement", 0.0, "statement", 0, "checkTime", 0, "checker", "", "state", state,
                "orderStatus", 0, "startOutletsName", s(outlet, "name"), "carmodelImage", "", "carImg", "",
                "endurance", s(car, "endurance"), "csoAddress", s(outlet, "address"), "csoName", s(outlet, "name"),
                "csoLatitude", d(outlet, "lat"), "csoLongitude", d(outlet, "lng"));
    }

    private JsonElement submitOrder(JsonObject me, Map<String, String> q, int type) throws Fail {
        JsonObject car = unitCar(me, q);
        long[] w = window(q);
        if (busy(l(car, "id"), w[0], w[1], null)) {
            throw fail("该时段车辆已被预订，请重新选择");
        }
        JsonObject o = newOrder(me, car, type, q.getOrDefault("profile", ""), w[0], w[1], type == 0 ? 0 : 1);
        orders.add(o);
        return obj("id", String.valueOf(l(o, "id")), "orderId", String.valueOf(l(o, "orderId")));
    }

    /** The manager of the order's unit may read and decide it; the owner may read it. */
    private boolean manages(JsonObject me, JsonObject o) {
        return i(me, "checkflag") == 1 && l(me, "unit") == l(o, "host");
    }

    private JsonObject visibleOrder(JsonObject me, String id) throws Fail {
        long key = Long.parseLong(id);
        JsonObject o = find(orders, x -> l(x, "id") == key);
        if (o == null) {
            o = find(orders, x -> l(x, "orderId") == key);
        }
        if (o == null || (l(o, "person") != l(me, "id") && !manages(me, o))) {
            throw fail("订单不存在");
        }
        return out(o);
    }

    private JsonObject ownOrder(JsonObject me, String key, String value) throws Fail {
        long v = Long.parseLong(value);
        JsonObject o = find(orders, x -> l(x, key) == v && l(x, "person") == l(me, "id"));
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }

    private JsonElement auditList(JsonObject me, Map<String, String> q) {
        int status = Integer.parseInt(q.getOrDefault("auditStatus", "1"));
        return page(sorted(orders, o -> manages(me, o) && i(o, "type") == 1 && i(o, "state") == status, "addTime"), q);
    }

    private JsonElement submitAudit(JsonObject me, Map<String, String> q) throws Fail {
        long id = Long.parseLong(req(q, "orderId"));
        JsonObject o = find(orders, x -> l(x, "id") == id);
        if (o == null || !manages(me, o)) {
            throw fail("订单不存在");
        }
        if (i(o, "state") == 4) {
            throw fail("该订单已被用户取消，无需审批！");
        }
        if (i(o, "state") != 1) {
            throw fail("该订单已审批");
        }
        int decision = Integer.parseInt(req(q, "auditState"));
        if (decision != 2 && decision != 3) {
            throw fail("参数错误");
        }
        long now = System.currentTimeMillis();
        o.addProperty("state", decision);
        o.addProperty("checker", s(me, "name"));
        o.addProperty("checkTime", now);
        o.addProperty("updateTime", now);
        JsonObject cab = l(o, "special") > 0 ? find(specials, x -> l(x, "specialId") == l(o, "special")) : null;
        if (cab != null) {
            cabStatus(cab, decision == 2 ? 1 : 6);
        }
        String what = cab != null ? "专车申请（" + s(o, "startAddr") + " → " + s(o, "finishAddr") + "）"
                : "用车申请（" + s(o, "carno") + "，" + new SimpleDateFormat("MM-dd HH:mm").format(l(o, "startTime")) + "）";
        messages.add(obj("id", ++nextId, "unitOrderId", String.valueOf(l(o, "id")), "title", "审批通知",
                "content", "您的" + what + (decision == 2 ? "已审批通过。" : "未通过审批。"), "readStatus", 0, "addTime", now,
                "_member", l(o, "person"), "_type", 1));
        return new JsonObject();
    }

    private JsonElement cancelBeforeApproval(JsonObject me, Map<String, String> q) throws Fail {
        JsonObject o = ownOrder(me, "id", req(q, "unitOrderId"));
        if (i(o, "state") != 1) {
            throw fail("订单已审批，无法取消审批");
        }
        o.addProperty("state", 4);
        o.addProperty("updateTime", System.currentTimeMillis());
        return new JsonObject();
    }

    private JsonElement cancel(JsonObject o) throws Fail {
        if (i(o, "state") == 1 || i(o, "state") == 3 || i(o, "state") == 4 || i(o, "orderStatus") != 0) {
            throw fail("当前订单状态不能取消");
        }
        o.addProperty("orderStatus", 3);
        o.addProperty("payReal", 0.0);
        o.addProperty("updateTime", System.currentTimeMillis());
        return new JsonObject();
    }

    private JsonElement renew(JsonObject o, String newFinish) throws Fail {
        long finish = time(newFinish);
        if (!holds(o) || i(o, "state") == 1) {
            throw fail("当前订单状态不能续订");
        }
        if (finish <= l(o, "finishTime")) {
            throw fail("新的还车时间必须晚于原还车时间");
        }
        if (busy(l(o, "car"), l(o, "finishTime"), finish, o)) {
            throw fail("该时段车辆已被预订，无法续订");
        }
        double fee = price(model(cars.get(l(o, "car"))), l(o, "startTime"), finish);
        o.addProperty("finishTime", finish);
        o.addProperty("payNeed", fee);
        o.addProperty("total_fee", fee);
        o.addProperty("updateTime", System.currentTimeMillis());
        return new JsonObject();
    }

    private JsonElement remoteOperate(JsonObject me, Map<String, String> q) throws Fail {
        JsonObject o = ownOrder(me, "orderId", req(q, "orderId"));
        int type = Integer.parseInt(req(q, "type"));
        if (i(o, "state") == 1) {
            throw fail("订单尚未审批通过");
        }
        if (!holds(o)) {
            throw fail("订单已结束，无法控制车辆");
        }
        commands.computeIfAbsent(l(o, "orderId"), k -> new ArrayList<>()).add(type);
        long now = System.currentTimeMillis();
        switch (type) {
            case 1:
                o.addProperty("orderStatus", 1);
                okText = "开门指令已发送";
                break;
            case 2:
                okText = "锁门指令已发送";
                break;
            case 3:
                okText = "鸣笛指令已发送";
                break;
            case 4:
                o.addProperty("orderStatus", 2);
                o.addProperty("retTime", now);
                o.addProperty("payReal", d(o, "payNeed"));
                if (i(o, "type") == 0) {
                    account(me, 0, "租车费用", -d(o, "payNeed"));
                }
                okText = "还车成功";
                break;
            default:
                throw fail("不支持的指令");
        }
        o.addProperty("updateTime", now);
        return new JsonObject();
    }

    private JsonElement locateCar(JsonObject me, Map<String, String> q) throws Fail {
        JsonObject o = ownOrder(me, "orderId", req(q, "orderId"));
        JsonObject car = cars.get(l(o, "car"));
        if (!String.valueOf(l(car, "id")).equals(q.get("carId"))) {
            throw fail("车辆不存在");
        }
        return obj("latitude", String.valueOf(d(car, "lat")), "longitude", String.valueOf(d(car, "lng")));
    }

    // ------------------------------------------------------------------ messages

    private JsonElement messageList(JsonObject me, Map<String, String> q) {
        int type = Integer.parseInt(q.getOrDefault("type", "1"));
        String read = q.get("readStatus");
        return page(sorted(messages, m -> l(m, "_member") == l(me, "id") && i(m, "_type") == type
                && (read == null || read.equals(String.valueOf(i(m, "readStatus")))), "addTime"), q);
    }

    private JsonElement readMessage(JsonObject me, Map<String, String> q) throws Fail {
        long id = Long.parseLong(req(q, "id"));
        JsonObject m = find(messages, x -> l(x, "id") == id && l(x, "_member") == l(me, "id"));
        if (m == null) {
            throw fail("消息不存在");
        }
        m.addProperty("readStatus", 1);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ cab (special) orders

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonElement cabOrder(JsonObject me, Map<String, String> q) throws Fail {
        long start = time(req(q, "startTime"));
        double fromLat = Double.parseDouble(req(q, "fromLatitude"));
        double fromLng = Double.parseDouble(req(q, "fromLongitude"));
        double toLat = Double.parseDouble(req(q, "toLatitude"));
        double toLng = Double.parseDouble(req(q, "toLongitude"));
        int level = "2".equals(q.get("carLevel")) ? 2 : 1;
        double dist = km(fromLat, fromLng, toLat, toLng);
        double fee = round(12 + dist * (level == 2 ? 5.0 : 3.5));
        long now = System.currentTimeMillis();
        long specialId = ++nextId;
        JsonObject sp = obj("specialId", specialId, "fromAddr", req(q, "fromAddr"), "toAddr", req(q, "toAddr"), "status", 0,
                "carTypeInfo", level == 2 ? "商务通行" : "专车快线", "third", 1, "startTime", start, "addTime", now,
                "duration", (int) Math.round(dist * 3), "kilo", (int) Math.round(dist), "score", 0, "assess", "",
                "finishTime", 0, "thirdFee", 0.0, "carModel", level, "_member", l(me, "id"), "_fee", fee,
                "_fromLat", fromLat, "_fromLng", fromLng);
        specials.add(sp);
        JsonObject approval = obj("id", ++nextId, "orderId", 5000 + nextId, "host", l(me, "unit"), "payMember", l(me, "id"),
                "unitChild", 0, "car", 0, "carmodel", 0, "carno", "", "type", 1, "person", l(me, "id"), "userName", s(me, "name"),
                "alias", s(me, "username"), "mobile", s(me, "mobile"), "profile", q.getOrDefault("profile", ""),
                "special", specialId, "specialcarmodel", String.valueOf(level), "startAddr", s(sp, "fromAddr"),
                "finishAddr", s(sp, "toAddr"), "startTime", start, "finishTime", time(q.getOrDefault("finishTime", req(q, "startTime"))),
                "retTime", 0, "total_fee", fee, "payNeed", fee, "payReal", 0.0, "remark", q.getOrDefault("message", ""),
                "addTime", now, "updateTime", now, "checkTime", 0, "checker", "", "state", 1, "orderStatus", 0);
        orders.add(approval);
        return obj("specialId", String.valueOf(specialId));
    }

    private JsonObject ownCab(JsonObject me, Map<String, String> q) throws Fail {
        long id = Long.parseLong(req(q, "specialId"));
        JsonObject sp = find(specials, x -> l(x, "specialId") == id && l(x, "_member") == l(me, "id"));
        if (sp == null) {
            throw fail("订单不存在");
        }
        return sp;
    }

    private void cabStatus(JsonObject sp, int status) {
        sp.addProperty("status", status);
        if (status >= 1 && status <= 4 && !sp.has("driverName")) {
            sp.addProperty("driverName", "陈师傅");
            sp.addProperty("driverPhone", "13900000000");
            sp.addProperty("driverImage", "");
            sp.addProperty("carNumber", "浙A·T8" + (l(sp, "specialId") % 1000));
            sp.addProperty("carColor", "黑色");
        }
        if (status == 4) {
            sp.addProperty("finishTime", System.currentTimeMillis());
            sp.addProperty("thirdFee", d(sp, "_fee"));
        }
    }

    private JsonElement cabLocale(JsonObject sp) {
        if (i(sp, "status") != 3) {
            return new JsonObject();
        }
        return obj("clat", d(sp, "_fromLat") + 0.004, "clng", d(sp, "_fromLng") + 0.004);
    }

    private JsonElement cancelCab(JsonObject sp) throws Fail {
        if (i(sp, "status") > 3) {
            throw fail("订单已结束，无法取消");
        }
        sp.addProperty("status", 5);
        for (JsonObject o : orders) {
            if (l(o, "special") == l(sp, "specialId") && i(o, "state") == 1) {
                o.addProperty("state", 4);
            }
        }
        return new JsonObject();
    }

    private JsonElement assessCab(JsonObject sp, Map<String, String> q) throws Fail {
        if (i(sp, "status") != 4) {
            throw fail("行程尚未完成，暂不能评价");
        }
        int score = Integer.parseInt(q.getOrDefault("score", "0"));
        if (score < 1 || score > 5) {
            throw fail("请先评分");
        }
        sp.addProperty("score", score);
        sp.addProperty("assess", q.getOrDefault("access", ""));
        return new JsonObject();
    }

    // ------------------------------------------------------------------ favourite addresses

    private JsonElement saveFavorite(JsonObject me, Map<String, String> q) throws Fail {
        favorites.add(obj("csfaId", ++nextId, "csfaAddress", req(q, "csfaAddress"), "csfaDescription", q.getOrDefault("csfaDescription", ""),
                "csfaLatitude", Double.parseDouble(req(q, "csfaLatitude")), "csfaLongitude", Double.parseDouble(req(q, "csfaLongitude")),
                "csfaType", Integer.parseInt(q.getOrDefault("csfaType", "1")), "_member", l(me, "id")));
        return obj("csfaId", String.valueOf(nextId));
    }

    private JsonElement deleteFavorite(JsonObject me, Map<String, String> q) throws Fail {
        long id = Long.parseLong(req(q, "csfaId"));
        JsonObject f = find(favorites, x -> l(x, "csfaId") == id && l(x, "_member") == l(me, "id"));
        if (f == null) {
            throw fail("地址不存在");
        }
        favorites.remove(f);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ money, coupons, refunds

    /** Books an amount on the account (type 0) or the coupons (type 1) and writes the record. */
    private void account(JsonObject me, int type, String subject, double amount) {
        String key = type == 0 ? "money" : "coupon";
        double remain = round(d(me, key) + amount);
        me.addProperty(key, remain);
        records.add(obj("subjectName", subject, "recordAmount", round(amount), "remain", remain,
                "addTime", System.currentTimeMillis(), "_member", l(me, "id"), "_type", type));
    }

    private JsonObject couponItem(int count) throws Fail {
        if (count < 1) {
            throw fail("购买数量不正确");
        }
        JsonObject item = copy(seed.getAsJsonArray("couponItems").get(0).getAsJsonObject());
        item.addProperty("count", count);
        item.addProperty("totalFee", round(d(item, "price") * count));
        item.remove("face");
        return item;
    }

    private JsonObject openRefund(JsonObject me) {
        return find(refunds, r -> l(r, "_member") == l(me, "id") && (i(r, "status") == 2 || i(r, "status") == 3));
    }

    private JsonElement applyRefund(JsonObject me) throws Fail {
        if (openRefund(me) != null) {
            throw fail("您已有退款申请在处理中");
        }
        double amount = d(me, "money");
        if (amount <= 0) {
            throw fail("您的可退款余额不足，暂不能申请退款");
        }
        long now = System.currentTimeMillis();
        JsonObject r = obj("refundId", ++nextId, "amount", amount, "backTime", now + 7 * 24 * HOUR, "status", 2,
                "auditTime", 0, "finishTime", 0, "addTime", now, "_member", l(me, "id"));
        refunds.add(r);
        return obj("map", out(r));
    }

    private JsonElement cancelRefund(JsonObject me) throws Fail {
        JsonObject r = openRefund(me);
        if (r == null) {
            throw fail("没有可取消的退款申请");
        }
        r.addProperty("status", 0);
        return new JsonObject();
    }

    /** An order string for the Alipay client, carrying our trade number. */
    private JsonObject pay(JsonObject me, String kind, String subject, double amount, int itemId, int count) {
        String tradeNo = (kind.equals("recharge") ? "R" : "C") + System.currentTimeMillis() + (++nextId);
        payments.put(tradeNo, obj("kind", kind, "member", l(me, "id"), "amount", amount, "itemId", itemId, "count", count));
        String urlData = "partner=\"2088000000000000\"&seller_id=\"pay@carshare.example\"&out_trade_no=\"" + tradeNo
                + "\"&subject=\"" + subject + "\"&body=\"" + subject + "\"&total_fee=\""
                + BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()
                + "\"&notify_url=\"http://api.carshare.example/app/official/callbackPayment.ashx\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        return obj("urlData", urlData);
    }

    private JsonElement payUrl(JsonObject me, Map<String, String> q) throws Fail {
        double amount;
        try {
            amount = Double.parseDouble(req(q, "amount"));
        } catch (NumberFormatException e) {
            throw fail("请输入正确的充值金额");
        }
        if (amount <= 0) {
            throw fail("请输入正确的充值金额");
        }
        return pay(me, "recharge", "账户充值", round(amount), 0, 0);
    }

    private JsonElement buyCoupon(JsonObject me, Map<String, String> q) throws Fail {
        int count = Integer.parseInt(req(q, "count"));
        JsonObject item = find(seed.getAsJsonArray("couponItems"), x -> String.valueOf(l(x, "itemId")).equals(q.get("itemId")));
        if (item == null) {
            throw fail("代金券不存在");
        }
        double total = couponItem(count).get("totalFee").getAsDouble();
        if ("1".equals(q.get("payType"))) {
            if (d(me, "money") < total) {
                throw fail("账户余额不足");
            }
            account(me, 0, "购买代金券", -total);
            account(me, 1, "购买代金券", d(item, "face") * count);
            return new JsonObject();
        }
        return pay(me, "coupon", "购买代金券", total, i(item, "itemId"), count);
    }

    private JsonElement callbackPayment(JsonObject me, Map<String, String> q) throws Fail {
        String info = q.getOrDefault("resultInfo", "");
        Matcher m = TRADE_NO.matcher(info);
        JsonObject p = m.find() ? payments.get(m.group(1)) : null;
        if (p == null || l(p, "member") != l(me, "id") || info.contains("success=\"false\"")) {
            throw fail("支付结果无效");
        }
        payments.remove(m.group(1));
        if (s(p, "kind").equals("recharge")) {
            account(me, 0, "账户充值", d(p, "amount"));
        } else {
            JsonObject item = find(seed.getAsJsonArray("couponItems"), x -> l(x, "itemId") == l(p, "itemId"));
            account(me, 1, "购买代金券", d(item, "face") * i(p, "count"));
        }
        return new JsonObject();
    }

    private JsonElement exchangeCoupon(JsonObject me, Map<String, String> q) throws Fail {
        String number = req(q, "couponNumber");
        JsonObject card = find(seed.getAsJsonArray("couponCards"), c -> s(c, "number").equals(number));
        if (card == null || !s(card, "code").equals(q.get("validCode"))) {
            throw fail("券号或验证码错误");
        }
        if (card.has("_used")) {
            throw fail("该代金券已被兑换");
        }
        card.addProperty("_used", l(me, "id"));
        account(me, 1, "代金券兑换", d(card, "amount"));
        return new JsonObject();
    }

    // ------------------------------------------------------------------ upload

    private synchronized String upload(String contentType, byte[] body) {
        JsonObject answer = new JsonObject();
        String boundary = contentType == null ? null : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] file = null;
        String fileName = "upload.jpg";
        if (boundary != null && contentType.contains("boundary=")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("filename=")) {
                    continue;
                }
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                if (fn.find() && !fn.group(1).isEmpty()) {
                    fileName = fn.group(1).replaceAll(".*[/\\\\]", "");
                }
                String content = part.substring(head + 4);
                file = content.substring(0, content.endsWith("\r\n") ? content.length() - 2 : content.length())
                        .getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (file == null) {
            answer.addProperty("success", "false");
            answer.addProperty("msg", "未收到文件");
            return gson.toJson(answer);
        }
        String name = (++nextId) + "_" + fileName;
        uploads.put(name, file);
        answer.addProperty("success", "true");
        answer.addProperty("name", fileName);
        answer.addProperty("url", "http://pic.example/upload/" + name);
        return gson.toJson(answer);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int page = Math.max(0, Integer.parseInt(q.getOrDefault("page", "0")));
        JsonArray list = new JsonArray();
        for (int k = page * PAGE_SIZE; k < Math.min(all.size(), (page + 1) * PAGE_SIZE); k++) {
            list.add(out(all.get(k)));
        }
        return obj("page", obj("count", all.size(), "total", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE), "list", list);
    }

    /** The matching entries, newest (largest key) first. */
    private static List<JsonObject> sorted(List<JsonObject> from, Predicate<JsonObject> p, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : from) {
            if (p.test(o)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> l(o, key)).reversed());
        return list;
    }

    private static JsonObject find(Iterable<? extends JsonElement> from, Predicate<JsonObject> p) {
        for (JsonElement e : from) {
            if (p.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy without the server's own keys (those starting with "_"). */
    private static JsonObject out(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), e.getValue());
            }
        }
        return c;
    }

    private JsonObject copy(JsonObject o) {
        return gson.fromJson(gson.toJson(o), JsonObject.class);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[k], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[k], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[k], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[k], v.toString());
            }
        }
        return o;
    }

    private static String req(Map<String, String> q, String key) throws Fail {
        String v = q.get(key);
        if (v == null || v.isEmpty()) {
            throw fail("缺少参数 " + key);
        }
        return v;
    }

    private static long time(String text) throws Fail {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f).parse(text).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        }
        throw fail("时间格式错误");
    }

    private static long hourFloor(long t) {
        return t - t % HOUR;
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static long l(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsLong() : 0;
    }

    private static int i(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    private static double d(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }
}
