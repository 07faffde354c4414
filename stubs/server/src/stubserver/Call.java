package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** One request as a route or handler sees it, with the replies' envelope. */
public final class Call {
    public final StubServer server;
    /** The route's settings from the data file. */
    public final Map<String, Object> route;
    public final String path;
    /** Query parameters, path variables and the JSON body's fields. */
    public final Map<String, Object> params;
    private final String authorization;

    Call(StubServer server, Map<String, Object> route, String path, Map<String, Object> params, String authorization) {
        this.server = server;
        this.route = route;
        this.path = path;
        this.params = params;
        this.authorization = authorization;
    }

    public String param(String name) {
        return text(params.get(name));
    }

    public List<Map<String, Object>> records(String name) {
        return server.records(name);
    }

    /** The user in "users" whose token the request carries (token parameter or Bearer header), or null. */
    public Map<String, Object> user() {
        String t = param("token");
        if (t == null && authorization != null) t = authorization.replaceFirst("^Bearer ", "");
        for (Map<String, Object> u : records("users")) {
            if (t != null && t.equals(u.get("token"))) return u;
        }
        return null;
    }

    /** Success envelope: both msg (Volley parsers) and message (Retrofit's ApiResponse). */
    public static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("msg", msg);
        r.put("message", msg);
        r.put("data", data);
        return r;
    }

    public static Map<String, Object> ok(Object data) {
        return ok(data, "操作成功");
    }

    /** A reply that is the stored file with this name (under the data folder's files/), not JSON. */
    public static Map<String, Object> file(String name) {
        return Map.of("file", name);
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> r = ok(null, msg);
        r.put("code", code);
        return r;
    }

    /** The first record whose field reads as the value (as text), or null; a null value matches none. */
    static Map<String, Object> find(List<Map<String, Object>> recs, String field, Object value) {
        if (recs == null || value == null) return null;
        for (Map<String, Object> r : recs) {
            if (text(value).equals(text(r.get(field)))) return r;
        }
        return null;
    }

    /**
     * The route's own action over the records of the collection whose time, as text, lies from the parameter
     * from to the parameter to (each when sent).
     */
    Map<String, Object> between(String collection, Function<Map<String, Object>, String> time, String from, String to) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> r : records(collection)) {
            String t = time.apply(r);
            if ((param(from) == null || t.compareTo(param(from)) >= 0) && (param(to) == null || t.compareTo(param(to)) <= 0)) ids.add(r.get("id"));
        }
        Map<String, Object> where = new LinkedHashMap<>(route);
        where.put("where", Map.of("id", ids));
        return Actions.run(new Call(server, where, path, params, null));
    }

    /** One more than the largest id of the records. */
    static long nextId(List<Map<String, Object>> records) {
        return records.stream().mapToLong(r -> ((Number) r.get("id")).longValue()).max().orElse(0) + 1;
    }

    /** A count as a number: missing, empty or not a number is 0. */
    static double num(Object v) {
        try {
            return v == null || text(v).isEmpty() ? 0 : Double.parseDouble(text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A value as the text a query parameter would carry (whole doubles without ".0"), or null. */
    static String text(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }
}
