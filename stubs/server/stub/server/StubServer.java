// Stands in for the app's back end (the news API gateway and the passport service): an HTTP
// server on 127.0.0.1 that answers the /api paths the app calls with the {code,message,data}
// envelope, computed from State. Start alone: main(port); in tests: new StubServer(0).start().
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    /** The header that carries the session id, both ways. */
    public static final String SESSION_HEADER = "X-SESSION-ID";

    /** A business error: answered with HTTP 200 and this code in the envelope. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path, query and form parameters, uploaded file names and session. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Integer> files = new HashMap<>();
        public final String sessionId;
        public State.Session session;

        Req(String path, String sessionId) {
            this.path = path;
            this.sessionId = sessionId;
        }

        public String str(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public long num(String key, long def) {
            try {
                return Long.parseLong(str(key, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final State state = new State();
    private final Api api = new Api(state);

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stub server: http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/media/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/media/") && (path.endsWith(".mp3") || path.endsWith(".mp4"))) {
                // one small valid file of each kind (stubs/server/media, made with ffmpeg: 1 s of a blank frame, silence);
                // a live's stream (/media/live*) is that mp4 with its frames spread over an hour, so the live plays on
                String kind = path.substring(path.length() - 3);
                try (InputStream in = StubServer.class.getResourceAsStream("/media/" + (path.startsWith("/media/live") ? "live." : "blank.") + kind)) {
                    send(ex, 200, kind.equals("mp3") ? "audio/mpeg" : "video/mp4", in.readAllBytes());
                }
            } else if (path.startsWith("/media/") && path.endsWith(".apk")) {
                // the update package (the seed's pkg_url); the installer only gets the saved file
                send(ex, 200, "application/vnd.android.package-archive", "PK".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/news/") && path.endsWith(".html")) {
                String page = api.page(path.substring(6, path.length() - 5));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "not found" : page).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/fetch_creative")) {
                Req req = new Req(path, null);
                parse(ex, req);
                send(ex, 200, "application/json; charset=utf-8", api.fetchCreative(req).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else if (api.serves(path)) {
                Req req = new Req(path, ex.getRequestHeaders().getFirst(SESSION_HEADER));
                parse(ex, req);
                JsonObject env = new JsonObject();
                try {
                    Object data = api.call(req);
                    env.addProperty("code", 0);
                    env.addProperty("message", "success");
                    env.add("data", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    env.addProperty("code", e.code);
                    env.addProperty("message", e.getMessage());
                    env.add("data", null);
                }
                if (req.sessionId != null) {
                    ex.getResponseHeaders().set(SESSION_HEADER, req.sessionId);
                }
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(env).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(HttpExchange ex, Req req) throws IOException {
        decode(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            decode(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static void decode(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters; file parts are recorded by file name and size. */
    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                req.files.put(file, value.length());
            } else if (name != null) {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
    }

    /** A small one-colour PNG whose colour follows the requested name. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, seed & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
