package stubserver;

import static stubserver.Call.find;
import static stubserver.Call.nextId;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Quality logic the data can't express: QC task saves and submits move the task's status,
 * new QC tasks take their order and procedure names from the work orders, and quality anomaly
 * steps append a process record and move the anomaly to its next state.
 */
public final class QualityHandlers {
    private QualityHandlers() {
    }

    /** qc-task/app/update: stores the entered results; a save starts the task (4), a submit finishes it (3). */
    public static Map<String, Object> updateQcTask(Call c) {
        Map<String, Object> task = find(c.records("qcTasks"), "id", c.param("id"));
        if (task == null) return Call.fail(1, "记录不存在");
        task.putAll(fields(c, "id", "isSubmit"));
        task.put("status", "true".equals(c.param("isSubmit")) ? 3 : 4);
        return Call.ok(task);
    }

    /** qc-task/app/create (and create/first-inspection): a new task on the chosen order and procedure. */
    public static Map<String, Object> createQcTask(Call c) {
        List<Map<String, Object>> tasks = c.records("qcTasks");
        Map<String, Object> task = fields(c);
        long id = nextId(tasks);
        task.put("id", id);
        task.put("code", String.format("QC-%04d", id));
        task.put("status", c.path.endsWith("first-inspection") ? 1 : "true".equals(c.param("isSubmit")) ? 3 : 4);
        Map<String, Object> order = find(c.records("qcWorkOrders"), "splitId", c.param("splitId"));
        if (order != null) {
            for (String k : List.of("productionBatchCode", "materialCode", "materialName", "specification", "splitCount")) task.put(k, order.get(k));
        }
        Map<String, Object> procedure = find(c.records("qcProcedures"), "procedureId", c.param("procedureId"));
        if (procedure != null) {
            task.put("procedureName", procedure.get("procedureName"));
            task.put("procedureRemark", procedure.get("procedureRemark"));
        }
        String name = userName(c);
        task.put("userName", name);
        task.put("operatorName", name);
        task.put("gmtCreate", System.currentTimeMillis());
        task.put("checkDate", "true".equals(c.param("isSubmit")) ? task.get("gmtCreate") : null);
        for (String k : List.of("checkItemList", "itemList", "unqualifiedReasons", "moduleImageURLList")) {
            task.putIfAbsent(k, new ArrayList<>());
        }
        tasks.add(task);
        return Call.ok(task);
    }

    /** quality-anomaly/app/create: a new anomaly waiting for analysis, with its "raised" record. */
    public static Map<String, Object> createAnomaly(Call c) {
        List<Map<String, Object>> anomalies = c.records("qualityAnomalies");
        Map<String, Object> a = fields(c);
        long id = nextId(anomalies);
        a.put("id", id);
        a.put("bizCode", String.format("QA-%04d", id));
        a.put("state", 1);
        a.put("pending", 1);
        Map<String, Object> principal = find(c.records("workshopUsers"), "id", c.param("principal"));
        a.put("principalDepartment", principal == null ? null : principal.get("name") + "/" + principal.get("group"));
        a.put("operablePerson", List.of(a.get("principal")));
        a.put("createUserDepartment", userName(c));
        a.put("createTime", now());
        a.put("modifiedTime", now());
        anomalies.add(a);
        addRecord(c, id, 1);
        return Call.ok(a, "提交成功");
    }

    /** quality-anomaly/app/handle, app-notify, confirm-notify: records the step and moves the state on. */
    public static Map<String, Object> handleAnomaly(Call c) {
        Map<String, Object> a = find(c.records("qualityAnomalies"), "id", c.param("qualityAnomalyId"));
        if (a == null) return Call.fail(1, "记录不存在");
        int type = Integer.parseInt(c.param("handleType"));
        Map<Integer, Integer> next = Map.of(2, 2, 3, 3, 4, 3, 5, 4, 6, 5, 9, 6);
        if (next.containsKey(type)) {
            int state = next.get(type);
            a.put("state", state);
            a.put("pending", state < 6 ? 1 : 0);
        }
        if (c.params.get("notifiedParty") != null) a.put("operablePerson", c.params.get("notifiedParty"));
        a.put("modifiedTime", now());
        addRecord(c, ((Number) a.get("id")).longValue(), type);
        return Call.ok(null, "提交成功");
    }

    /** pull/list/app/workshop/user: the workshop users grouped by workshop, filtered by name. */
    public static Map<String, Object> workshopUsers(Call c) {
        String name = c.param("workerName");
        Map<String, Object> groups = new LinkedHashMap<>();
        for (Map<String, Object> u : c.records("workshopUsers")) {
            if (name != null && !String.valueOf(u.get("name")).contains(name)) continue;
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) groups.computeIfAbsent((String) u.get("group"), g -> new ArrayList<>());
            list.add(u);
        }
        return Call.ok(groups);
    }

    /** sop-doc/app/qc-task-doc: the SOP files of the QC task's SOP (its sopFileId). */
    public static Map<String, Object> qcTaskDocs(Call c) {
        Map<String, Object> task = find(c.records("qcTasks"), "id", c.param("qcTaskId"));
        if (task == null) return Call.fail(1, "记录不存在");
        List<Map<String, Object>> docs = new ArrayList<>();
        for (Map<String, Object> d : c.records("qcSopDocs")) {
            if (task.get("sopFileId") != null && Call.text(task.get("sopFileId")).equals(Call.text(d.get("sopFileId")))) docs.add(d);
        }
        return Call.ok(docs);
    }

    private static void addRecord(Call c, long anomalyId, int type) {
        List<Map<String, Object>> ops = c.records("qualityAnomalyOps");
        Map<String, Object> op = fields(c, "id");
        op.put("id", nextId(ops));
        op.put("qualityAnomalyId", anomalyId);
        op.put("handleType", type);
        op.put("operatorDepartment", userName(c));
        op.put("operateTime", now());
        ops.add(op);
    }

    /** The request's parameters but the token and the named ones. */
    private static Map<String, Object> fields(Call c, String... skip) {
        Map<String, Object> m = new LinkedHashMap<>(c.params);
        m.remove("token");
        for (String s : skip) m.remove(s);
        return m;
    }

    private static String userName(Call c) {
        Map<String, Object> u = c.user();
        return u == null ? null : (String) u.get("nickName");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
