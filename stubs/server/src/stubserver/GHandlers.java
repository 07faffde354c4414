package stubserver;

import java.util.Map;

/** Part G's logic the data can't express: device work orders, tool work orders, transactions. */
public final class GHandlers {
    private GHandlers() {
    }

    private static Map<String, Object> find(Call c, String collection, String id) {
        for (Map<String, Object> r : c.records(collection)) {
            if (String.valueOf(Call.text(r.get("id"))).equals(id)) return r;
        }
        return null;
    }

    /** workOrderController/executeWorkOrder: executeCommand 1 starts, 2 pauses, 3 resumes an order. */
    public static Map<String, Object> executeWorkOrder(Call c) {
        Map<String, Object> order = find(c, "deviceWorkOrders", c.param("id"));
        if (order == null) return Call.fail(1, "工单不存在");
        boolean pause = "2".equals(c.param("executeCommand"));
        order.put("workOrderState", pause ? 3 : 2);
        order.put("repairRecordPause", pause);
        return Call.ok(null);
    }
}
