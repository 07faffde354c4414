package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /** productionPlan/getProduction: the worker's (searchUserId) output by day, week or month (searchType), else none. */
    public static Map<String, Object> production(Call c) {
        for (Map<String, Object> r : c.records("productionOutputs")) {
            if (Call.text(r.get("userId")).equals(c.param("searchUserId")) && Call.text(r.get("searchType")).equals(c.param("searchType"))) {
                return Call.ok(r);
            }
        }
        return Call.ok(Map.of("dataList", List.of()));
    }

    /** select/listWorker: the users as workers to report on (id = userId). */
    public static Map<String, Object> workers(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : c.records("users")) list.add(Map.of("id", u.get("userId"), "name", u.get("name")));
        return Call.ok(list);
    }

    private static boolean mine(Call c, Map<String, Object> record) {
        Map<String, Object> user = c.user();
        return user != null && Call.text(user.get("userId")).equals(Call.text(record.get("userId")));
    }
}
