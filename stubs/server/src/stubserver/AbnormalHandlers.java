package stubserver;

import static stubserver.Call.find;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in handlers for the abnormal events (abnormal.json): an action moves an event to its
 * next status and adds a process record; a report creates an event for the chosen receivers.
 */
public final class AbnormalHandlers {
    /** Status after each action: 0 confirm, 1 reassign, 2/10/11 handle, 3 done, 30 save, 4 pass, 5 fail. */
    private static final Map<Integer, Integer> NEXT_STATUS = Map.of(0, 1, 1, 0, 2, 2, 10, 2, 11, 2, 3, 3, 30, 2, 4, 5, 5, 6);

    private AbnormalHandlers() {
    }

    /** anomaly-event/app/update: id, action, handlersName, remark and the handling fields. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> eventAction(Call c) {
        Map<String, Object> u = c.user();
        if (u == null) return Call.fail(10, "登录超时,请重新登录");
        Map<String, Object> e = find(c.records("anomalyEvents"), "id", c.param("id"));
        if (e == null) return Call.fail(1, "记录不存在");
        Integer status = NEXT_STATUS.get(Integer.valueOf(c.param("action")));
        if (status == null) return Call.fail(1, "不支持的操作");
        if ("1".equals(c.param("action"))) {
            Map<String, Object> to = find(c.records("users"), "userId", c.param("reassignmentUserId"));
            if (to == null) return Call.fail(1, "转派人不存在");
            e.put("dutyUserList", duty(List.of(Map.of("id", to.get("userId"), "name", to.get("name")))));
            e.put("dutyUserName", to.get("name"));
            e.put("isReassignment", true);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("action", Integer.valueOf(c.param("action")));
        record.put("submitterName", u.get("name"));
        for (String k : new String[]{"handlersName", "eventReason", "processMode", "remark"}) record.put(k, c.param(k));
        List<Object> files = new ArrayList<>();
        for (Object id : (List<Object>) c.params.getOrDefault("fileList", List.of())) files.add(Map.of("fileId", id));
        record.put("fileList", files);
        record.put("gmtModified", System.currentTimeMillis());
        ((List<Object>) e.get("processList")).add(0, record);
        e.put("status", status);
        e.put("gmtModified", record.get("gmtModified"));
        return Call.ok(null);
    }

    /** anomaly-event/app/query-page: the route's list, of the events triggered from startDate to endDate (days, each when sent). */
    public static Map<String, Object> eventPage(Call c) {
        return c.between("anomalyEvents", e -> Instant.ofEpochMilli(((Number) e.get("triggerTime")).longValue())
                .atZone(ZoneId.systemDefault()).toLocalDate().toString(), "startDate", "endDate");
    }

    /** anomaly-event/other-anomaly/app/user-list: the default receivers of an anomaly, by group. */
    public static Map<String, Object> receivers(Call c) {
        Map<String, Object> n = find(c.records("anomalyNames"), "id", c.param("anomalyResponseId"));
        return n == null ? Call.fail(1, "异常内容不存在") : Call.ok(n.get("receivers"));
    }

    /** anomaly-event/other-anomaly/app/create: a new event, waiting for its receivers to confirm. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> report(Call c) {
        Map<String, Object> u = c.user();
        if (u == null) return Call.fail(10, "登录超时,请重新登录");
        Map<String, Object> n = find(c.records("anomalyNames"), "id", c.param("anomalyResponseId"));
        if (n == null) return Call.fail(1, "异常内容不存在");
        List<Map<String, Object>> events = c.records("anomalyEvents");
        long id = events.stream().mapToLong(e -> ((Number) e.get("id")).longValue()).max().orElse(0) + 1;
        List<Map<String, Object>> duty = duty((List<Map<String, Object>>) c.params.get("receiveUserList"));
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id);
        e.put("eventCode", String.format("AE%04d", id));
        e.put("eventName", c.param("eventName"));
        e.put("anomalyCode", n.get("anomalyCode"));
        e.put("content", c.param("content"));
        e.put("tabType", 1);
        e.put("status", 0);
        e.put("triggerTime", System.currentTimeMillis());
        e.put("gmtModified", e.get("triggerTime"));
        e.put("submitterName", u.get("name"));
        e.put("dutyUserList", duty);
        e.put("dutyUserName", String.join(",", duty.stream().map(d -> String.valueOf(d.get("userName"))).toList()));
        e.put("processList", new ArrayList<>());
        e.put("configEvent", List.of("handle"));
        e.put("isReassignment", false);
        events.add(e);
        return Call.ok(e, "提交成功");
    }

    /** The app's receivers ({id, name}) as the event's duty users ({userId, userName}). */
    private static List<Map<String, Object>> duty(List<Map<String, Object>> receivers) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : receivers) out.add(new LinkedHashMap<>(Map.of("userId", r.get("id"), "userName", r.get("name"))));
        return out;
    }
}
