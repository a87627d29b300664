package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend (and the map and location servers), which can't be had here: a small HTTP
 * server on the JDK's HttpServer, on a free localhost port. It answers each endpoint from a JSON file of the
 * data folder (stubs/backend/data/&lt;endpoint path&gt;.json, in the response shape the app parses: code, msg,
 * data), or from a body a test put with {@link #put}; for a path with a trailing parameter
 * ({baggageTurntable}) the file of the parent path answers. An unknown path gets 404. It records every request,
 * keeps what the app posts, and answers the endpoints whose answer depends on it from that (recommend/check
 * after recommend/add, the uploaded image). {@link #start} points the app's base-URL setting at it.
 */
public class BackendServer {
    /** A request as it arrived. */
    public static final class Request {
        public final String method, path, query;
        public final byte[] body;

        Request(String method, String path, String query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static BackendServer running;

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // one thread per request: a slow client (a body that never ends) must not hold up the others
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the server once per process (data from -Dbackend.data, else stubs/backend/data) and sets airport.baseUrl. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer(new File(System.getProperty("backend.data", "stubs/backend/data")));
        }
        System.setProperty("airport.baseUrl", running.baseUrl());
        running.bodies.clear();
        running.requests.clear();
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers path (without leading slash) with this body instead of its data file. */
    public void put(String path, String json) {
        bodies.put(path, json);
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests that arrived for this path, oldest first. */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests()) if (r.path.equals(path)) out.add(r);
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] body = readAll(exchange.getRequestBody());
        Request request = new Request(exchange.getRequestMethod(), path, uri.getRawQuery(), body);
        requests.add(request);
        String answer;
        try {
            answer = answer(request);
        } catch (JSONException e) {
            answer = null;
        }
        if (path.startsWith("uploads/") && uploads.containsKey(path)) {
            send(exchange, 200, uploadTypes.get(path), uploads.get(path));
        } else if (answer == null) {
            send(exchange, 404, "text/plain", ("no data for " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(Request request) throws IOException, JSONException {
        if (request.path.equals(MapRoutes.PATH)) return MapRoutes.answer(dataDir, request.bodyText());
        if (request.path.endsWith("applet/wx/index/recommend/check")) {
            String pid = new JSONObject(request.bodyText()).optString("pid");
            for (Request r : requests("applet/wx/index/recommend/add")) {
                if (pid.equals(new JSONObject(r.bodyText()).optString("pid"))) {
                    return "{\"code\":200,\"msg\":\"success\",\"data\":{\"check\":true}}";
                }
            }
        }
        if (request.path.endsWith("upload/uploadImg") && !bodies.containsKey(request.path)) {
            // the app's upload answer: code 0 and the stored image's address as data (a put body answers instead)
            String name = "uploads/" + requests(request.path).size() + ".jpg";
            // the multipart body's file part, its own bytes and type (the body's first line is the boundary)
            String text = new String(request.body, StandardCharsets.ISO_8859_1);
            String boundary = text.substring(0, text.indexOf("\r\n"));
            int file = text.indexOf("filename=");
            int start = text.indexOf("\r\n\r\n", file) + 4;
            Matcher type = Pattern.compile("(?i)\r\ncontent-type: *(.*)").matcher(text.substring(text.lastIndexOf(boundary, file), start));
            uploadTypes.put(name, type.find() ? type.group(1) : "application/octet-stream");
            uploads.put(name, Arrays.copyOfRange(request.body, start, text.indexOf("\r\n" + boundary, start)));
            return new JSONObject().put("code", 0).put("msg", "success").put("data", baseUrl() + name).toString();
        }
        String parent = request.path.contains("/") ? request.path.substring(0, request.path.lastIndexOf('/')) : request.path;
        for (String p : new String[]{request.path, parent}) {
            if (bodies.containsKey(p)) return bodies.get(p);
            File file = new File(dataDir, p + ".json");
            if (file.isFile()) return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
