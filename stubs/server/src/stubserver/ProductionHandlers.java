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

    /**
     * production-plan/app/query-by-split-print-id: the flow card of the splitPrintId (or, without one, of the
     * productionBatchCode); each procedure lists the plans made on the card for it.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> flowCard(Call c) {
        Map<String, Object> card = c.param("splitPrintId") != null ? find(c.records("splitCards"), "splitPrintId", c.param("splitPrintId"))
                : find(c.records("splitCards"), "productionBatchCode", c.param("productionBatchCode"));
        if (card == null) return Call.fail(1, "记录不存在");
        List<Map<String, Object>> procedures = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) card.get("procedures")) {
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Map<String, Object> plan : c.records("productionPlans")) {
                if (Call.text(card.get("splitPrintId")).equals(Call.text(plan.get("splitPrintId")))
                        && Call.text(p.get("procedureId")).equals(Call.text(plan.get("procedureId")))) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("planId", plan.get("id"));
                    t.put("isMine", Boolean.TRUE.equals(plan.get("userMathchWorker")));
                    t.put("deviceCode", plan.get("deviceCode"));
                    t.put("actualFinishedAmount", num(plan.get("qualifiedProcessCount")));
                    tasks.add(t);
                }
            }
            Map<String, Object> procedure = new LinkedHashMap<>(p);
            procedure.put("procedureTaskList", tasks);
            procedures.add(procedure);
        }
        Map<String, Object> data = new LinkedHashMap<>(card);
        data.put("procedures", procedures);
        return Call.ok(data);
    }

    /** production-plan/app/query-is-task-scheduling: whether the flow card's tasks are arranged (listed by query-task-list). */
    public static Map<String, Object> taskScheduling(Call c) {
        if (find(c.records("splitCards"), "splitPrintId", c.param("splitPrintId")) == null) return Call.fail(1, "记录不存在");
        return Call.ok(find(c.records("arrangedTasks"), "splitPrintId", c.param("splitPrintId")) != null);
    }

    /** business-order-dispatch/app/query-dispatch: the dispatch group's plan; one still waiting in dispatch (finished 9) gives no planId. */
    public static Map<String, Object> dispatch(Call c) {
        Map<String, Object> plan = find(c.records("productionPlans"), "dispatchGroupId", c.param("dispatchGroupId"));
        if (plan == null) return Call.fail(1, "记录不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("planId", "9".equals(Call.text(plan.get("finished"))) ? null : plan.get("id"));
        for (String k : List.of("deviceId", "dispatchGroupId", "productionBatchCode")) data.put(k, plan.get(k));
        return Call.ok(data);
    }

    /** machine-split-task/app/delete-by-id: the split task (id) leaves its machine task. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> deleteSplitTask(Call c) {
        for (Map<String, Object> t : c.records("machineTasks")) {
            if (((List<Map<String, Object>>) t.get("splitTaskList")).removeIf(s -> Call.text(s.get("machineSplitTaskId")).equals(c.param("id")))) {
                return Call.ok(null);
            }
        }
        return Call.fail(1, "记录不存在");
    }

    /** pull/list/app/job/user: the users (id, name) by job, those whose name holds workerName; with isQcUser only QC users. */
    public static Map<String, Object> jobUsers(Call c) {
        String name = c.param("workerName");
        boolean qc = "true".equals(c.param("isQcUser"));
        Map<String, Object> jobs = new LinkedHashMap<>();
        for (Map<String, Object> u : c.records("users")) {
            if (name != null && !String.valueOf(u.get("name")).contains(name) || qc && !Boolean.TRUE.equals(u.get("isQcUser"))) continue;
            group(jobs, u.get("job")).add(Map.of("id", u.get("id"), "name", u.get("name")));
        }
        return Call.ok(jobs);
    }

    /** pull/list/app/workshop/execution-group: the execution groups by workshop, those whose name holds workerName. */
    public static Map<String, Object> executionGroups(Call c) {
        String name = c.param("workerName");
        Map<String, Object> workshops = new LinkedHashMap<>();
        for (Map<String, Object> g : c.records("executionGroups")) {
            if (name != null && !String.valueOf(g.get("groupName")).contains(name)) continue;
            group(workshops, g.get("workshop")).add(Map.of("id", g.get("id"), "groupName", g.get("groupName")));
        }
        return Call.ok(workshops);
    }

    /** execution-group/app/user: the members (userId, userName) of the group groupId. */
    public static Map<String, Object> groupUsers(Call c) {
        Map<String, Object> group = find(c.records("executionGroups"), "id", c.param("groupId"));
        if (group == null) return Call.fail(1, "记录不存在");
        List<Object> members = new ArrayList<>();
        for (Object id : (List<?>) group.get("userIds")) {
            Map<String, Object> u = find(c.records("users"), "id", id);
            if (u != null) members.add(Map.of("userId", u.get("id"), "userName", u.get("name")));
        }
        return Call.ok(members);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> group(Map<String, Object> groups, Object key) {
        return (List<Object>) groups.computeIfAbsent(String.valueOf(key), k -> new ArrayList<>());
    }

    private static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
