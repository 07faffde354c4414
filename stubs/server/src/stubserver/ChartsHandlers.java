package stubserver;

import static stubserver.Call.find;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in handlers for the report calls of the charts tab and the workshop view (charts.json):
 * the figures the app reads are summed or counted from the records.
 */
public final class ChartsHandlers {
    private ChartsHandlers() {
    }

    /** production-plan-detail/app/my-output: the user's output records of the month searchTime ("yyyy-MM"), with totals. */
    public static Map<String, Object> myOutput(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> r : c.records("myOutputs")) {
            if (mine(c, r) && String.valueOf(r.get("gmtCreate")).startsWith(String.valueOf(c.param("searchTime")))) {
                list.add(r);
                total += Double.parseDouble(String.valueOf(r.get("actualFinishedAmount")));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalOutputCount", String.valueOf(list.size()));
        data.put("totalOutput", Call.text(total));
        data.put("myOutputListVOList", list);
        return Call.ok(data);
    }

    /** production-plan-detail/app/my-performance: the user's twelve months of the year (empty months as zeros), with totals. */
    public static Map<String, Object> myPerformance(Call c) {
        List<Map<String, Object>> months = new ArrayList<>();
        double task = 0, other = 0;
        for (int m = 1; m <= 12; m++) {
            Map<String, Object> month = new LinkedHashMap<>(Map.of("month", String.valueOf(m), "taskPerformance", "0",
                    "otherPerformance", "0", "totalPerformance", "0", "reportOutputListList", List.of(), "otherOutputList", List.of()));
            for (Map<String, Object> r : c.records("performances")) {
                if (mine(c, r) && String.valueOf(m).equals(r.get("month")) && String.valueOf(r.get("year")).equals(c.param("year"))) {
                    month.putAll(r);
                }
            }
            task += Double.parseDouble(String.valueOf(month.get("taskPerformance")));
            other += Double.parseDouble(String.valueOf(month.get("otherPerformance")));
            months.add(month);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("myPerformanceVOList", months);
        data.put("totalTaskPerformance", String.valueOf(task));
        data.put("totalOtherPerformance", String.valueOf(other));
        return Call.ok(data);
    }

    /** order/app/split-rate-status-list: one entry counting the unfinished (processType 1) and finished (2) splits. */
    public static Map<String, Object> splitRateStatus(Call c) {
        int unfinished = 0, finished = 0;
        for (Map<String, Object> r : c.records("orderSplits")) {
            if ("1".equals(Call.text(r.get("processType")))) unfinished++;
            if ("2".equals(Call.text(r.get("processType")))) finished++;
        }
        return Call.ok(List.of(Map.of("noFinishedAmount", unfinished, "finishedAmount", finished, "delayAmount", 0)));
    }

    /** workshop/listWorkshopOeeOverview: the workshop's device OEE rows, under "result" beside the envelope. */
    public static Map<String, Object> oee(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : c.records("workshopOee")) {
            if (Call.text(r.get("workshopId")).equals(c.param("workshopId"))) rows.add(r);
        }
        Map<String, Object> reply = Call.ok(null);
        reply.put("result", rows);
        return reply;
    }

    /**
     * productionPlan/getProduction: the worker's (searchUserId) output in the seven days, weeks (from Monday) or months
     * (searchType 0, 1, 2) up to baseDate, newest first, each summed by procedure and with its reports.
     */
    public static Map<String, Object> production(Call c) {
        LocalDate base = LocalDate.parse(c.param("baseDate"));
        Map<String, Object> user = find(c.records("users"), "userId", c.param("searchUserId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user == null ? null : user.get("userId"));
        data.put("userName", user == null ? null : user.get("name"));
        List<Map<String, Object>> buckets = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate from = "1".equals(c.param("searchType")) ? base.with(DayOfWeek.MONDAY).minusWeeks(i)
                    : "2".equals(c.param("searchType")) ? base.withDayOfMonth(1).minusMonths(i) : base.minusDays(i);
            LocalDate to = "1".equals(c.param("searchType")) ? from.plusDays(6)
                    : "2".equals(c.param("searchType")) ? from.plusMonths(1).minusDays(1) : from;
            double total = 0;
            List<Map<String, Object>> flows = new ArrayList<>();
            Map<Object, Map<String, Object>> procedures = new LinkedHashMap<>();
            for (Map<String, Object> r : c.records("productionOutputs")) {
                LocalDate d = day(r.get("createDate"));
                if (!Call.text(r.get("userId")).equals(c.param("searchUserId")) || d.isBefore(from) || d.isAfter(to) || d.isAfter(base)) continue;
                data.put("factoryModelId", r.get("factoryModelId"));
                data.put("factoryModelName", r.get("factoryModelName"));
                flows.add(r);
                total += Call.num(r.get("productionAmount"));
                Map<String, Object> p = procedures.computeIfAbsent(r.get("procedureId"), k -> new LinkedHashMap<>(Map.of("procedureId", k,
                        "procedureName", r.get("procedureName"), "procedureRemark", r.get("procedureRemark"), "productionAmount", "0")));
                p.put("productionAmount", Call.text(Call.num(p.get("productionAmount")) + Call.num(r.get("productionAmount"))));
            }
            Map<String, Object> bucket = new LinkedHashMap<>();
            bucket.put("dateString", from.format(DateTimeFormatter.ofPattern("2".equals(c.param("searchType")) ? "yyyy-MM" : "MM-dd")));
            bucket.put("productionAmount", Call.text(total));
            bucket.put("procedureList", new ArrayList<>(procedures.values()));
            bucket.put("flowList", flows);
            buckets.add(bucket);
        }
        data.put("dataList", buckets);
        return Call.ok(data);
    }

    /** user/calculateSalary: the token's user's salary report of the calculateType. */
    public static Map<String, Object> salary(Call c) {
        for (Map<String, Object> r : c.records("salaryReports")) {
            if (mine(c, r) && Call.text(r.get("calculateType")).equals(c.param("calculateType"))) return Call.ok(r);
        }
        return Call.fail(1, "记录不存在");
    }

    /**
     * AppKanban/monthOrderCount: the orders placed this month, by state: completed (orderState 2), else postponed,
     * else not started (no progress), else in production.
     */
    public static Map<String, Object> monthOrderCount(Call c) {
        int total = 0, production = 0, postponed = 0, completed = 0, notStarted = 0;
        for (Map<String, Object> o : c.records("productionOrders")) {
            if (!YearMonth.from(day(o.get("orderTime"))).equals(YearMonth.now())) continue;
            total++;
            if ("2".equals(Call.text(o.get("orderState")))) completed++;
            else if (Boolean.TRUE.equals(o.get("postpone"))) postponed++;
            else if (Call.num(o.get("processRatio")) == 0) notStarted++;
            else production++;
        }
        return Call.ok(Map.of("total", String.valueOf(total), "productionAmount", String.valueOf(production), "postponeAmount",
                String.valueOf(postponed), "completedAmount", String.valueOf(completed), "notStartAmount", String.valueOf(notStarted)));
    }

    /** AppKanban/oupPutANDArrivalStaffAmount: each of the last seven days' reported output and the number of workers who reported. */
    public static Map<String, Object> outputAndStaff(Call c) {
        List<Map<String, Object>> output = new ArrayList<>(), staff = new ArrayList<>();
        for (LocalDate d : lastSevenDays()) {
            double amount = 0;
            Set<String> workers = new HashSet<>();
            for (Map<String, Object> r : c.records("productionOutputs")) {
                if (!day(r.get("createDate")).equals(d)) continue;
                amount += Call.num(r.get("productionAmount"));
                workers.add(Call.text(r.get("userId")));
            }
            output.add(dayOf(d, "amount", Call.text(amount)));
            staff.add(dayOf(d, "amount", String.valueOf(workers.size())));
        }
        return Call.ok(Map.of("oupPut", output, "arrivalStaffAmount", staff));
    }

    /** AppKanban/qualityControl: the pass rate of the QC tasks finished in the timeNode's period, and of each of the last seven days. */
    public static Map<String, Object> qualityControl(Call c) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d : lastSevenDays()) {
            Map<String, Object> rate = passing(c, d, d);
            rate.putAll(dayOf(d, "year", String.valueOf(d.getYear())));
            days.add(rate);
        }
        LocalDate[] period = period(c);
        return Call.ok(Map.of("passingRate", passing(c, period[0], period[1]), "dayPassingRate", days));
    }

    /** AppKanban/workshopControl: each workshop's planned and reported output in the timeNode's period, and in each of the last seven days. */
    public static Map<String, Object> workshopControl(Call c) {
        LocalDate[] period = period(c);
        List<Map<String, Object>> list1 = new ArrayList<>();
        Map<String, Object> list2 = new LinkedHashMap<>();
        for (Map<String, Object> w : c.records("workshops")) {
            list1.add(achieved(c, w, period[0], period[1]));
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate d : lastSevenDays()) {
                Map<String, Object> rate = achieved(c, w, d, d);
                rate.putAll(dayOf(d, "year", String.valueOf(d.getYear())));
                days.add(rate);
            }
            list2.put(Call.text(w.get("id")), days);
        }
        return Call.ok(Map.of("list1", list1, "list2", list2));
    }

    /** AppKanban/untreatedExceptionCount: the untreated exceptions of each type (1 task, 2 cycle, 3 stock). */
    public static Map<String, Object> untreatedExceptions(Call c) {
        List<Map<String, Object>> counts = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            int n = 0;
            for (Map<String, Object> e : c.records("errors")) {
                if (Call.text(e.get("exceptionType")).equals(String.valueOf(type)) && "0".equals(Call.text(e.get("exceptionStatus")))) n++;
            }
            counts.add(Map.of("exceptionInfoId", type, "number", n));
        }
        return Call.ok(counts);
    }

    /** AppKanban/everydayExceptionCount: by type, the exceptions raised on each of the last seven days. */
    public static Map<String, Object> everydayExceptions(Call c) {
        Map<String, Object> byType = new LinkedHashMap<>();
        for (int type = 1; type <= 3; type++) {
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate d : lastSevenDays()) {
                int n = 0;
                for (Map<String, Object> e : c.records("errors")) {
                    if (Call.text(e.get("exceptionType")).equals(String.valueOf(type)) && day(e.get("warningTime")).equals(d)) n++;
                }
                Map<String, Object> count = dayOf(d, "exceptionInfoId", type);
                count.put("number", n);
                days.add(count);
            }
            byType.put(String.valueOf(type), days);
        }
        return Call.ok(byType);
    }

    /** AppKanban/dailyUntreatedExceptionDetail: today's untreated exceptions. */
    public static Map<String, Object> todaysUntreatedExceptions(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : c.records("errors")) {
            if (!day(e.get("warningTime")).equals(LocalDate.now()) || !"0".equals(Call.text(e.get("exceptionStatus")))) continue;
            String time = Instant.ofEpochMilli(((Number) e.get("warningTime")).longValue()).atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            list.add(Map.of("gmtCreate", time, "exceptionInfoId", e.get("exceptionType"), "workshopName", e.get("organizationName"), "exceptionStatus", 0));
        }
        return Call.ok(list);
    }

    /** AppKanban/dailyAllExceptionCount: today's exceptions, treated and untreated. */
    public static Map<String, Object> todaysExceptions(Call c) {
        int treated = 0, untreated = 0;
        for (Map<String, Object> e : c.records("errors")) {
            if (!day(e.get("warningTime")).equals(LocalDate.now())) continue;
            if ("0".equals(Call.text(e.get("exceptionStatus")))) untreated++;
            else treated++;
        }
        return Call.ok(Map.of("processedAmount", String.valueOf(treated), "untreedAmount", String.valueOf(untreated)));
    }

    /** select/listWorker: the users as workers to report on (id = userId). */
    public static Map<String, Object> workers(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : c.records("users")) list.add(Map.of("id", u.get("userId"), "name", u.get("name")));
        return Call.ok(list);
    }

    /** The checked and failed pieces of the QC tasks finished (status 3) with a check date from..to, and the pass rate in percent. */
    private static Map<String, Object> passing(Call c, LocalDate from, LocalDate to) {
        double checked = 0, failed = 0;
        for (Map<String, Object> t : c.records("qcTasks")) {
            if (!"3".equals(Call.text(t.get("status"))) || t.get("checkDate") == null) continue;
            LocalDate d = day(t.get("checkDate"));
            if (d.isBefore(from) || d.isAfter(to)) continue;
            checked += Call.num(t.get("spotCheckCount"));
            failed += Call.num(t.get("unQualifiedCount"));
        }
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("qualifiedAmount", Call.text(checked - failed));
        rate.put("unqualifiedAmount", Call.text(failed));
        rate.put("passingRate", checked == 0 ? "0" : String.valueOf(Math.round((checked - failed) * 100 / checked)));
        return rate;
    }

    /** A workshop's plan (its daily plan for each day from..to), its reported output and the rate in percent. */
    private static Map<String, Object> achieved(Call c, Map<String, Object> workshop, LocalDate from, LocalDate to) {
        double plan = Call.num(workshop.get("dailyPlanOutput")) * (ChronoUnit.DAYS.between(from, to) + 1), done = 0;
        for (Map<String, Object> r : c.records("productionOutputs")) {
            LocalDate d = day(r.get("createDate"));
            if (Call.text(r.get("factoryModelId")).equals(Call.text(workshop.get("id"))) && !d.isBefore(from) && !d.isAfter(to)) {
                done += Call.num(r.get("productionAmount"));
            }
        }
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("factoryModelId", workshop.get("id"));
        rate.put("factoryModelName", workshop.get("name"));
        rate.put("planOutput", Call.text(plan));
        rate.put("practicalOutput", Call.text(done));
        rate.put("achievingRate", plan == 0 ? "0" : String.valueOf(Math.round(done * 100 / plan)));
        return rate;
    }

    /** The first and last day of the period timeNode names: 0 today, 1 this week (Monday to Sunday), 2 this month. */
    private static LocalDate[] period(Call c) {
        LocalDate today = LocalDate.now();
        if ("1".equals(c.param("timeNode"))) return new LocalDate[]{today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY)};
        if ("2".equals(c.param("timeNode"))) return new LocalDate[]{today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())};
        return new LocalDate[]{today, today};
    }

    /** The seven days up to today, oldest first. */
    private static List<LocalDate> lastSevenDays() {
        List<LocalDate> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) days.add(LocalDate.now().minusDays(i));
        return days;
    }

    /** A chart entry for the day: its month, and one more field. */
    private static Map<String, Object> dayOf(LocalDate d, String field, Object value) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("month", String.valueOf(d.getMonthValue()));
        entry.put("day", String.valueOf(d.getDayOfMonth()));
        entry.put(field, value);
        return entry;
    }

    /** The day of a record's time: epoch milliseconds, or text starting "yyyy-MM-dd". */
    private static LocalDate day(Object time) {
        if (time instanceof Number) return Instant.ofEpochMilli(((Number) time).longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
        return LocalDate.parse(String.valueOf(time).substring(0, 10));
    }

    private static boolean mine(Call c, Map<String, Object> record) {
        Map<String, Object> user = c.user();
        return user != null && Call.text(user.get("userId")).equals(Call.text(record.get("userId")));
    }
}
