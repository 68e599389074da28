// Backend replacement (not the app; stubs/server): a small local HTTP server that does the work of the
// app's API hosts (api.almanac.example, api.service.example, api.forecast.example, api.sample-host.example)
// from its own data files (stubs/server/data). Answers are JSON in the envelope {"code","msg","data"}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {

    /** The system property that points the app's API hosts at this server. */
    public static final String URL_PROPERTY = "handwnl.api.url";
    /** What the app posted to the feedback and report endpoints (decoded JSON), in order. */
    public static final List<JsonElement> feedback = Collections.synchronizedList(new ArrayList<>());
    public static final List<JsonElement> reports = Collections.synchronizedList(new ArrayList<>());

    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Route> GET = new HashMap<>();
    static final Map<String, Route> POST = new HashMap<>();
    static String url;

    static {
        AppRoutes.register();
        AlmanacRoutes.register();
        WeatherRoutes.register();
    }

    interface Route {
        Object answer(Request request);
    }

    /** A request's method, path, parameters (query and form merged) and headers. */
    static final class Request {
        final Map<String, String> params = new HashMap<>();
        final HttpExchange exchange;

        Request(HttpExchange exchange) throws java.io.IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }

        void parse(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        String need(String name) {
            String value = get(name);
            if (value.isEmpty()) throw new Failure(400, "missing " + name);
            return value;
        }

        long number(String name) {
            try {
                return Long.parseLong(need(name));
            } catch (NumberFormatException e) {
                throw new Failure(400, "bad " + name);
            }
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }
    }

    /** Ends a request with an HTTP error status and the envelope's code and msg. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Starts the server once per JVM on a free port of 127.0.0.1, points the app at it and returns its URL. */
    public static synchronized String start() {
        if (url == null) {
            url = serve(0);
            System.setProperty(URL_PROPERTY, url);
        }
        return url;
    }

    /** Standalone: serves on the port given (default 8123) until stopped. */
    public static void main(String[] args) {
        url = serve(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("backend listening on " + url);
    }

    static String serve(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            return "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            if (path.startsWith("/img/")) {
                image(exchange, path);
                return;
            }
            if (("{base}" + path).equals(data("app").getAsJsonObject("update").get("downloadUrl").getAsString())) {
                apk(exchange, path);
                return;
            }
            Route route = ("POST".equals(exchange.getRequestMethod()) ? POST : GET).get(path);
            if (route == null) throw new Failure(404, "no such endpoint");
            Object data = route.answer(new Request(exchange));
            body.put("code", 200);
            body.put("msg", "success");
            body.put("data", data);
        } catch (Failure failure) {
            status = failure.status;
            body.put("code", status);
            body.put("msg", failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body.put("code", status);
            body.put("msg", String.valueOf(e));
        }
        String json = GSON.toJson(body).replace("{base}", url);
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Any /img/NAME.png: a plain placeholder picture whose colour follows the name. */
    static void image(HttpExchange exchange, String path) throws java.io.IOException {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The update's download (app.json): a small zip, as an apk is, holding a note of its name (nothing to install). */
    static void apk(HttpExchange exchange, String path) throws java.io.IOException {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("README.txt"));
            zip.write(("stand-in for " + path).getBytes(StandardCharsets.UTF_8));
        }
        send(exchange, 200, "application/vnd.android.package-archive", apk.toByteArray());
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws java.io.IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static final Map<String, JsonObject> DATA = new HashMap<>();

    /** A data file of stubs/server/data (on the test class path under backend/), read once. */
    static synchronized JsonObject data(String name) {
        return DATA.computeIfAbsent(name, n -> JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend/" + n + ".json"), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /**
     * Decodes a parameter the app encodes with UrlEncryptor (Base64 of the UTF-8 JSON text) and parses it.
     */
    static JsonElement decode(String value) {
        String text = value;
        try {
            text = new String(Base64.getDecoder().decode(value.replaceAll("\\s", "").replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            // taken as plain text
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Failure(400, "bad data");
        }
    }

    /** A JSON object from key, value pairs (values kept in order; nulls left out by Gson). */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
