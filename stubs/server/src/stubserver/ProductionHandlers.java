package stubserver;

import static stubserver.Call.find;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Production logic the data can't express: work started and reported on production and rework plans,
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
        if (!"1".equals(action)) {
            plan.put("qualifiedProcessCount", Call.num(plan.get("qualifiedProcessCount")) + Call.num(c.params.get("qualifiedProcessCount")));
            report(new Call(c.server, Map.of("action", "create", "records", "workReports"), c.path, c.params, null));
        }
        Map<String, Object> reply = Call.ok(null);
        reply.put("newPlanId", plan.get("id"));
        return reply;
    }

    /**
     * production-plan-detail/app/create/proxy (and each report of planWork): stores the work report and counts it in the
     * output figures (productionOutputs) of today, for each worker it names (else the token's user), with the plan's
     * procedure and material, the worker's workshop and the qualified count as the amount.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> report(Call c) {
        Map<String, Object> reply = Actions.run(c);
        Map<String, Object> plan = find(c.records("productionPlans"), "id", c.params.get("productionPlanId"));
        List<Object> ids = (List<Object>) c.params.get("userIdList");
        if ((ids == null || ids.isEmpty()) && c.user() != null) ids = List.of(c.user().get("id"));
        for (Object id : ids == null ? List.of() : ids) {
            Map<String, Object> u = find(c.records("users"), "id", id);
            if (u == null) continue;
            Map<String, Object> shop = find(c.records("workshops"), "name", u.get("workshopOrganizationName"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userId", u.get("userId"));
            out.put("userName", u.get("name"));
            out.put("factoryModelId", shop == null ? null : shop.get("id"));
            out.put("factoryModelName", u.get("workshopOrganizationName"));
            out.put("createDate", LocalDate.now().toString());
            for (String k : List.of("materialName", "procedureId", "procedureName", "procedureRemark")) out.put(k, plan == null ? null : plan.get(k));
            add(out, "productionAmount", c.params.get("qualifiedProcessCount"));
            add(out, "actualFinishedAmount", c.params.get("qualifiedProcessCount"));
            add(out, "actualUnqualifiedProcessCount", c.params.get("unqualifiedProcessCount"));
            add(out, "actualSpoiledProcessCount", Call.num(c.params.get("operationalWasteCount")) + Call.num(c.params.get("materialWasteCount")));
            c.records("productionOutputs").add(out);
        }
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
            double count = Call.num(c.params.get("qualifiedProcessCount")) + Call.num(c.params.get("spoiledProcessCount"));
            plan.put("procedureSingleAmount", count);
            plan.put("procedureTotalAmount", Call.num(plan.get("procedureTotalAmount")) + count);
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

    /** production-plan/app/procedure-record: the plan's reports, by whom, and its qualified total as processCount. */
    public static Map<String, Object> procedureRecord(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> total = new LinkedHashMap<>();
        for (Map<String, Object> r : c.records("workReports")) {
            if (!String.valueOf(Call.text(r.get("productionPlanId"))).equals(c.param("planId"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("workerName", worker(c, r).get("workerName"));
            for (String k : REPORTED) add(row, k, r.get(k));
            add(total, "processCount", r.get("qualifiedProcessCount"));
            rows.add(row);
        }
        total.putIfAbsent("processCount", "0");
        total.put("procedureList", rows);
        return Call.ok(total);
    }

    /**
     * production-plan/app/cooperate-rate-list: a card for each plan of the batch with what was reported on it and its
     * share of the plan's count, and a row for each worker (or set of workers) who reported.
     */
    public static Map<String, Object> cooperateRateList(Call c) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> plan : c.records("productionPlans")) {
            if (!String.valueOf(plan.get("productionBatchCode")).equals(c.param("productionBatchCode"))) continue;
            Map<String, Object> card = new LinkedHashMap<>();
            for (String k : List.of("procedureName", "procedureId", "productionType", "deviceCode")) card.put(k, plan.get(k));
            card.put("planId", plan.get("id"));
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (String k : List.of("actualFinishedAmount", "actualUnqualifiedProcessCount", "actualSpoiledProcessCount")) card.put(k, "0");
            for (Map<String, Object> r : c.records("workReports")) {
                if (!Call.text(plan.get("id")).equals(Call.text(r.get("productionPlanId")))) continue;
                Map<String, Object> w = worker(c, r);
                Map<String, Object> row = rows.computeIfAbsent((String) w.get("workerName"), n -> new LinkedHashMap<>(w));
                row.put("planId", plan.get("id"));
                row.put("deviceCode", plan.get("deviceCode"));
                row.put("couldCheckDetail", true);
                add(row, "actualFinishedAmount", r.get("qualifiedProcessCount"));
                add(row, "operationalWasteCount", r.get("operationalWasteCount"));
                add(row, "materialWasteCount", r.get("materialWasteCount"));
                add(card, "actualFinishedAmount", r.get("qualifiedProcessCount"));
                add(card, "actualUnqualifiedProcessCount", r.get("unqualifiedProcessCount"));
                add(card, "actualSpoiledProcessCount", Call.num(r.get("operationalWasteCount")) + Call.num(r.get("materialWasteCount")));
            }
            double part = Call.num(plan.get("partCount"));
            card.put("ratio", String.valueOf(Math.round(part == 0 ? 0 : Call.num(card.get("actualFinishedAmount")) * 100 / part)));
            card.put("processList", new ArrayList<>(rows.values()));
            cards.add(card);
        }
        return Call.ok(cards);
    }

    /** machine-split-task/app/pre-produce-quantity: for each split task asked, the count made on the task's device. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> preProduceQuantity(Call c) {
        Map<String, Object> task = find(c.records("machineTasks"), "machineTaskId", c.params.get("machineTaskId"));
        if (task == null) return Call.fail(1, "记录不存在");
        List<Object> counts = new ArrayList<>();
        for (Object id : (List<Object>) c.params.getOrDefault("machineSplitTaskList", List.of())) {
            Map<String, Object> split = find((List<Map<String, Object>>) task.get("splitTaskList"), "machineSplitTaskId", id);
            counts.add(split == null ? "0" : split.get("currentDeviceCount"));
        }
        return Call.ok(counts);
    }

    /** machine-task/app/close-task: the task stops; each split task keeps the reportCount sent, added to what it has reported. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> closeMachineTask(Call c) {
        Map<String, Object> task = find(c.records("machineTasks"), "machineTaskId", c.params.get("machineTaskId"));
        if (task == null) return Call.fail(1, "记录不存在");
        for (Object o : (List<Object>) c.params.getOrDefault("childSplitTaskDTOList", List.of())) {
            Map<String, Object> dto = (Map<String, Object>) o;
            Map<String, Object> split = find((List<Map<String, Object>>) task.get("splitTaskList"), "machineSplitTaskId", dto.get("machineSplitTaskId"));
            if (split == null) continue;
            split.put("reportCount", dto.get("reportCount"));
            add(split, "alreadyReportCount", dto.get("reportCount"));
        }
        task.put("state", 2);
        return Call.ok(null);
    }

    /** machine-split-task/app/filter-procedure-info: the procedures that every flow card of splitList has. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> machineProcedures(Call c) {
        List<Map<String, Object>> out = null;
        for (Object splitId : (List<Object>) c.params.getOrDefault("splitList", List.of())) {
            Map<String, Object> card = find(c.records("splitCards"), "splitId", splitId);
            List<Map<String, Object>> procedures = card == null ? List.of() : (List<Map<String, Object>>) card.get("procedures");
            if (out != null) {
                out.removeIf(p -> find(procedures, "procedureId", p.get("procedureInfo")) == null);
                continue;
            }
            out = new ArrayList<>();
            for (Map<String, Object> p : procedures) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("procedureName", p.get("procedureName"));
                row.put("procedureRemark", p.get("procedureRemark"));
                row.put("procedureInfo", Call.text(p.get("procedureId")));
                out.add(row);
            }
        }
        return Call.ok(out == null ? List.of() : out);
    }

    /** select/app/list-device-by-type-with-status: the devices by type, matching searchText and workShopId; procedureFlag = a machine task runs on it. */
    public static Map<String, Object> devicesByType(Call c) {
        String text = c.param("searchText"), shop = c.param("workShopId");
        Map<String, Object> types = new LinkedHashMap<>();
        for (Map<String, Object> d : c.records("deviceOptions")) {
            if (text != null && !(d.get("deviceCode") + " " + d.get("deviceName")).contains(text)) continue;
            if (shop != null && !shop.equals(Call.text(d.get("workShopId")))) continue;
            Map<String, Object> device = new LinkedHashMap<>(d);
            device.put("deviceId", Call.text(d.get("id")));
            device.put("procedureFlag", c.records("machineTasks").stream()
                    .anyMatch(t -> Call.text(d.get("id")).equals(Call.text(t.get("deviceId"))) && "1".equals(Call.text(t.get("state")))));
            group(types, d.get("deviceTypeName"), device);
        }
        return Call.ok(types);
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
                    t.put("actualFinishedAmount", Call.num(plan.get("qualifiedProcessCount")));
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
            group(jobs, u.get("job"), Map.of("id", u.get("id"), "name", u.get("name")));
        }
        return Call.ok(jobs);
    }

    /** pull/list/app/workshop/execution-group: the execution groups by workshop whose name or a member's name holds workerName. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> executionGroups(Call c) {
        String name = c.param("workerName");
        Map<String, Object> workshops = new LinkedHashMap<>();
        for (Map<String, Object> g : c.records("executionGroups")) {
            StringBuilder names = new StringBuilder((String) g.get("groupName"));
            for (Object id : (List<Object>) g.get("userIds")) {
                Map<String, Object> u = find(c.records("users"), "id", id);
                if (u != null) names.append(' ').append(u.get("name"));
            }
            if (name == null || names.toString().contains(name)) group(workshops, g.get("workshop"), Map.of("id", g.get("id"), "groupName", g.get("groupName")));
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

    /** production-plan/app/is-remind: whether all that was reported on the plan goes past the executeCount sent. */
    public static Map<String, Object> isRemind(Call c) {
        double reported = 0;
        for (Map<String, Object> r : c.records("workReports")) {
            if (!String.valueOf(Call.text(r.get("productionPlanId"))).equals(c.param("planId"))) continue;
            for (String k : REPORTED) reported += Call.num(r.get(k));
        }
        return Call.ok(reported > Call.num(c.params.get("executeCount")));
    }

    /**
     * production-plan-detail/app/query-already-report-count: all that was reported on the flow card's procedure, by the
     * worker (workerId), execution group (executionUserId) and device (deviceId) sent.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> alreadyReportCount(Call c) {
        double reported = 0;
        for (Map<String, Object> r : c.records("workReports")) {
            Map<String, Object> plan = find(c.records("productionPlans"), "id", r.get("productionPlanId"));
            if (plan == null || !sent(c, "splitId", plan.get("splitId")) || !sent(c, "procedureId", plan.get("procedureId"))
                    || !sent(c, "executionUserId", r.get("executionGroupId")) || !sent(c, "deviceId", r.get("scanDeviceId"))
                    || c.param("workerId") != null && ((List<Object>) r.getOrDefault("userIdList", List.of())).stream().noneMatch(id -> c.param("workerId").equals(Call.text(id)))) {
                continue;
            }
            for (String k : REPORTED) reported += Call.num(r.get(k));
        }
        return Call.ok(Call.text(reported));
    }

    /** machine-split-task/app/query-produce-quantity: for each flow card asked, what the machine tasks of procedureInfo made on it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> produceQuantity(Call c) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) c.params.getOrDefault("machineSplitTaskDTOList", List.of())) {
            Object splitId = ((Map<String, Object>) o).get("businessOrderSplitId");
            double made = 0;
            for (Map<String, Object> t : c.records("machineTasks")) {
                if (!String.valueOf(Call.text(t.get("procedureInfo"))).equals(c.param("procedureInfo"))) continue;
                for (Map<String, Object> s : (List<Map<String, Object>>) t.getOrDefault("splitTaskList", List.of())) {
                    if (String.valueOf(Call.text(s.get("businessOrderSplitId"))).equals(Call.text(splitId))) made += Call.num(s.get("currentDeviceCount"));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("businessOrderSplitId", splitId);
            row.put("alreadyCount", Call.text(made));
            out.add(row);
        }
        return Call.ok(out);
    }

    /** Whether the parameter is not sent, or reads as the value. */
    private static boolean sent(Call c, String param, Object value) {
        return c.param(param) == null || c.param(param).equals(Call.text(value));
    }

    private static final List<String> REPORTED = List.of("qualifiedProcessCount", "unqualifiedProcessCount", "operationalWasteCount", "materialWasteCount");

    /** Who did a report: the users of its userIdList, as workerId, workerName (names joined) and factoryModelName. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> worker(Call c, Map<String, Object> report) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Object id : (List<Object>) report.getOrDefault("userIdList", List.of())) {
            Map<String, Object> u = find(c.records("users"), "id", id);
            if (u != null) users.add(u);
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("workerId", users.isEmpty() ? 0 : users.get(0).get("id"));
        w.put("workerName", String.join("、", users.stream().map(u -> (String) u.get("name")).toArray(String[]::new)));
        w.put("factoryModelName", users.isEmpty() ? "" : users.get(0).get("workshopOrganizationName"));
        return w;
    }

    /** Adds a count to the record's field, kept as text as the app reads it. */
    private static void add(Map<String, Object> rec, String field, Object count) {
        rec.put(field, Call.text(Call.num(rec.get(field)) + Call.num(count)));
    }

    @SuppressWarnings("unchecked")
    private static void group(Map<String, Object> groups, Object key, Object item) {
        ((List<Object>) groups.computeIfAbsent(String.valueOf(key), k -> new ArrayList<>())).add(item);
    }
}
