package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the MES backend (which can't be had): a small HTTP server on 127.0.0.1 that serves
 * the routes and records of the JSON files in its data folder (see stubs/server/README.md), keeps
 * the records in memory and logs every request for tests.
 */
public final class StubServer {
    /** One logged request; path is the part after /api/, query the raw query string. */
    public record Request(String method, String path, String query, String body, String authorization) {
        /** The named parameter from the query or the JSON body, as text, or null. */
        public String param(String name) {
            return Call.text(params(query, body).get(name));
        }
    }

    private final HttpServer http;
    private final String dataDir;
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Map<String, Map<String, Object>> routes = new HashMap<>();
    private final List<Request> log = new ArrayList<>();

    private StubServer(int port, String dataDir) throws IOException {
        this.dataDir = dataDir;
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    public static StubServer start(int port, String dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("Stub server at " + s.baseUrl() + " (data: " + s.dataDir + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public synchronized List<Request> requests() {
        return List.copyOf(log);
    }

    public synchronized void clearLog() {
        log.clear();
    }

    /** Reloads the data files, dropping every change made by earlier calls. */
    public synchronized void reset() throws IOException {
        load();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live records of a collection (empty and kept if the data files have none). */
    public synchronized List<Map<String, Object>> records(String name) {
        return records.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private void load() throws IOException {
        records.clear();
        routes.clear();
        Map<String, String> owner = new HashMap<>();
        File[] files = new File(dataDir).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no data folder " + dataDir);
        Arrays.sort(files);
        for (File f : files) {
            Map<String, Object> m = (Map<String, Object>) dated(Json.parse(Files.readString(f.toPath())));
            ((Map<String, Object>) m.getOrDefault("records", Map.of())).forEach((k, v) -> {
                claim(owner, "records " + k, f);
                records.put(k, (List<Map<String, Object>>) v);
            });
            ((Map<String, Object>) m.getOrDefault("routes", Map.of())).forEach((k, v) -> {
                claim(owner, "route " + k, f);
                routes.put(k, (Map<String, Object>) v);
            });
        }
    }

    private static final Pattern DAY = Pattern.compile("@today(-\\d+)?(?::(.*))?");

    /**
     * Records dated from the day they are loaded: "@today-N" becomes the epoch millis of 09:00 N days ago,
     * "@today-N:pattern" that moment in the pattern (e.g. "@today:yyyy-MM-dd").
     */
    @SuppressWarnings("unchecked")
    private static Object dated(Object v) {
        if (v instanceof Map) ((Map<String, Object>) v).replaceAll((k, x) -> dated(x));
        if (v instanceof List) ((List<Object>) v).replaceAll(StubServer::dated);
        Matcher day = v instanceof String ? DAY.matcher((String) v) : null;
        if (day == null || !day.matches()) return v;
        var at = LocalDate.now().minusDays(day.group(1) == null ? 0 : -Long.parseLong(day.group(1))).atTime(9, 0).atZone(ZoneId.systemDefault());
        return day.group(2) == null ? (Object) at.toInstant().toEpochMilli() : at.format(DateTimeFormatter.ofPattern(day.group(2)));
    }

    private static void claim(Map<String, String> owner, String what, File f) {
        String other = owner.put(what, f.getName());
        if (other != null) throw new IllegalStateException(what + " is in both " + other + " and " + f.getName());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getRawPath().substring("/api/".length());
        String query = ex.getRequestURI().getRawQuery();
        log.add(new Request(ex.getRequestMethod(), path, query, body, ex.getRequestHeaders().getFirst("Authorization")));
        int status = 200;
        Map<String, Object> reply;
        try {
            Map<String, Object> params = params(query, body);
            Map<String, Object> route = route(path, params);
            if (route == null) {
                status = 404;
                reply = Call.fail(404, "no route for " + path);
            } else {
                Call c = new Call(this, route, path, params, ex.getRequestHeaders().getFirst("Authorization"));
                reply = route.containsKey("handler") ? invoke((String) route.get("handler"), c) : Actions.run(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = Call.fail(500, e.toString());
        }
        String file = (String) reply.get("file");
        byte[] out = file == null ? Json.write(reply).getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(new File(dataDir, "files/" + file).toPath());
        String type = file == null ? "application/json; charset=utf-8" : URLConnection.guessContentTypeFromName(file);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        String range = ex.getRequestHeaders().getFirst("Range");
        if (file != null && range != null && range.matches("bytes=\\d+-\\d*")) {
            // a file is served by byte ranges, as downloaders that resume ask for it
            String[] r = range.substring(6).split("-", -1);
            int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? out.length - 1 : Math.min(out.length - 1, Integer.parseInt(r[1]));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
            out = Arrays.copyOfRange(out, from, to + 1);
            status = 206;
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** The route for a path; a route segment {name} matches any segment and adds it to params. */
    private Map<String, Object> route(String path, Map<String, Object> params) {
        Map<String, Object> r = routes.get(path);
        if (r != null) return r;
        String[] segs = path.split("/");
        next:
        for (Map.Entry<String, Map<String, Object>> e : routes.entrySet()) {
            String[] want = e.getKey().split("/");
            if (want.length != segs.length || !e.getKey().contains("{")) continue;
            Map<String, Object> vars = new HashMap<>();
            for (int i = 0; i < want.length; i++) {
                if (want[i].startsWith("{")) vars.put(want[i].substring(1, want[i].length() - 1), segs[i]);
                else if (!want[i].equals(segs[i])) continue next;
            }
            params.putAll(vars);
            return e.getValue();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> invoke(String handler, Call c) throws Exception {
        String[] h = handler.split("#");
        Method m = Class.forName(h[0]).getMethod(h[1], Call.class);
        try {
            return (Map<String, Object>) m.invoke(null, c);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /** Query parameters, then the fields of a JSON object body (any other body is kept as "body"). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> params(String query, String body) {
        Map<String, Object> p = new LinkedHashMap<>();
        if (query != null) {
            for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                p.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Object b;
        try {
            b = body == null || body.isBlank() ? null : Json.parse(body);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            b = body;
        }
        if (b instanceof Map) p.putAll((Map<String, Object>) b);
        else if (b != null) p.put("body", b);
        return p;
    }
}
