package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers for the equipment screens (repair, maintenance and spot-inspection orders, alarms,
 * device scan). Their write calls are read as ApiResponse&lt;String&gt;, so replies carry no record.
 */
public final class EquipmentHandlers {
    private EquipmentHandlers() {
    }

    /** A paged list whose tab parameter (route "tab") picks the order statuses of route "tabs"; other values list all. */
    public static Map<String, Object> tabbed(Call c) {
        Map<String, Object> route = new LinkedHashMap<>(c.route);
        Object statuses = ((Map<?, ?>) route.get("tabs")).get(c.param((String) route.get("tab")));
        if (statuses != null) route.put("where", Map.of("orderStatus", statuses));
        route.put("action", "list");
        return Actions.run(new Call(c.server, route, c.path, c.params, null));
    }

    /**
     * Runs the route's create or update on the request's fields once the route's "required" ones
     * are there (else fails with their message); route "people" turns user
     * ids into [{id, name}], "booleans" turns 0/1 into false/true, "by" stores the caller's name and
     * a create copies its device's code and name and gets a code (route "code" and "prefix").
     * A create answers with the new id as text, anything else with no data.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> save(Call c) {
        for (Map.Entry<String, String> r : ((Map<String, String>) c.route.getOrDefault("required", Map.of())).entrySet()) {
            if (c.param(r.getKey()) == null || c.param(r.getKey()).isEmpty()) return Call.fail(1, r.getValue());
        }
        Map<String, Object> p = new LinkedHashMap<>(c.params);
        ((Map<String, String>) c.route.getOrDefault("people", Map.of())).forEach((param, field) -> {
            Object ids = p.remove(param);
            if (ids != null) p.put(field, people(c, ids instanceof List ? (List<?>) ids : List.of(ids)));
        });
        for (Object b : (List<?>) c.route.getOrDefault("booleans", List.of())) {
            if (p.containsKey(b)) p.put((String) b, "1".equals(Call.text(p.get(b))) || Boolean.TRUE.equals(p.get(b)));
        }
        if (c.route.containsKey("by") && c.user() != null) p.put((String) c.route.get("by"), c.user().get("name"));
        boolean create = "create".equals(c.route.get("action"));
        Map<String, Object> device = create ? find(c.records("devices"), p.get("deviceId")) : null;
        if (device != null) {
            for (String f : List.of("deviceCode", "deviceName")) p.putIfAbsent(f, device.get(f));
            p.putIfAbsent("deviceType", device.get("deviceTypeName"));
        }
        Map<String, Object> department = create ? find(c.records("departments"), p.get("departmentId")) : null;
        if (department != null) p.putIfAbsent("departmentName", department.get("name"));
        Map<String, Object> r = Actions.run(new Call(c.server, c.route, c.path, p, null));
        if (!Integer.valueOf(0).equals(r.get("code"))) return r;
        Object data = null;
        if (create) {
            Map<String, Object> rec = (Map<String, Object>) r.get("data");
            long id = ((Number) rec.get("id")).longValue();
            if (c.route.containsKey("code")) rec.put((String) c.route.get("code"), c.route.get("prefix") + String.format("%03d", id));
            if (rec.get("itemList") instanceof List) {
                long next = 1;
                for (Map<String, Object> o : c.records((String) c.route.get("records"))) {
                    for (Map<String, Object> i : (List<Map<String, Object>>) o.getOrDefault("itemList", List.of())) {
                        if (i.get("id") instanceof Number) next = Math.max(next, ((Number) i.get("id")).longValue() + 1);
                    }
                }
                for (Map<String, Object> i : (List<Map<String, Object>>) rec.get("itemList")) i.put("id", next++);
            }
            data = String.valueOf(id);
        }
        r.put("data", data);
        return r;
    }

    /** A finish (route as for save) that keeps the actual executors: executeUserIdList and their names joined. */
    public static Map<String, Object> finish(Call c) {
        Map<String, Object> r = save(c);
        Map<String, Object> order = find(c.records((String) c.route.get("records")), c.params.get("id"));
        if (order == null || !Integer.valueOf(0).equals(r.get("code"))) return r;
        List<?> ids = c.params.get("executeUserIdList") instanceof List ? (List<?>) c.params.get("executeUserIdList") : List.of();
        order.put("executeUserIdList", ids);
        order.put("executeUserNameJoin", String.join(",", people(c, ids).stream().map(p -> (String) p.get("name")).toArray(String[]::new)));
        return r;
    }

    /** An order's detail with its device's documents (electric, operation, service, other: file id and name). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> detail(Call c) {
        Map<String, Object> r = Actions.run(c);
        if (!(r.get("data") instanceof Map)) return r;
        Map<String, Object> order = new LinkedHashMap<>((Map<String, Object>) r.get("data"));
        Map<String, Object> device = find(c.records("devices"), order.get("deviceId"));
        for (String kind : List.of("electric", "operation", "service", "other")) {
            for (String f : List.of(kind + "InfoId", kind + "InfoFileName")) order.put(f, device == null ? null : device.get(f));
        }
        r.put("data", order);
        return r;
    }

    /** A review: checkResult true finishes the order, false sends it back with checkRemark. */
    public static Map<String, Object> review(Call c) {
        Map<String, Object> order = find(c.records((String) c.route.get("records")), c.params.get("id"));
        if (order == null) return Call.fail(1, "记录不存在");
        boolean pass = Boolean.TRUE.equals(c.params.get("checkResult")) || "true".equals(c.param("checkResult"));
        order.put("orderStatus", pass ? 7 : 6);
        order.put("orderStatusName", pass ? "已完成" : "被驳回");
        order.put("checkRemark", c.param("checkRemark"));
        return Call.ok(null);
    }

    /**
     * One item's result (route "result"; -1 clears it) and spare parts, by item id; on .../batch
     * every item of the order with the id passes.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> itemResult(Call c) {
        String field = (String) c.route.get("result");
        for (Map<String, Object> order : c.records((String) c.route.get("records"))) {
            List<Map<String, Object>> items = (List<Map<String, Object>>) order.getOrDefault("itemList", List.of());
            if (c.path.endsWith("/batch")) {
                if (find(List.of(order), c.params.get("id")) == null) continue;
                items.forEach(i -> i.put(field, 1));
                return Call.ok(null);
            }
            Map<String, Object> item = find(items, c.params.get("id"));
            if (item == null) continue;
            if ("-1".equals(c.param(field))) item.remove(field);
            else item.put(field, c.params.get(field));
            if (c.params.containsKey("spareParts")) item.put("spareParts", c.params.get("spareParts"));
            return Call.ok(null);
        }
        return Call.fail(1, "记录不存在");
    }

    /** qr-code/app/info: the device with the id, its repair (type 0), maintenance (1) and check (2) orders. */
    public static Map<String, Object> deviceInfo(Call c) {
        Map<String, Object> device = find(c.records("devices"), c.params.get("id"));
        if (device == null) return Call.fail(1, "设备不存在");
        List<Map<String, Object>> orders = new ArrayList<>();
        String[] kinds = {"repairOrders", "maintenanceOrders", "checkOrders"};
        for (int type = 0; type < kinds.length; type++) {
            for (Map<String, Object> o : c.records(kinds[type])) {
                if (!Call.text(device.get("id")).equals(Call.text(o.get("deviceId")))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                for (String f : List.of("id", "orderStatus", "planExecuteUserNameJoin", "executeUserNameJoin")) row.put(f, o.get(f));
                row.put("type", type);
                orders.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("device", device);
        data.put("threeTaskList", orders);
        // the work orders and bound tools of the device, where it has them
        Object workOrderInfo = WorkOrderHandlers.qrCodeInfo(c).get("data");
        for (String key : List.of("maintenanceWorkOrderList", "repairWorkOrderList", "moldCountRecordList", "deviceToolDetailVOList")) {
            data.put(key, workOrderInfo instanceof Map ? ((Map<?, ?>) workOrderInfo).get(key) : List.of());
        }
        return Call.ok(data);
    }

    private static List<Map<String, Object>> people(Call c, List<?> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> u = find(c.records("users"), id);
            if (u != null) out.add(new LinkedHashMap<>(Map.of("id", u.get("id"), "name", u.get("name"))));
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> recs, Object id) {
        return Call.find(recs, "id", id);
    }
}
