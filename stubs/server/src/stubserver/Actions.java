package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The data-driven route actions (list, detail, create, update, delete, count, object, file); see the README. */
final class Actions {
    private Actions() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> run(Call c) {
        Map<String, Object> r = c.route;
        String msg = (String) r.getOrDefault("msg", "操作成功");
        String key = (String) r.getOrDefault("key", "id");
        String idParam = (String) r.getOrDefault("id", "id");
        List<Map<String, Object>> recs = r.containsKey("records") ? c.records((String) r.get("records")) : new ArrayList<>();
        List<Map<String, Object>> hits = matching(c, recs);
        if (!idParam.isEmpty() && List.of("detail", "update", "delete", "file").contains(r.get("action"))) {
            Object id = c.params.get(idParam);
            List<?> ids = id instanceof List ? (List<?>) id : List.of(String.valueOf(id));
            hits.removeIf(h -> ids.stream().noneMatch(i -> same(h.get(key), i)));
            if (hits.isEmpty()) return Call.fail(1, "记录不存在");
        }
        switch ((String) r.getOrDefault("action", "object")) {
            case "list":
                return list(c, hits, msg);
            case "detail":
                return Call.ok(hits.get(0), msg);
            case "create": {
                Map<String, Object> rec = take(c, "");
                long max = 0;
                for (Map<String, Object> h : recs) {
                    if (h.get(key) instanceof Number) max = Math.max(max, ((Number) h.get(key)).longValue());
                }
                rec.put(key, max + 1);
                recs.add(rec);
                return Call.ok(rec, msg);
            }
            case "update":
                for (Map<String, Object> h : hits) h.putAll(take(c, idParam));
                return Call.ok(hits.size() == 1 ? hits.get(0) : hits.size(), msg);
            case "delete":
                recs.removeAll(hits);
                return Call.ok(hits.size(), msg);
            case "count": {
                if (!r.containsKey("counts") || r.containsKey("countsIf") && c.param((String) r.get("countsIf")) == null) {
                    return Call.ok(hits.size(), msg);
                }
                Map<String, Object> counts = new LinkedHashMap<>();
                ((Map<String, Object>) r.get("counts")).forEach((name, where) ->
                        counts.put(name, hits.stream().filter(h -> fits(h, (Map<String, Object>) where)).count()));
                return Call.ok(counts, msg);
            }
            case "file":
                return Call.file((String) hits.get(0).get("path"));
            case "object":
                return Call.ok(r.containsKey("data") ? r.get("data") : hits.isEmpty() ? null : hits.get(hits.size() - 1), msg);
            default:
                return Call.fail(1, "unknown action " + r.get("action"));
        }
    }

    /** The records that fit the route's where, filter and like settings. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> matching(Call c, List<Map<String, Object>> recs) {
        Map<String, Object> where = (Map<String, Object>) c.route.getOrDefault("where", Map.of());
        Map<String, Object> filter = (Map<String, Object>) c.route.getOrDefault("filter", Map.of());
        Map<String, Object> like = (Map<String, Object>) c.route.getOrDefault("like", Map.of());
        List<Map<String, Object>> out = new ArrayList<>();
        next:
        for (Map<String, Object> rec : recs) {
            if (!fits(rec, where)) continue;
            for (Map.Entry<String, Object> f : filter.entrySet()) {
                Object want = c.params.get(f.getKey());
                if (want != null && !"".equals(want) && !fits(rec, Map.of((String) f.getValue(), want))) continue next;
            }
            for (Map.Entry<String, Object> l : like.entrySet()) {
                String want = c.param(l.getKey());
                if (want == null || want.isEmpty()) continue;
                boolean any = false;
                for (String field : ((String) l.getValue()).split(",")) {
                    any |= String.valueOf(rec.get(field.trim())).contains(want);
                }
                if (!any) continue next;
            }
            out.add(rec);
        }
        return out;
    }

    /** Whether each field of the record equals the wanted value (or one of a wanted list). */
    private static boolean fits(Map<String, Object> rec, Map<String, Object> where) {
        for (Map.Entry<String, Object> w : where.entrySet()) {
            List<?> wants = w.getValue() instanceof List ? (List<?>) w.getValue() : List.of(String.valueOf(w.getValue()));
            if (wants.stream().noneMatch(v -> same(rec.get(w.getKey()), v))) return false;
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(Call.text(a)).equals(Call.text(b));
    }

    private static Map<String, Object> list(Call c, List<Map<String, Object>> hits, String msg) {
        Map<String, Object> r = c.route;
        int total = hits.size(), size = total, pages = 1;
        List<Map<String, Object>> items = hits;
        if (r.containsKey("page")) {
            String p = c.param((String) r.get("page")), s = c.param((String) r.getOrDefault("size", ""));
            int page = p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
            size = s == null || s.isEmpty() ? 10 : Integer.parseInt(s);
            pages = (total + size - 1) / size;
            int from = Math.min(total, Math.max(0, (page - 1) * size));
            items = hits.subList(from, Math.min(total, from + size));
        }
        Map<String, Object> data = r.containsKey("list") ? new LinkedHashMap<>() : null;
        Map<String, Object> reply = Call.ok(data == null ? new ArrayList<>(items) : data, msg);
        Map<String, Object> counts = data == null ? reply : data;
        if (data != null) data.put((String) r.get("list"), new ArrayList<>(items));
        if (r.containsKey("total")) counts.put((String) r.get("total"), total);
        if (r.containsKey("pages")) counts.put((String) r.get("pages"), pages);
        return reply;
    }

    /** The request's fields to store: the route's "fields" (or all but token and skip), then its "set". */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> take(Call c, String skip) {
        Map<String, Object> rec = new LinkedHashMap<>();
        List<Object> fields = (List<Object>) c.route.get("fields");
        c.params.forEach((k, v) -> {
            if (fields == null ? !k.equals("token") && !k.equals(skip) : fields.contains(k)) rec.put(k, v);
        });
        rec.putAll((Map<String, Object>) c.route.getOrDefault("set", Map.of()));
        return rec;
    }
}
