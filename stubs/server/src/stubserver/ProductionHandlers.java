package stubserver;

import static stubserver.Call.find;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part C's logic the data can't express: work started and reported on production and rework plans,
 * back-filled procedures and machine-linked tasks, over the records of production.json.
 */
public final class ProductionHandlers {
    private ProductionHandlers() {
    }

    /** production-plan-detail/app/create: workerAction 1 starts the plan (its next action is 报工), 2 reports, 3 finishes. */
    public static Map<String, Object> planWork(Call c) {
        Map<String, Object> plan = find(c.records("productionPlans"), "id", c.params.get("productionPlanId"));
        if (plan == null) return Call.fail(1, "任务不存在");
        String action = c.param("workerAction");
        plan.put("workerAction", "1".equals(action) ? 1 : 2);
        plan.put("finished", "3".equals(action) ? 1 : 4);
        if (!"1".equals(action)) plan.put("qualifiedProcessCount", num(plan.get("qualifiedProcessCount")) + num(c.params.get("qualifiedProcessCount")));
        Map<String, Object> reply = Call.ok(null);
        reply.put("newPlanId", plan.get("id"));
        return reply;
    }

    /** select/app/material-procedure: the procedures of the flow card with splitId. */
    public static Map<String, Object> procedureList(Call c) {
        Map<String, Object> card = find(c.records("splitCards"), "splitId", c.params.get("splitId"));
        return card == null ? Call.fail(1, "记录不存在") : Call.ok(Map.of("procedureList", card.get("procedures")));
    }

    /** reworkPlan/submitReworkPlanDetail: workAction 1 starts the task, 2 pauses it, 3 finishes it; reported counts add up. */
    public static Map<String, Object> reworkWork(Call c) {
        Map<String, Object> plan = find(c.records("reworkPlans"), "id", c.params.get("id"));
        if (plan == null) return Call.fail(1, "记录不存在");
        String action = c.param("workAction");
        plan.put("workAction", "1".equals(action) ? 0 : 1);
        if (c.params.containsKey("qualifiedProcessCount")) {
            double count = num(c.params.get("qualifiedProcessCount")) + num(c.params.get("spoiledProcessCount"));
            plan.put("procedureSingleAmount", count);
            plan.put("procedureTotalAmount", num(plan.get("procedureTotalAmount")) + count);
        }
        if ("3".equals(action)) {
            plan.put("reworkPlanDetailStatus", 2);
            plan.put("listStatus", 1);
        }
        return Call.ok(null);
    }

    /** business-order-split-back-fill/app/create: marks the card's procedure back-filled and records who did it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> backFill(Call c) {
        Map<String, Object> card = find(c.records("splitCards"), "splitId", c.params.get("businessOrderSplitId"));
        Map<String, Object> procedure = card == null ? null
                : find((List<Map<String, Object>>) card.get("procedures"), "procedureId", c.params.get("binderProcedureId"));
        if (procedure == null) return Call.fail(1, "工序不存在");
        procedure.put("isBackFillProcedure", true);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", c.records("backFillRecords").size() + 1);
        rec.put("businessOrderSplitId", card.get("splitId"));
        rec.put("binderProcedureId", procedure.get("procedureId"));
        rec.put("procedureName", procedure.get("procedureName"));
        rec.put("createByName", c.user() == null ? "" : c.user().get("name"));
        rec.put("gmtCreate", System.currentTimeMillis());
        c.records("backFillRecords").add(rec);
        return Call.ok(rec);
    }

    /**
     * machine-task/app/save-batch: without machineTaskId a new running task on the device (listed first), else the
     * same task running again; its flow cards become the split tasks, the first card gives the material.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> saveMachineTask(Call c) {
        List<Map<String, Object>> tasks = c.records("machineTasks");
        Map<String, Object> task = find(tasks, "machineTaskId", c.params.get("machineTaskId"));
        if (task == null) {
            Map<String, Object> device = find(c.records("deviceOptions"), "id", c.params.get("deviceId"));
            if (device == null) return Call.fail(1, "设备不存在");
            long id = 1;
            for (Map<String, Object> t : tasks) id = Math.max(id, ((Number) t.get("machineTaskId")).longValue() + 1);
            task = new LinkedHashMap<>();
            task.put("machineTaskId", id);
            task.put("taskNumber", "JL-" + id);
            task.put("deviceId", device.get("id"));
            task.put("deviceCode", device.get("deviceCode"));
            task.put("deviceName", device.get("deviceName"));
            task.put("procedureInfo", c.params.get("procedureInfo"));
            for (String k : List.of("startMachineCount", "currentMachineCount", "changeCount", "productionCount", "machineAllotCount", "unAllotCount")) {
                task.put(k, "0");
            }
            tasks.add(0, task);
        }
        List<Map<String, Object>> splits = new ArrayList<>();
        for (Object o : (List<Object>) c.params.getOrDefault("machineSplitTaskDTOList", List.of())) {
            Map<String, Object> dto = (Map<String, Object>) o;
            Map<String, Object> card = find(c.records("splitCards"), "splitId", dto.get("businessOrderSplitId"));
            if (card == null) return Call.fail(1, "工单不存在");
            if (splits.isEmpty()) {
                for (String k : List.of("materialId", "materialCode", "materialName", "specification")) task.put(k, card.get(k));
                Map<String, Object> p = find((List<Map<String, Object>>) card.get("procedures"), "procedureId", task.get("procedureInfo"));
                task.put("procedureName", p == null ? "" : p.get("procedureName"));
                task.put("procedureRemark", p == null ? "" : p.get("procedureRemark"));
            }
            Map<String, Object> s = new LinkedHashMap<>();
            Object splitTaskId = dto.get("machineSplitTaskId");
            s.put("machineSplitTaskId", splitTaskId == null || "".equals(splitTaskId) ? ((Number) task.get("machineTaskId")).longValue() * 100 + splits.size() : splitTaskId);
            s.put("businessOrderSplitId", card.get("splitId"));
            s.put("productionBatchCode", card.get("productionBatchCode"));
            s.put("splitCount", card.get("planAmount"));
            s.put("customerName", ((Map<String, Object>) card.getOrDefault("extendInfoVO", Map.of())).get("customerName"));
            s.put("correlateState", 1);
            for (String k : List.of("alreadyReportCount", "currentDeviceCount", "otherDeviceCount")) s.put(k, "0");
            s.put("splitTaskDetailVOList", List.of());
            splits.add(s);
        }
        task.put("splitTaskList", splits);
        task.put("state", 1);
        return Call.ok(null);
    }

    private static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
