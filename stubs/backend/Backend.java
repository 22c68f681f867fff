package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server written for this
 * project. It keeps what the app sends in memory and answers each endpoint a job calls from that
 * data, in the JSON shape the app parses. The app's host names reach it through a hosts file
 * (-Djdk.net.hosts.file), on port 80 and, for https, on 443 with a self-signed certificate that it
 * makes at start with keytool into the trust store named by -Djavax.net.ssl.trustStore.
 * Endpoints are matched on the path alone, case-insensitively; each area adds its own.
 */
public class Backend {

    /** A JSON envelope the app's ShowApiSubscriber reads: code 1 is success. */
    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        o.put("code", 1);
        o.put("status", 1);
        o.put("msg", "success");
        o.put("data", data);
        return o;
    }

    public static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        o.put("code", code);
        o.put("status", 0);
        o.put("msg", msg);
        return o;
    }

    private static Backend instance;

    public final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Every request the app sent, as path and form, newest last. */
    public final List<Map<String, String>> received = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public Accounts accounts;
    public Notices notices;
    public Artists artists;
    public Moments moments;
    public Messages messages;
    public Mine mine;
    public Wallet wallet;
    public Hosts hosts;

    private Backend() {
        reset();
    }

    /** Forgets everything the app sent: each area starts again with no data. */
    public synchronized void reset() {
        routes.clear();
        files.clear();
        received.clear();
        accounts = new Accounts(this);
        notices = new Notices(this);
        artists = new Artists(this);
        moments = new Moments(this);
        messages = new Messages(this);
        mine = new Mine(this);
        wallet = new Wallet(this);
        hosts = new Hosts(this);
    }

    public static synchronized Backend start() {
        if (instance == null) {
            instance = new Backend();
            try {
                instance.listen();
            } catch (Exception e) {
                throw new IllegalStateException("the backend stand-in could not start", e);
            }
        }
        return instance;
    }

    public static Backend get() {
        return start();
    }

    public synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    public String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void listen() throws Exception {
        InetAddress here = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(here, 80), 50);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        String store = System.getProperty("javax.net.ssl.trustStore");
        if (store != null) {
            String pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
            File file = new File(store);
            file.getParentFile().mkdirs();
            if (!file.exists()) {
                Process p = new ProcessBuilder("keytool", "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                        "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend",
                        "-ext", "SAN=dns:" + String.join(",dns:", hostNames()),
                        "-keystore", store, "-storepass", pass, "-keypass", pass, "-storetype", "PKCS12")
                        .redirectErrorStream(true).start();
                if (p.waitFor() != 0) throw new IOException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, pass.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(here, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            https.start();
        }
        log("listening on " + here.getHostAddress() + " (80, 443)");
    }

    /** The names the hosts file points at this machine. */
    private static List<String> hostNames() throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : java.nio.file.Files.readAllLines(new File(System.getProperty("jdk.net.hosts.file")).toPath())) {
            String[] parts = line.trim().split("\\s+");
            for (int i = 1; i < parts.length && !line.startsWith("#"); i++) names.add(parts[i]);
        }
        return names;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim().replaceAll("^/+|/+$", "");
            byte[] stored = files.get(path);
            if (stored != null) {
                reply(ex, 200, stored, "image/jpeg");
                return;
            }
            Map<String, String> form = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), form);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
            String key = path.toLowerCase().replace("index.php/", "");
            synchronized (this) {
                Map<String, String> seen = new HashMap<>(form);
                seen.put("_path", key);
                received.add(seen);
                Function<Map<String, String>, Object> route = routes.get(key);
                if (route == null) {
                    log("no endpoint " + key);
                    reply(ex, 404, JSON.toJSONBytes(fail(10103, "no such endpoint")), "application/json");
                    return;
                }
                Object answer = route.apply(form);
                reply(ex, 200, answer instanceof String ? ((String) answer).getBytes(StandardCharsets.UTF_8)
                        : JSON.toJSONBytes(answer), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, JSON.toJSONBytes(fail(500, String.valueOf(e))), "application/json");
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Keeps an uploaded image and answers the URL it is served back at. */
    public String keepImage(String base64) {
        String name = newId("img/") + ".jpg";
        files.put(name, java.util.Base64.getMimeDecoder().decode(base64));
        return "https://upload.example/" + name;
    }

    /** The last form sent to an endpoint, or null. */
    public synchronized Map<String, String> lastSent(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).get("_path").equalsIgnoreCase(path)) return received.get(i);
        }
        return null;
    }
}
