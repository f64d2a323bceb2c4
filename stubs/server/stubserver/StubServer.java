package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (ConstantUtils.HOST), which can't be had here: a small HTTP server
 * on 127.0.0.1 only, port chosen at start, with in-memory state. It answers the app's posts at the
 * paths of ConstantUtils in the app's envelope {"status":…,"msg":…,"data":…,"sign":…}. Each data
 * is signed (SHA256withRSA, Base64) with a key pair made at start, so the app, which pins its
 * maker's public key, refuses these replies as it would any server but its maker's.
 *
 * Start it with {@link #start()} and point the app at it with the system property
 * "melvitra.host" = {@link #url()} before ConstantUtils is first read. One server per JVM.
 */
public class StubServer {

    /** A request: the path, the JSON body (or the multipart fields), the user its token names. */
    public static class Call {
        public final String path;
        public final JsonObject body;
        public final Multipart multipart;
        public final Accounts.User user;
        /** The msg of a success answer, for the screens that show it (a Failure carries its own). */
        public String msg = "";
        /**
         * The device the request comes from, as the server can tell it (the app sends no device
         * id): the address it comes from and the client it names.
         */
        public String device = "";

        Call(String path, JsonObject body, Multipart multipart, Accounts.User user) {
            this.path = path;
            this.body = body;
            this.multipart = multipart;
            this.user = user;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int integer(String key, int fallback) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An error answer: the status codes are those HttpPostUtils.responceError handles. */
    public static class Failure extends RuntimeException {
        public final int status;

        public Failure(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Handles one path: returns the data of a success answer, or throws Failure. */
    public interface Endpoint {
        JsonElement handle(Call call) throws Exception;
    }

    /** Token missing or unknown: the app ends the session (HttpPostUtils.responceError 19000). */
    public static final int TOKEN_INVALID = 19000;
    /** A request the server refuses (wrong code, missing field, …): the app shows msg. */
    public static final int REFUSED = 40000;

    private static StubServer instance;

    public final Accounts accounts = new Accounts();
    public final Files files = new Files();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    private final KeyPair keyPair;
    private final HttpServer server;

    private StubServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        AccountEndpoints.register(this);
        ChatEndpoints.register(this);
        ProfileEndpoints.register(this);
        SettingsEndpoints.register(this);
        WalletEndpoints.register(this);
        CallEndpoints.register(this);
        IntelligentEndpoints.register(this);
        MomentsEndpoints.register(this);
        DatingEndpoints.register(this);
        BanEndpoints.register(this);
        DeviceEndpoints.register(this);
        TeenEndpoints.register(this);
        CertEndpoints.register(this);
        GiftEndpoints.register(this);
        CustomerServiceEndpoints.register(this);
        MyPagesEndpoints.register(this);
        MainEndpoints.register(this);
        AccountDeletionEndpoints.register(this);
        DepositRefundEndpoints.register(this);
        FlashChatEndpoints.register(this);
    }

    /** Starts the one server of this JVM (or returns it) and points the app at it. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            instance = new StubServer();
            System.setProperty("melvitra.host", instance.url());
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds an endpoint that needs a logged-in user's token. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * Adds an endpoint that needs a token and changes profiles, plain JSON objects shared by all
     * areas: one such request at a time.
     */
    public void onLocked(String path, Endpoint endpoint) {
        on(path, call -> {
            synchronized (accounts) {
                return endpoint.handle(call);
            }
        });
    }

    /** Adds an endpoint that anyone may call (config, SMS, login, register). */
    public void onOpen(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        open.put(path, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // the app writes some paths as HOST + "/contact/…", so a request line may start "//":
        // Java reads that as an authority; the path is what follows the slashes, as web servers
        // merge them
        URI uri = exchange.getRequestURI();
        String path = ((uri.getRawAuthority() == null ? "" : "/" + uri.getRawAuthority()) + uri.getPath())
                .replaceAll("/{2,}", "/").substring(1);
        try {
            if (path.startsWith(Files.PREFIX)) {
                byte[] bytes = files.get(path.substring(Files.PREFIX.length()));
                send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Multipart multipart = null;
            JsonObject body = new JsonObject();
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart = Multipart.parse(raw, type);
            } else if (raw.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            Accounts.User user = accounts.byToken(exchange.getRequestHeaders().getFirst("token"));
            if (user == null && !open.containsKey(path)) {
                throw new Failure(TOKEN_INVALID, "登录已失效，请重新登录");
            } else if (!open.containsKey(path)) {
                AccountDeletionEndpoints.refuseDeleted(user, TOKEN_INVALID);
            }
            Call call = new Call(path, body, multipart, user);
            call.device = exchange.getRemoteAddress().getAddress().getHostAddress() + " "
                    + exchange.getRequestHeaders().getFirst("User-Agent");
            JsonElement data = endpoint.handle(call);
            reply(exchange, 0, call.msg, data == null ? JsonNull.INSTANCE : data);
        } catch (Failure failure) {
            reply(exchange, failure.status, failure.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            reply(exchange, REFUSED, "请求有误: " + e.getMessage(), JsonNull.INSTANCE);
        }
    }

    private void reply(HttpExchange exchange, int status, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        if (status == 0) {
            envelope.addProperty("sign", sign(data.toString()));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keyPair.getPrivate());
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
