package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The lab-animal module and the ADFS sign-in: the calls the data file can't express, over
 * labanimals.json's records. Preparation tasks (labTasks) hold their animals under "bottom".
 */
public final class LabAnimalHandlers {
    private static final List<String> NODES = List.of("metabolism", "isFasting", "specialFasting", "feedMedine", "feedFood");
    private static final Map<String, String> NODE = Map.of("代谢收集", "metabolism", "禁食", "isFasting",
            "特殊禁食", "specialFasting", "给药", "feedMedine", "喂食", "feedFood");
    /** The flags that a task's animal takes the list filter's nodes (type 1 to 5) by. */
    private static final List<String> ENABLED = List.of("enableMetabolism", "enableFasting", "enableSpecialFasting", "enableFeedMedine", "enableFeedFood");
    private static final Map<String, String> SIDE = Map.of("左上", "zs", "左下", "zx", "右上", "ys", "右下", "yx");

    private LabAnimalHandlers() {
    }

    /**
     * user/auth/loginOfAzure: the ADFS sign-in page (not rebuilt) ends with a token; a token
     * azure-&lt;account&gt; signs in that account of "users".
     */
    public static Map<String, Object> loginOfAzure(Call c) {
        for (Map<String, Object> u : c.records("users")) {
            if (eq("azure-" + u.get("username"), c.param("token"))) return AuthHandlers.session(u, true);
        }
        return Call.fail(1, "登录失败");
    }

    /** The preparation task list: the route's settings, and the tasks with an animal that takes the node sent as type (0 = any). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> taskPage(Call c) {
        int type = (int) Call.num(c.param("type"));
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> t : c.records("labTasks")) {
            if (type == 0 || bottom(t).stream().anyMatch(a -> eq(a.get(ENABLED.get(type - 1)), 1))) ids.add(t.get("id"));
        }
        Map<String, Object> route = new LinkedHashMap<>(c.route);
        Map<String, Object> where = new LinkedHashMap<>((Map<String, Object>) route.getOrDefault("where", Map.of()));
        where.put("id", ids);
        route.put("where", where);
        return Actions.run(new Call(c.server, route, c.path, c.params, null));
    }

    /** A task's outline: the task as top, its animals as bottom. */
    public static Map<String, Object> taskOutline(Call c) {
        Map<String, Object> t = find(c.records("labTasks"), "id", c.param("projectTaskOperationInfoId"));
        return t == null ? Call.fail(1, "记录不存在") : Call.ok(Map.of("top", t, "bottom", bottom(t)));
    }

    /** One animal of a task: the task as top, the animal with the dailyMedicationId as bottom. */
    public static Map<String, Object> taskDetail(Call c) {
        Map<String, Object> t = find(c.records("labTasks"), "id", c.param("projectTaskOperationInfoId"));
        Map<String, Object> a = t == null ? null : find(bottom(t), "dailyMedicationId", c.param("dailyMedicationId"));
        return a == null ? Call.fail(1, "记录不存在") : Call.ok(Map.of("top", t, "bottom", List.of(a)));
    }

    /** Revokes animals: each {id, revocationReason} of taskCancelAnimalDTOList. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> revoke(Call c) {
        for (Object o : (List<Object>) c.params.getOrDefault("taskCancelAnimalDTOList", List.of())) {
            Map<String, Object> a = find(animals(c), "id", ((Map<String, Object>) o).get("id"));
            if (a == null) return Call.fail(1, "记录不存在");
            a.put("isRevoke", 1L);
            a.put("animalStatus", 3L);
            log(c, a, "撤销：" + ((Map<String, Object>) o).get("revocationReason"));
        }
        return Call.ok(null);
    }

    /**
     * An animal's node (section) executed: a waiting node (3) becomes done (1); the animal is done
     * (2) when no node waits, the task when all its animals are done.
     */
    public static Map<String, Object> execute(Call c) {
        String node = NODE.get(c.param("section"));
        for (Map<String, Object> t : c.records("labTasks")) {
            for (Map<String, Object> a : bottom(t)) {
                if (!eq(a.get("id"), c.param("id"))) continue;
                if (node == null || !eq(a.get(node), 3)) return Call.fail(1, "该环节无需执行");
                a.put(node, 1L);
                a.put("section", c.param("section"));
                a.put("animalStatus", NODES.stream().anyMatch(n -> eq(a.get(n), 3)) ? 1L : 2L);
                t.put("exeStatus", bottom(t).stream().allMatch(x -> eq(x.get("animalStatus"), 2)) ? 2L : 1L);
                log(c, a, c.param("section") + "执行完成");
                return Call.ok(null);
            }
        }
        return Call.fail(1, "记录不存在");
    }

    /** Swaps two animals' codes and tattoo numbers; both are marked replaced. */
    public static Map<String, Object> groupReplace(Call c) {
        Map<String, Object> a = find(animals(c), "id", c.param("preProjectTaskAnimalOperationInfoId"));
        Map<String, Object> b = find(animals(c), "id", c.param("afterProjectTaskAnimalOperationInfoId"));
        if (a == null || b == null) return Call.fail(1, "记录不存在");
        for (String f : List.of("animalCode", "animalTattooNumber")) {
            Object x = a.get(f);
            a.put(f, b.get(f));
            b.put(f, x);
        }
        a.put("isReplaceAnimal", 1L);
        b.put("isReplaceAnimal", 1L);
        return Call.ok(null);
    }

    /** Splits animals (projectTaskAnimalOperationInfoIdList) off their task. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> groupBreak(Call c) {
        for (Object id : (List<Object>) c.params.getOrDefault("projectTaskAnimalOperationInfoIdList", List.of())) {
            Map<String, Object> a = find(animals(c), "id", id);
            if (a != null) a.put("isBreakAnimal", 1L);
        }
        return Call.ok(null);
    }

    /** One animal's position by its tattoo number, as data beside totalPages. */
    public static Map<String, Object> animalByTattoo(Call c) {
        Map<String, Object> a = find(c.records("labAnimals"), "animalTattooNumber", c.param("animalTattooNumber"));
        if (a == null) return Call.fail(1, "未查询到该动物");
        Map<String, Object> r = Call.ok(a);
        r.put("totalPages", 1L);
        return r;
    }

    /** A cage's check: old is what the app holds, new is what the cage card's device reports (labCageReadings). */
    public static Map<String, Object> singleCheck(Call c) {
        Map<String, Object> now = find(c.records("labCageReadings"), "cageCard", c.param("cageCard"));
        if (now == null) return Call.fail(1, "未查询到笼牌");
        Map<String, Object> old = new LinkedHashMap<>();
        for (String f : List.of("cageCard", "roomName", "animalTattooNumber")) old.put(f, c.param(f));
        return Call.ok(Map.of("new", now, "old", old));
    }

    /** device/preparation/pda/select: the route's list, of the drug notifications made from startTime to endTime (each when sent). */
    public static Map<String, Object> notificationPage(Call c) {
        return c.between("labNotifications", r -> String.valueOf(r.get("gmtCreate")), "startTime", "endTime");
    }

    /** A new drug notification, first in the list. */
    public static Map<String, Object> addNotification(Call c) {
        List<Map<String, Object>> recs = c.records("labNotifications");
        Map<String, Object> r = new LinkedHashMap<>(c.params);
        r.remove("token");
        r.put("id", recs.size() + 1L);
        r.put("username", name(c));
        r.put("gmtCreate", now());
        recs.add(0, r);
        return Call.ok(r);
    }

    /** A room's cages as rows by line number, placed by their number's prefix, under the counts. */
    public static Map<String, Object> cageList(Call c) {
        TreeMap<Long, Map<String, Object>> rows = new TreeMap<>();
        long all = 0, bound = 0;
        for (Map<String, Object> g : c.records("labCages")) {
            if (!eq(g.get("roomId"), c.param("roomId"))) continue;
            long line = ((Number) g.get("lineNumber")).longValue();
            rows.computeIfAbsent(line, l -> new LinkedHashMap<>(Map.of("lineNumber", l)))
                    .put(SIDE.get(String.valueOf(g.get("cageNo")).substring(0, 2)), g);
            all++;
            if (eq(g.get("isBindCageCard"), 1)) bound++;
        }
        return Call.ok(Map.of("top", Map.of("allCageNo", all, "bind", bound, "noBind", all - bound),
                "bottom", new ArrayList<>(rows.values())));
    }

    /** New cages (cageNoStrList) on a line of a room. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> addCages(Call c) {
        for (Object no : (List<Object>) c.params.get("cageNoStrList")) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", c.param("roomId") + "-" + no);
            g.put("roomId", c.params.get("roomId"));
            g.put("lineNumber", c.params.get("lineNumber"));
            g.put("cageNo", no);
            g.put("isBindCageCard", 0L);
            c.records("labCages").add(g);
        }
        return Call.ok(null);
    }

    /** A cage card can be bound when it is known (labCageReadings) and on no cage yet. */
    public static Map<String, Object> checkCageCard(Call c) {
        if (find(c.records("labCageReadings"), "cageCard", c.param("cageCard")) == null) return Call.fail(1, "笼牌不存在");
        Map<String, Object> g = find(c.records("labCages"), "cageCard", c.param("cageCard"));
        return g == null ? Call.ok(null) : Call.fail(1, "笼牌已绑定笼位" + g.get("cageNo"));
    }

    /** Binds a card to the cage cageNoId, taking it off any other cage. */
    public static Map<String, Object> bindCage(Call c) {
        Map<String, Object> g = find(c.records("labCages"), "id", c.param("cageNoId"));
        if (g == null) return Call.fail(1, "记录不存在");
        Map<String, Object> other = find(c.records("labCages"), "cageCard", c.param("cageCard"));
        if (other != null) unbind(other);
        g.put("cageCard", c.param("cageCard"));
        g.put("isBindCageCard", 1L);
        return Call.ok(null);
    }

    /** Unbinds the cages of cageNoList ({id} each). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> unbindCages(Call c) {
        for (Object o : (List<Object>) c.params.get("cageNoList")) {
            Map<String, Object> g = find(c.records("labCages"), "id", ((Map<String, Object>) o).get("id"));
            if (g != null) unbind(g);
        }
        return Call.ok(null);
    }

    /** A spare animal (afterTattooNo) takes a task animal's place and is marked used. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> replaceSpare(Call c) {
        for (Map<String, Object> s : c.records("labSpareAnimals")) {
            if (eq(((Map<String, Object>) s.get("animalPosition")).get("animalTattooNumber"), c.param("afterTattooNo"))) {
                s.put("used", 1L);
                return Call.ok(null);
            }
        }
        return Call.fail(1, "未查询到备用动物");
    }

    private static void unbind(Map<String, Object> cage) {
        cage.put("isBindCageCard", 0L);
        cage.remove("cageCard");
    }

    private static void log(Call c, Map<String, Object> animal, String content) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("operInfoId", animal.get("id"));
        r.put("content", content);
        r.put("username", name(c));
        r.put("gmtCreate", now());
        c.records("labOperationLogs").add(0, r);
    }

    /** The requesting user's name; these calls mostly carry no token. */
    private static Object name(Call c) {
        Map<String, Object> u = c.user();
        return u == null ? "-" : u.get("nickName");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> bottom(Map<String, Object> task) {
        return (List<Map<String, Object>>) task.get("bottom");
    }

    private static List<Map<String, Object>> animals(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : c.records("labTasks")) out.addAll(bottom(t));
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> recs, String key, Object value) {
        for (Map<String, Object> r : recs) {
            if (eq(r.get(key), value)) return r;
        }
        return null;
    }

    private static boolean eq(Object a, Object b) {
        return Objects.equals(Call.text(a), Call.text(b));
    }
}
