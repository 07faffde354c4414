package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part D's handlers (logistics, warehouse, spare parts): what logistics.json's data alone can't express. */
public final class LogisticsHandlers {
    private LogisticsHandlers() {
    }

    /** Material call/delivery pages: tab 0 (to do) holds the records in state 0 or 1, tab 1 all of them. */
    public static Map<String, Object> todoPage(Call c) {
        String state = (String) c.route.get("state");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : c.records((String) c.route.get("records"))) {
            if (!"0".equals(c.param("tabType")) || List.of("0", "1").contains(Call.text(r.get(state)))) hits.add(r);
        }
        return Call.ok(page(c, hits));
    }

    /** Material call/delivery create and update: the split, procedure and workshop chosen give the names shown. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> saveCall(Call c) {
        Map<String, Object> split = find(c.records("callSplits"), "splitId", c.params.get("splitId"));
        if (split == null) return Call.fail(1, "请选择工单");
        Map<String, Object> procedure = find((List<Map<String, Object>>) split.get("procedureList"), "procedureId", c.params.get("procedureId"));
        if (procedure == null) return Call.fail(1, "请选择工序");
        Map<String, Object> shop = find((List<Map<String, Object>>) procedure.get("workShopList"), "id", c.params.get("factoryModelId"));
        if (shop == null) return Call.fail(1, "请选择车间");
        List<Map<String, Object>> recs = c.records((String) c.route.get("records"));
        Map<String, Object> rec = c.params.containsKey("id") ? find(recs, "id", c.params.get("id")) : null;
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", recs.size() + 1);
            rec.put(c.route.get("state").toString(), 0);
            rec.put("callUserId", c.user().get("userId"));
            rec.put("callUserName", c.user().get("nickName"));
            rec.put("callTime", System.currentTimeMillis());
            recs.add(rec);
        }
        rec.put("splitId", split.get("splitId"));
        rec.put("splitCode", split.get("productionBatchCode"));
        rec.put("materialCode", split.get("materialCode"));
        rec.put("materialName", split.get("materialName"));
        rec.put("splitCount", split.get("splitCount"));
        rec.put("procedureId", procedure.get("procedureId"));
        rec.put("procedureName", procedure.get("procedureName"));
        rec.put("factoryModelId", shop.get("id"));
        rec.put("factoryModelName", shop.get("name"));
        rec.put("materialCount", c.param("materialCount"));
        return Call.ok(null);
    }

    /** Confirm: a call or delivery moves one state on (0 called, 1 delivered, 2 received). */
    public static Map<String, Object> affirm(Call c) {
        Map<String, Object> rec = find(c.records((String) c.route.get("records")), "id", c.params.get("id"));
        if (rec == null) return Call.fail(1, "记录不存在");
        String state = (String) c.route.get("state");
        rec.put(state, Integer.parseInt(Call.text(rec.get(state))) + 1);
        return Call.ok(null);
    }

    static Map<String, Object> find(List<Map<String, Object>> recs, String field, Object value) {
        if (recs == null || value == null) return null;
        for (Map<String, Object> r : recs) {
            if (Call.text(value).equals(Call.text(r.get(field)))) return r;
        }
        return null;
    }

    /** The page pageNum (from 1) of pageSize records (default 10). */
    static List<Map<String, Object>> page(Call c, List<Map<String, Object>> hits) {
        int num = c.param("pageNum") == null ? 1 : Integer.parseInt(c.param("pageNum"));
        int size = c.param("pageSize") == null ? 10 : Integer.parseInt(c.param("pageSize"));
        int from = Math.min(hits.size(), (num - 1) * size);
        return new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + size)));
    }
}
