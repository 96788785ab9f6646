package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Backend stand-in: a small working replacement of the app's servers (see stubs/server/README.md).
 * State lives in memory, seeded from stubs/server/seed.json; http on 127.0.0.1:80, https on :443.
 * The request path picks the handler, whatever the host.
 */
public final class StubServer {
    /** Loopback address to listen on; stubs/hosts points the app's host names at it. */
    static final String ADDR = System.getProperty("stub.addr", "127.0.0.1");

    /** One endpoint: reads the request, checks it, changes the state and returns the answer. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** A request: form, JSON or query parameters, multipart files, headers. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex, String path) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
        }

        public String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        public String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }
    }

    /** A non-zero state with its message; thrown by handlers, answered in the seller envelope. */
    public static final class Fail extends RuntimeException {
        final int state;

        public Fail(int state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    /** An answer written as it is (esunny envelope, control endpoints). */
    public static final class Exact {
        final JsonElement json;

        public Exact(JsonElement json) {
            this.json = json;
        }
    }

    /** Bytes with their content type (images). */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final String PASS = "stubpass";
    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Uploaded files by path (bytes kept out of the JSON state). */
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final SecureRandom RND = new SecureRandom();
    private static JsonObject state;
    private static HttpServer http, https;

    static {
        ROUTES.put("/stub/ping", q -> new Exact(new JsonObject()));
        ROUTES.put("/stub/state", q -> new Exact(state));
        ROUTES.put("/stub/sms", q -> new Exact(sms(q.get("phone"))));
        ROUTES.put("/stub/reset", q -> {
            reset();
            return new Exact(new JsonObject());
        });
        ROUTES.put("/upload/file/multiUpload", StubServer::upload);
        ROUTES.put("/upload/files/*", q -> FILES.containsKey(q.path) ? new Raw("image/png", FILES.get(q.path)) : null);
        SellerStartHandlers.register(ROUTES);
        SellerMainHandlers.register(ROUTES);
        ShopSettingHandlers.register(ROUTES);
        OrderHandlers.register(ROUTES);
        GoodsHandlers.register(ROUTES);
        CloudHandlers.register(ROUTES);
        FinanceHandlers.register(ROUTES);
        MallHandlers.register(ROUTES);
        MallHandlers2.register(ROUTES);
    }

    private StubServer() {
    }

    /** Starts the stand-in once per JVM (a stand-in already listening there is kept) and trusts its TLS key. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            File ks = keystore();
            System.setProperty("javax.net.ssl.trustStore", ks.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            if (ping()) {
                return;
            }
            reset();
            int port = Integer.getInteger("stub.httpPort", 80), tlsPort = Integer.getInteger("stub.httpsPort", 443);
            HttpServer h = HttpServer.create(new InetSocketAddress(ADDR, port), 0);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(ADDR, tlsPort), 0);
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                k.load(in, PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            // SunJSSE builds its curve table once, through the first "EC" provider; Conscrypt (first
            // under Robolectric) refuses some of those curves, so the table is built without it.
            java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
            java.security.Security.removeProvider("Conscrypt");
            try {
                ctx.createSSLEngine();
            } finally {
                if (conscrypt != null) {
                    java.security.Security.insertProviderAt(conscrypt, 1);
                }
            }
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            for (HttpServer server : new HttpServer[]{h, s}) {
                server.createContext("/", StubServer::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
            http = h;
            https = s;
        } catch (BindException e) {
            throw new IllegalStateException("ports 80/443 busy (or not root)", e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = https = null;
        }
    }

    /** Reloads the state from the seed file (-Dstub.seed, default stubs/server/seed.json). */
    public static synchronized void reset() throws IOException {
        File f = new File(System.getProperty("stub.seed", new File(root(), "stubs/server/seed.json").getPath()));
        state = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        FILES.clear();
    }

    /** The live state (this class loader runs the stand-in) or a copy read from /stub/state. */
    public static synchronized JsonObject state() {
        return http != null ? state : JsonParser.parseString(get("/stub/state")).getAsJsonObject();
    }

    /** The SMS code last "sent" to the phone, or null. */
    public static String smsCode(String phone) {
        JsonElement c = (http != null ? sms(phone) : JsonParser.parseString(get("/stub/sms?phone=" + phone)).getAsJsonObject()).get("code");
        return c == null || c.isJsonNull() ? null : c.getAsString();
    }

    /** The image captcha code last drawn for the phone, or null. */
    public static String imgCode(String phone) {
        JsonElement c = (http != null ? sms(phone) : JsonParser.parseString(get("/stub/sms?phone=" + phone)).getAsJsonObject()).get("imgCode");
        return c == null || c.isJsonNull() ? null : c.getAsString();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on http://127.0.0.1:" + Integer.getInteger("stub.httpPort", 80)
                + " and https://127.0.0.1:" + Integer.getInteger("stub.httpsPort", 443));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- state helpers for handlers

    /** state[name] as an object, made if missing. */
    static JsonObject obj(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) {
            o.add(name, new JsonObject());
        }
        return o.getAsJsonObject(name);
    }

    static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    /** First object of the array whose field equals the value. */
    static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The SMS record of a phone in state.sms, made if missing. */
    static JsonObject sms(String phone) {
        return obj(obj(state, "sms"), phone);
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    static String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            b.append(String.format("%02x", RND.nextInt(256)));
        }
        return b.toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RND.nextInt(10));
        }
        return b.toString();
    }

    /** Positive int parameter, else a paging error. */
    static int positive(Req q, String name) {
        try {
            int v = Integer.parseInt(q.get(name));
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(SellerStartHandlers.PARAM, "分页参数错误: " + name);
    }

    /** Copies of items [(num-1)*size, num*size). */
    static JsonArray page(JsonArray all, int num, int size) {
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    // ---------------------------------------------------------------- serving

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        Req q = new Req(ex, path);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            parse(q);
            Object r;
            synchronized (StubServer.class) {
                Handler h = ROUTES.get(path);
                for (int i = path.lastIndexOf('/'); h == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
                    h = ROUTES.get(path.substring(0, i) + "/*");
                }
                r = h != null ? h.handle(q) : null;
                if (r == null && path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                    r = new Raw("image/png", placeholder(path));
                }
            }
            if (r == null) {
                code = 404;
                r = new Fail(404, "no such endpoint: " + path);
            }
            if (r instanceof Raw) {
                type = ((Raw) r).type;
                out = ((Raw) r).bytes;
            } else {
                out = new Gson().toJson(r instanceof Exact ? ((Exact) r).json : envelope(r)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            out = new Gson().toJson(envelope(f)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = new Gson().toJson(envelope(new Fail(500, String.valueOf(e)))).getBytes(StandardCharsets.UTF_8);
        }
        if (Boolean.getBoolean("stub.log")) {
            System.err.println("stub " + q.method + " " + q.path + " " + q.p + " -> " + code);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * Seller envelope, one answer for both seller stacks: HttpConnection reads header/body,
     * Retrofit (commonframework.net.Response) and the upload parsers read state/msg/data.
     */
    static JsonObject envelope(Object r) {
        int st = r instanceof Fail ? ((Fail) r).state : 0;
        String msg = r instanceof Fail ? ((Fail) r).getMessage() : "成功";
        JsonElement data = r instanceof JsonElement ? (JsonElement) r : JsonNull.INSTANCE;
        JsonObject header = new JsonObject();
        header.addProperty("state", st);
        header.addProperty("msg", msg);
        JsonObject o = new JsonObject();
        o.add("header", header);
        o.add("body", data.isJsonObject() ? data : new JsonObject());
        o.addProperty("state", st);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Esunny mall envelope: {"status":"0","errorMsg":"",...fields} (fields may hold "data"). */
    static Exact ys(String status, String errorMsg, JsonObject fields) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errorMsg", errorMsg);
        if (fields != null) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return new Exact(o);
    }

    private static void parse(Req q) throws IOException {
        String query = q.ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(q, query);
        }
        byte[] body = q.ex.getRequestBody().readAllBytes();
        String ct = q.header("Content-Type").toLowerCase();
        if (ct.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                q.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (ct.startsWith("multipart/")) {
            multipart(q, body, "--" + q.header("Content-Type").replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (body.length > 0) {
            form(q, new String(body, StandardCharsets.UTF_8));
        }
    }

    private static void form(Req q, String s) throws IOException {
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) {
                q.p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body: parts with a filename go to files, the others to params. */
    private static void multipart(Req q, byte[] b, String bound) {
        String all = new String(b, StandardCharsets.ISO_8859_1);
        for (int at = all.indexOf(bound); at >= 0; ) {
            int head = at + bound.length() + 2, end = all.indexOf("\r\n\r\n", head), next = all.indexOf(bound, head);
            if (end < 0 || next < 0) {
                break;
            }
            String headers = all.substring(head, end);
            byte[] data = Arrays.copyOfRange(b, end + 4, Math.max(end + 4, next - 2));
            if (headers.contains("filename=\"")) {
                q.files.put(headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), data);
            } else {
                q.p.put(headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1"), new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    /** HOST_UPLOAD: stores each file and answers its URL on this stand-in. */
    private static Object upload(Req q) {
        if (q.files.isEmpty()) {
            throw new Fail(SellerStartHandlers.PARAM, "没有上传文件");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, byte[]> f : q.files.entrySet()) {
            String path = "/upload/files/" + hex(8) + "_" + f.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            FILES.put(path, f.getValue());
            String domain = "http://" + (q.header("Host").isEmpty() ? "up.mall.example" : q.header("Host"));
            JsonObject r = new JsonObject();
            r.addProperty("isSuccess", "0");
            r.addProperty("materialId", path);
            r.addProperty("prefixDomain", domain);
            r.addProperty("fullFilePath", domain + path);
            r.addProperty("origialFileName", f.getKey());
            list.add(r);
            JsonObject rec = r.deepCopy();
            rec.addProperty("size", f.getValue().length);
            arr(state, "uploads").add(rec);
        }
        JsonObject data = new JsonObject();
        data.add("uploadResultList", list);
        return data;
    }

    // ---------------------------------------------------------------- images (plain PNG, no AWT)

    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A solid placeholder whose colour follows the path, with a darker frame. */
    static byte[] placeholder(String path) throws IOException {
        int c = 0x808080 | (path.hashCode() & 0x7f7f7f), dark = (c >> 1) & 0x7f7f7f;
        return png(120, 120, (x, y) -> x < 4 || y < 4 || x > 115 || y > 115 ? dark : c);
    }

    /** The captcha picture: the digits drawn dark on light. */
    static byte[] captcha(String code, int w, int h) throws IOException {
        int cell = w / code.length(), s = Math.max(1, Math.min(cell / 4, h / 6));
        return png(w, h, (x, y) -> {
            int i = x / cell, cx = (x - i * cell - (cell - 3 * s) / 2), cy = y - (h - 5 * s) / 2;
            boolean on = i < code.length() && cx >= 0 && cy >= 0 && cx < 3 * s && cy < 5 * s
                    && FONT[code.charAt(i) - '0'].charAt(cy / s * 3 + cx / s) == '1';
            return on ? 0x203040 : 0xe8eef2;
        });
    }

    static byte[] png(int w, int h, IntBinaryOperator px) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = px.applyAsInt(x, y);
                    z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- files, TLS key, self-check

    /** The project folder: the first one up from the working directory that holds stubs/server. */
    static File root() {
        for (File f = new File(System.getProperty("user.dir")).getAbsoluteFile(); f != null; f = f.getParentFile()) {
            if (new File(f, "stubs/server").isDirectory()) {
                return f;
            }
        }
        return new File(System.getProperty("user.dir"));
    }

    /**
     * target/stub-tls.p12, made with the JDK's keytool when missing or older than the hosts file;
     * its certificate names every host of stubs/hosts.
     */
    static File keystore() throws Exception {
        File hosts = new File(System.getProperty("jdk.net.hosts.file", new File(root(), "stubs/hosts").getPath()));
        File ks = new File(System.getProperty("stub.keystore", new File(root(), "target/stub-tls.p12").getPath()));
        if (ks.exists() && ks.lastModified() >= hosts.lastModified()) {
            return ks;
        }
        StringBuilder san = new StringBuilder("ip:127.0.0.1,dns:localhost");
        for (String line : Files.readAllLines(hosts.toPath())) {
            String[] t = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < t.length; i++) {
                if (!t[i].equals("localhost")) {
                    san.append(",dns:").append(t[i]);
                }
            }
        }
        ks.getParentFile().mkdirs();
        File tmp = new File(ks.getPath() + ".tmp");
        tmp.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stub",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub-server",
                "-ext", "SAN=" + san, "-keystore", tmp.getPath(), "-storetype", "PKCS12",
                "-storepass", PASS, "-keypass", PASS).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0 || !tmp.renameTo(ks)) {
            throw new IOException("keytool failed: " + log);
        }
        return ks;
    }

    /** True if a stand-in already answers on this machine (another class loader or process). */
    private static boolean ping() {
        try {
            get("/stub/ping");
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDR + ":" + Integer.getInteger("stub.httpPort", 80) + path).openConnection();
            c.setConnectTimeout(1000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
