package stubserver;

import static stubserver.Call.nextId;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Work order logic the data can't express: device and repair work orders, device QR codes, tool binding, mould repair orders, transactions. */
public final class WorkOrderHandlers {
    private WorkOrderHandlers() {
    }

    static Map<String, Object> find(Call c, String collection, Object id) {
        return Call.find(c.records(collection), "id", id);
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (the JVM's zone, as the app shows times) as epoch milliseconds, as the list and detail carry times. */
    static Long millis(String time) {
        if (time == null || time.isEmpty()) return null;
        if (time.length() == 10) time += " 00:00:00";
        return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** qr-code/app/info?type=device: the device and its work orders. */
    public static Map<String, Object> qrCodeInfo(Call c) {
        Map<String, Object> device = find(c, "workOrderDevices", c.param("id"));
        if (!"device".equals(c.param("type")) || device == null) return Call.fail(1, "设备不存在");
        List<Map<String, Object>> maintain = new ArrayList<>(), repair = new ArrayList<>();
        for (Map<String, Object> o : c.records("deviceWorkOrders")) {
            if (Call.text(device.get("id")).equals(Call.text(o.get("deviceId")))) {
                (Call.text(o.get("workOrderType")).equals("0") ? maintain : repair).add(o);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("device", device);
        data.put("maintenanceWorkOrderList", maintain);
        data.put("repairWorkOrderList", repair);
        data.put("moldCountRecordList", List.of());
        data.put("threeTaskList", List.of());
        List<Map<String, Object>> tools = new ArrayList<>();
        for (Map<String, Object> t : c.records("tools")) {
            if (Call.text(device.get("id")).equals(Call.text(t.get("deviceId")))) {
                tools.add(Map.of("toolDeviceId", t.get("id"), "toolId", t.get("id"), "toolCode", t.get("toolCode"),
                        "toolName", t.get("toolName"), "bindTime", t.get("bindTime"), "useAmount", t.get("useAmount")));
            }
        }
        data.put("deviceToolDetailVOList", tools);
        return Call.ok(data);
    }

    private static boolean like(Call c, Map<String, Object> r, String... fields) {
        for (String f : fields) {
            String want = c.param(f);
            if (want != null && !want.isEmpty() && !String.valueOf(r.get(f)).contains(want)) return false;
        }
        return true;
    }

    /** tool/listDeviceSelect: the devices a tool can be bound to (deviceName or deviceCode contains the text). */
    public static Map<String, Object> listDeviceSelect(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : c.records("workOrderDevices")) {
            if (like(c, d, "deviceName", "deviceCode")) {
                out.add(Map.of("deviceId", d.get("id"), "deviceCode", d.get("deviceCode"), "deviceName", d.get("deviceName"), "isUsed", false));
            }
        }
        return Call.ok(out);
    }

    /** tool/listToolSelect: the tools, those bound to a device marked as used. */
    public static Map<String, Object> listToolSelect(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : c.records("tools")) {
            if (like(c, t, "toolName", "toolCode")) {
                out.add(Map.of("toolId", t.get("id"), "toolCode", t.get("toolCode"), "toolName", t.get("toolName"),
                        "specification", t.get("specification"), "isUsed", t.get("deviceId") != null));
            }
        }
        return Call.ok(out);
    }

    /** tool/toolDeviceBind: a free tool goes onto a device. */
    public static Map<String, Object> toolDeviceBind(Call c) {
        Map<String, Object> tool = find(c, "tools", c.params.get("toolId"));
        Map<String, Object> device = find(c, "workOrderDevices", c.params.get("deviceId"));
        if (tool == null || device == null) return Call.fail(1, "工具或设备不存在");
        if (tool.get("deviceId") != null) return Call.fail(1, "该工具已经绑定了其他设备");
        tool.put("deviceId", device.get("id"));
        tool.put("deviceCode", device.get("deviceCode"));
        tool.put("deviceName", device.get("deviceName"));
        tool.put("bindTime", System.currentTimeMillis());
        tool.put("status", 0);
        return Call.ok(null);
    }

    /** tool/toolDeviceUnBind: the tool leaves its device. */
    public static Map<String, Object> toolDeviceUnbind(Call c) {
        Map<String, Object> tool = find(c, "tools", c.params.get("toolId"));
        if (tool == null || !Call.text(c.params.get("deviceId")).equals(Call.text(tool.get("deviceId")))) return Call.fail(1, "未绑定该设备");
        for (String k : List.of("deviceId", "deviceCode", "deviceName", "bindTime")) tool.remove(k);
        tool.put("status", 1);
        return Call.ok(null);
    }

    /** The repair form's fields into an order: the device, assignment, deadline and repair record. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> fill(Call c, Map<String, Object> order) {
        Map<String, Object> record = (Map<String, Object>) order.computeIfAbsent("repairRecordVO", k -> new LinkedHashMap<>());
        for (String k : List.of("level", "wrongCode", "description", "advice", "remark")) record.put(k, c.params.get(k));
        Map<String, Object> worker = find(c, "users", c.params.get("repairUserId"));
        record.put("repairUserId", worker == null ? null : worker.get("id"));
        record.put("repairUserName", worker == null ? null : worker.get("name"));
        record.put("creatorUploadList", images(c.params.get("creatorUploadList")));
        for (String k : List.of("arrayType", "responsibleOrganizationId", "shouldStop")) order.put(k, c.params.get(k));
        Map<String, Object> department = find(c, "workOrderDepartments", c.params.get("responsibleOrganizationId"));
        order.put("responsibleOrganizationName", department == null ? null : department.get("name"));
        order.put("deadline", millis(c.param("deadline")));
        order.put("supportUserList", people(c, c.params.get("supportUserList")));
        return order;
    }

    private static List<Map<String, Object>> images(Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) out.add(Map.of("id", id, "url", "", "fileName", Call.text(id) + ".jpg"));
        }
        return out;
    }

    private static List<Map<String, Object>> people(Call c, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Map<String, Object> w = find(c, "users", id);
                if (w != null) out.add(Map.of("id", w.get("id"), "name", w.get("name")));
            }
        }
        return out;
    }

    /** workOrderController/addWorkOrder: a new, not yet started repair order for a device. */
    public static Map<String, Object> addWorkOrder(Call c) {
        Map<String, Object> device = find(c, "workOrderDevices", c.params.get("deviceId"));
        if (device == null) return Call.fail(1, "设备不存在");
        Map<String, Object> user = c.user();
        List<Map<String, Object>> orders = c.records("deviceWorkOrders");
        long id = nextId(orders);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("workOrderCode", String.format("WX-%04d", id));
        o.put("workOrderType", 1);
        o.put("workOrderState", 0);
        o.put("deviceId", device.get("id"));
        for (String k : List.of("deviceCode", "deviceName", "deviceModel", "deviceTypeId")) o.put(k, device.get(k));
        o.put("responsibleUserId", user == null ? null : user.get("userId"));
        o.put("responsibleUserName", user == null ? null : user.get("name"));
        o.put("maintenanceWorkOrderId", c.params.get("maintenanceWorkOrderId"));
        o.put("startTime", System.currentTimeMillis());
        o.put("isCanEdit", true);
        o.put("isCanAssign", true);
        o.put("isCanExecute", false);
        o.put("isCanCheck", false);
        o.put("pauseRecordList", new ArrayList<>());
        orders.add(fill(c, o));
        if (o.get("responsibleOrganizationId") == null && user != null) {
            Map<String, Object> department = find(c, "workOrderDepartments", user.get("organizationId"));
            o.put("responsibleOrganizationId", user.get("organizationId"));
            o.put("responsibleOrganizationName", department == null ? null : department.get("name"));
            o.putIfAbsent("arrayType", 1);
        }
        return Call.ok(null);
    }

    /** workOrderController/updateWorkOrder: the edited form of an existing repair order. */
    public static Map<String, Object> updateWorkOrder(Call c) {
        Map<String, Object> o = find(c, "deviceWorkOrders", c.params.get("id"));
        if (o == null) return Call.fail(1, "工单不存在");
        fill(c, o);
        return Call.ok(null);
    }

    /** workOrderController/arrayRepairUser: the repairer and helpers of an order. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> arrayRepairUser(Call c) {
        Map<String, Object> o = find(c, "deviceWorkOrders", c.params.get("id"));
        Map<String, Object> worker = find(c, "users", c.params.get("repairUserId"));
        if (o == null) return Call.fail(1, "工单不存在");
        if (worker == null) return Call.fail(1, "维修人不存在");
        Map<String, Object> record = (Map<String, Object>) o.computeIfAbsent("repairRecordVO", k -> new LinkedHashMap<>());
        record.put("repairUserId", worker.get("id"));
        record.put("repairUserName", worker.get("name"));
        o.put("supportUserList", people(c, c.params.get("supportUserList")));
        o.put("isCanAssign", false);
        o.put("isCanExecute", true);
        return Call.ok(null);
    }

    /** workOrderController/executeWorkOrder: executeCommand 1 starts, 2 pauses, 3 resumes an order. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> executeWorkOrder(Call c) {
        Map<String, Object> o = find(c, "deviceWorkOrders", c.params.get("id"));
        if (o == null) return Call.fail(1, "工单不存在");
        boolean pause = "2".equals(c.param("executeCommand"));
        o.put("workOrderState", pause ? 3 : 2);
        o.put("repairRecordPause", pause);
        if (pause) {
            ((List<Object>) o.computeIfAbsent("pauseRecordList", k -> new ArrayList<>()))
                    .add(0, Map.of("pauseReason", String.valueOf(c.param("pauseReason")), "remark", String.valueOf(c.param("pauseRemark"))));
        }
        return Call.ok(null);
    }

    /** workOrderController/submitRepairWorkOrder: the repairer reports the repair done. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> submitRepairWorkOrder(Call c) {
        Map<String, Object> o = find(c, "deviceWorkOrders", c.params.get("id"));
        if (o == null) return Call.fail(1, "工单不存在");
        Map<String, Object> record = (Map<String, Object>) o.computeIfAbsent("repairRecordVO", k -> new LinkedHashMap<>());
        record.put("repairStatus", 1);
        record.put("repairRemark", c.params.get("repairRemark"));
        record.put("wrongUploadList", images(c.params.get("wrongUploadId")));
        o.put("isCanExecute", false);
        o.put("isCanCheck", true);
        return Call.ok(null);
    }

    /** productionPlan/getSplit: the flow cards whose batch code holds the text, each with the moulds in stock and their positions. */
    public static Map<String, Object> splits(Call c) {
        List<Map<String, Object>> tools = new ArrayList<>();
        for (Map<String, Object> t : c.records("tools")) {
            Map<String, Object> position = Call.find(c.records("positions"), "id", t.get("factoryPositionId"));
            if ("1".equals(Call.text(t.get("status"))) && position != null) {
                tools.add(Map.of("toolId", t.get("id"), "toolCode", t.get("toolCode"), "toolName", t.get("toolName"),
                        "factoryPositionCode", position.get("factoryPositionCode")));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> card : c.records("splitCards")) {
            if (!String.valueOf(card.get("productionBatchCode")).contains(String.valueOf(c.params.getOrDefault("productionBatchCode", "")))) continue;
            Map<String, Object> split = new LinkedHashMap<>();
            for (String k : List.of("splitId", "productionBatchCode", "materialId", "materialCode", "materialName", "specification")) split.put(k, card.get(k));
            split.put("toolFactoryList", tools);
            out.add(split);
        }
        return Call.ok(out);
    }

    /** toolWorkOrder/addRepairWorkOrder: a repair order for a mould (from the mould screen or the tool repair form). */
    public static Map<String, Object> addRepairWorkOrder(Call c) {
        Map<String, Object> tool = find(c, "tools", c.params.get("toolId"));
        if (tool == null) return Call.fail(1, "模具不存在");
        Object userId = c.params.containsKey("createUserId") ? c.params.get("createUserId") : c.params.get("repairUserId");
        Map<String, Object> worker = find(c, "users", userId);
        Map<String, Object> creator = c.user();
        List<Map<String, Object>> orders = c.records("toolWorkOrders");
        long id = nextId(orders);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("workOrderCode", String.format("MX-%04d", id));
        o.put("workOrderType", 1);
        o.put("workOrderState", 0);
        o.put("toolId", tool.get("id"));
        for (String k : List.of("toolCode", "toolName", "specification")) o.put(k, tool.get(k));
        long now = System.currentTimeMillis();
        o.put("createTime", now);
        o.put("startTime", now);
        o.put("actualStartTime", now);
        o.put("deadline", millis(c.param("deadline")));
        String content = c.params.containsKey("content") ? c.param("content") : c.param("description");
        o.put("content", content);
        o.put("description", content);
        for (String k : List.of("advice", "remark", "despatchType", "repairOrganizationId")) o.put(k, c.params.get(k));
        for (String k : List.of("executeUser", "responsibleUser", "repairUser")) {
            o.put(k + "Id", worker == null ? null : worker.get("id"));
            o.put(k + "Name", worker == null ? null : worker.get("name"));
        }
        o.put("creatorId", creator == null ? null : creator.get("userId"));
        o.put("repairStatus", 0);
        o.put("feedback", "");
        o.put("uploadFileList", images(c.params.get("uploadFileIdList")));
        o.put("creatorPictures", images(c.params.get("creatorPictureIds")));
        o.put("repairPictures", new ArrayList<>());
        o.put("toolWorkOrderSupportUsers", people(c, c.params.get("supportUsers")));
        o.put("supportUserDtos", people(c, c.params.get("supportUsers")));
        o.put("toolWorkOrderPauseRecords", new ArrayList<>());
        orders.add(o);
        return Call.ok(null, "创建成功");
    }

    /**
     * mission/*: a transaction moves through its states (0 draft, 1 with the responsible person, 2
     * assigned, 3 executing, 4 finished, 5 closed, 6 rejected by the responsible person, 7 finish
     * objected to); each step leaves a flow record (actions 0 apply ... 8 object).
     */
    public static Map<String, Object> mission(Call c) {
        String op = c.path.substring(c.path.lastIndexOf('/') + 1);
        List<Map<String, Object>> missions = c.records("missions");
        Map<String, Object> m = op.equals("addMission") ? new LinkedHashMap<>() : find(c, "missions", c.params.get("id"));
        if (m == null) return Call.fail(1, "事务不存在");
        Map<String, Object> user = c.user();
        int action;
        switch (op) {
            case "addMission":
            case "updateMission":
                if (m.isEmpty()) {
                    long id = nextId(missions);
                    m.put("id", id);
                    m.put("missionCode", String.format("SW-%04d", id));
                    m.put("applyUserId", user == null ? null : user.get("userId"));
                    m.put("applyUserName", user == null ? null : user.get("name"));
                    m.put("gmtCreate", System.currentTimeMillis());
                    missions.add(m);
                }
                for (String k : List.of("missionTitle", "missionType", "content", "addType")) m.put(k, c.params.get(k));
                person(c, m, "responsibleUser");
                person(c, m, "implementUser");
                m.put("deadline", millis(c.param("deadline")));
                m.put("missionState", "1".equals(c.param("addType")) ? 1 : 0);
                action = op.equals("addMission") ? 0 : 4;
                break;
            case "removeMission":
                missions.remove(m);
                action = 5;
                break;
            case "assignMission":
                person(c, m, "implementUser");
                m.put("missionState", 2);
                action = 1;
                break;
            case "confirmMission":
                m.put("missionState", 3);
                action = 7;
                break;
            case "finishMission":
                m.put("missionState", 4);
                action = 2;
                break;
            case "closeMission":
                m.put("missionState", 5);
                action = 3;
                break;
            case "rejectMission":
                m.put("missionState", 6);
                action = 6;
                break;
            default:
                m.put("missionState", 7);
                action = 8;
        }
        m.put("gmtModified", System.currentTimeMillis());
        List<Map<String, Object>> flows = c.records("missionFlows");
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("id", nextId(flows));
        flow.put("missionId", m.get("id"));
        flow.put("missionTitle", m.get("missionTitle"));
        flow.put("action", action);
        flow.put("content", c.params.get("flowContent"));
        flow.put("userName", user == null ? null : user.get("name"));
        flow.put("gmtModified", System.currentTimeMillis());
        flows.add(flow);
        return Call.ok(null);
    }

    private static void person(Call c, Map<String, Object> m, String role) {
        Map<String, Object> w = find(c, "users", c.params.get(role + "Id"));
        m.put(role + "Id", w == null ? null : w.get("id"));
        m.put(role + "Name", w == null ? null : w.get("name"));
    }
}
