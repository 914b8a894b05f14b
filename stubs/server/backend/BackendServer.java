// Replacement for the app's back end (a stand-in, not the real server): a small HTTP server on this machine.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves every ApiService path under the base URL named by the one setting (the string
 * backend_url in src/main/res/values/backend.xml), and files under "files/". Each instance starts
 * with empty state and the shipped catalogue. Handlers are grouped by area in the *Routes classes.
 * Files are also served over TLS on 127.0.0.1 at the next port (the app fetches chapter notes
 * only over https), with the self-signed key pair in stubs/server/tls.p12 (IP 127.0.0.1); a
 * client trusts it with -Djavax.net.ssl.trustStore=stubs/server/tls.p12
 * -Djavax.net.ssl.trustStorePassword=changeit.
 */
public class BackendServer implements AutoCloseable {

    /** Project-relative paths, read from the working directory (the project root). */
    public static final String SETTING = "src/main/res/values/backend.xml";
    public static final String CATALOGUE = "stubs/server/catalogue.json";
    /** The TLS key pair (PKCS12), also the trust store of clients. */
    public static final String KEYSTORE = "stubs/server/tls.p12";
    public static final String KEYSTORE_PASSWORD = "changeit";

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String path;
        final String[] segments;
        /** A student's endpoint: a student_id header the server doesn't know ends the session. */
        final boolean student;
        final Handler handler;

        Route(String method, String path, boolean student, Handler handler) {
            this.method = method;
            this.path = path;
            this.segments = path.split("/");
            this.student = student;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** backend_url, ending with "/", e.g. http://127.0.0.1:8765/ */
    public final String baseUrl;
    /** The path part of baseUrl, e.g. "/". */
    public final String basePath;
    public final int port;
    /** The https twin of baseUrl at port + 1, e.g. https://127.0.0.1:8766/ (files only). */
    public final String secureBaseUrl;
    public final int securePort;
    public final Catalogue catalogue;
    public final State state = new State();
    /** Every API request received, in order (file fetches are not listed). */
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> placeholders = new LinkedHashMap<>();
    private final HttpServer http;
    private final HttpsServer https;
    private final Media media;
    private final ExecutorService executor;

    private BackendServer(String baseUrl, Catalogue catalogue) throws IOException {
        URI uri = URI.create(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        this.baseUrl = uri.toString();
        this.basePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        this.port = uri.getPort() < 0 ? 80 : uri.getPort();
        this.securePort = port + 1;
        this.secureBaseUrl = "https://" + uri.getHost() + ":" + securePort + basePath;
        this.catalogue = catalogue;
        this.media = new Media(catalogue);
        AuthRoutes.register(this);
        StudentRoutes.register(this);
        RegionRoutes.register(this);
        ContentRoutes.register(this);
        SubscriptionRoutes.register(this);
        TopicRoutes.register(this);
        TestRoutes.register(this);
        AboutRoutes.register(this);
        DoubtRoutes.register(this);
        PerformanceRoutes.register(this);
        ProfileRoutes.register(this);
        ActivityRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext(basePath, this::exchange);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", securePort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(projectFile(KEYSTORE))));
        https.setExecutor(executor);
        https.createContext(basePath + "files/", this::exchange);
    }

    /** Starts a server with fresh state on 127.0.0.1 at the port of backend_url. */
    public static BackendServer start() {
        try {
            String url = readBackendUrl(projectFile(SETTING));
            BackendServer server = new BackendServer(url, Catalogue.load(projectFile(CATALOGUE)));
            server.http.start();
            server.https.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println("Backend listening on " + server.baseUrl + " and " + server.secureBaseUrl);
        Thread.currentThread().join();
    }

    /* ---------- for handlers ---------- */

    /** Adds a route, in place of one of the same method and path; path exactly as in ApiService, path parameters as {name}. */
    public void route(String method, String path, boolean studentEndpoint, Handler handler) {
        routes.removeIf(r -> r.method.equals(method) && r.path.equals(path));
        routes.add(new Route(method, path, studentEndpoint, handler));
    }

    /** The absolute URL of a file the server serves, from its relative path; null stays null. */
    public String fileUrl(String relative) {
        return relative == null ? null : baseUrl + "files/" + relative;
    }

    /** The https URL of a file the server serves (the chapter notes); null stays null. */
    public String secureFileUrl(String relative) {
        return relative == null ? null : secureBaseUrl + "files/" + relative;
    }

    /**
     * Keeps an uploaded file and serves it under /files/uploads/{folder}/; returns its relative
     * path. The content type follows the file name, else the part's own type when it names one.
     */
    public String storeUpload(String folder, Request.Part part) {
        String name = (part.filename == null || part.filename.isBlank() ? part.name : part.filename)
                .replaceAll("[^A-Za-z0-9._-]", "_");
        String relative = "uploads/" + folder + "/" + state.nextId.getAndIncrement() + "-" + name;
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null) {
            type = part.contentType == null || part.contentType.contains("*") ? "application/octet-stream" : part.contentType;
        }
        state.files.put(relative, new State.StoredFile(type, part.bytes));
        return relative;
    }

    /** The student with this id (text from a path, field or header), else the session has ended. */
    public State.Student student(String idText) {
        Integer id = toInt(idText);
        State.Student s = id == null ? null : state.students.get(id);
        if (s == null) throw ApiError.sessionEnded();
        return s;
    }

    /** The user with this id, else the session has ended. */
    public State.User user(String idText) {
        Integer id = toInt(idText);
        State.User u = id == null ? null : state.users.get(id);
        if (u == null) throw ApiError.sessionEnded();
        return u;
    }

    /** Integer text to Integer; null for absent, "null", empty or non-numeric text. */
    public static Integer toInt(String text) {
        if (text == null) return null;
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The text, or null when absent, blank or the literal "null" (Int?.toString() of a null). */
    public static String given(String text) {
        return text == null || text.isBlank() || text.trim().equals("null") ? null : text.trim();
    }

    /* ---------- for tests ---------- */

    /** The OTP waiting for this phone number (any country code), or null. */
    public String lastOtp(String phone) {
        synchronized (state.users) {
            for (State.User u : state.users.values()) {
                if (u.phone.equals(phone)) return u.otp;
            }
        }
        return null;
    }

    /** Received requests that matched this ApiService path (e.g. "user/dashboardnew/{user_id}"). */
    public List<Request> received(String endpoint) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) {
            if (endpoint.equals(r.endpoint)) out.add(r);
        }
        return out;
    }

    /** The last received request that matched this ApiService path, or null. */
    public Request last(String endpoint) {
        List<Request> all = received(endpoint);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /* ---------- HTTP ---------- */

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String relative = path.startsWith(basePath) ? path.substring(basePath.length()) : path;
            if (relative.startsWith("files/")) {
                serveFile(ex, relative.substring("files/".length()));
                return;
            }
            Request request = parse(ex, path);
            requests.add(request);
            Route route = match(ex.getRequestMethod(), relative, request);
            if (route == null) {
                send(ex, 404, envelope(new Reply("3", "No such endpoint: " + ex.getRequestMethod() + " " + path, null)));
                return;
            }
            Reply reply;
            try {
                synchronized (this) {
                    if (route.student) checkStudentHeader(request);
                    reply = route.handler.handle(request);
                }
            } catch (ApiError e) {
                reply = new Reply(e.errorcode, e.getMessage(), null);
            }
            send(ex, reply.status, envelope(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope(new Reply("3", "Server error: " + e, null)));
        } finally {
            ex.close();
        }
    }

    private void checkStudentHeader(Request request) {
        Integer id = toInt(request.header("student_id"));
        if (id != null && id != 0 && !state.students.containsKey(id)) throw ApiError.sessionEnded();
    }

    private Route match(String method, String relative, Request request) {
        String[] parts = relative.split("/", -1);
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segments.length != parts.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String seg = r.segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    ok = !parts[i].isEmpty();
                    params.put(seg.substring(1, seg.length() - 1), parts[i]);
                } else {
                    ok = seg.equals(parts[i]);
                }
            }
            if (ok) {
                request.endpoint = r.path;
                request.pathParams.putAll(params);
                return r;
            }
        }
        return null;
    }

    private static Request parse(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> query = new LinkedHashMap<>();
        Bodies.readUrlEncoded(ex.getRequestURI().getRawQuery(), query);
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String type = headers.getOrDefault("content-type", "");
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Request.Part> files = new LinkedHashMap<>();
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            Bodies.readUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
        } else if (lower.startsWith("multipart/")) {
            Bodies.readMultipart(type, body, fields, files);
        } else if (lower.contains("json")) {
            try {
                Bodies.readJson(body, fields);
            } catch (RuntimeException malformed) {
                // left empty: the handler then refuses the call for its missing fields
            }
        }
        return new Request(ex.getRequestMethod(), path, query, fields, headers, files, type, body);
    }

    private JsonObject envelope(Reply reply) {
        JsonObject o = new JsonObject();
        o.addProperty("errorcode", reply.errorcode);
        o.addProperty("message", reply.message);
        o.add("data", GSON.toJsonTree(reply.data));
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /* ---------- files ---------- */

    private void serveFile(HttpExchange ex, String relative) throws IOException {
        State.StoredFile stored = state.files.get(relative);
        if (stored == null) stored = media.file(this, relative);
        String type;
        byte[] bytes;
        if (stored != null) {
            type = stored.contentType;
            bytes = stored.bytes;
        } else if (catalogue.images.contains(relative)) {
            type = "image/png";
            synchronized (placeholders) {
                bytes = placeholders.computeIfAbsent(relative, BackendServer::placeholderPng);
            }
        } else {
            byte[] msg = "Not found".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain");
            ex.sendResponseHeaders(404, msg.length);
            ex.getResponseBody().write(msg);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** A 64x64 PNG of one plain colour, the colour taken from the path. */
    static byte[] placeholderPng(String path) {
        int size = 64;
        int h = path.hashCode();
        int rgb = ((96 + (h & 0x7f)) << 16) | ((96 + ((h >> 7) & 0x7f)) << 8) | (96 + ((h >> 14) & 0x7f));
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A TLS context with the key pair of the PKCS12 file. */
    private static SSLContext tls(Path keystore) throws IOException {
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot use the TLS key pair in " + keystore, e);
        }
    }

    /* ---------- the setting ---------- */

    /**
     * A project file by its path relative to the working directory; failing that, relative to the
     * project root found from the system property backend.setting (the absolute path of backend.xml).
     */
    static Path projectFile(String relative) {
        Path p = Paths.get(relative);
        if (Files.exists(p)) return p;
        String setting = System.getProperty("backend.setting");
        if (setting != null) {
            Path file = Paths.get(setting).toAbsolutePath();
            if (relative.equals(SETTING)) return file;
            Path root = file;
            for (int i = 0; i < Paths.get(SETTING).getNameCount() && root != null; i++) root = root.getParent();
            if (root != null) return root.resolve(relative);
        }
        return p;
    }

    static String readBackendUrl(Path settingFile) throws IOException {
        String xml = Files.readString(settingFile, StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string\\s+name=\"backend_url\"[^>]*>([^<]+)</string>").matcher(xml);
        if (!m.find()) throw new IOException("backend_url is not set in " + settingFile);
        return m.group(1).trim();
    }
}
