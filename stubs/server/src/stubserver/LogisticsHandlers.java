/*
 * Serves the warehouse and spare-part calls by reading and changing the record lists that
 * c.records returns, so a change made by one handler shows up in later queries. Stock movements
 * from purchase arrivals, production input, direct in/out and sales output all go through move,
 * which matches a stock line by material and position (and by batch where a batch field is given),
 * refuses an outgoing amount above what that line holds and appends a stock record. New records in
 * this file take their list's size plus one as id, stock amounts are stored as text through fmt,
 * and page slices a result list by pageNum and pageSize.
 */
package stubserver;

import static stubserver.Call.find;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Handlers for logistics, the warehouse and spare parts: what logistics.json's data alone can't express. */
public final class LogisticsHandlers {
    private LogisticsHandlers() {
    }

    /** Material call/delivery pages: tab 0 (to do) holds the records in state 0 or 1, tab 1 all of them. */
    public static Map<String, Object> todoPage(Call c) {
        String state = (String) c.route.get("state");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : c.records((String) c.route.get("records"))) {
            if (!"0".equals(c.param("tabType")) || List.of("0", "1").contains(Call.text(r.get(state)))) hits.add(r);
        }
        return Call.ok(page(c, hits));
    }

    /** Material call/delivery create and update: the split, procedure and workshop chosen give the names shown. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> saveCall(Call c) {
        Map<String, Object> split = find(c.records("callSplits"), "splitId", c.params.get("splitId"));
        if (split == null) return Call.fail(1, "请选择工单");
        Map<String, Object> procedure = find((List<Map<String, Object>>) split.get("procedureList"), "procedureId", c.params.get("procedureId"));
        if (procedure == null) return Call.fail(1, "请选择工序");
        Map<String, Object> shop = find((List<Map<String, Object>>) procedure.get("workShopList"), "id", c.params.get("factoryModelId"));
        if (shop == null) return Call.fail(1, "请选择车间");
        List<Map<String, Object>> recs = c.records((String) c.route.get("records"));
        Map<String, Object> rec = c.params.containsKey("id") ? find(recs, "id", c.params.get("id")) : null;
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", recs.size() + 1);
            rec.put(c.route.get("state").toString(), 0);
            rec.put("callUserId", c.user().get("userId"));
            rec.put("callUserName", c.user().get("nickName"));
            rec.put("callTime", System.currentTimeMillis());
            recs.add(rec);
        }
        rec.put("splitId", split.get("splitId"));
        rec.put("splitCode", split.get("productionBatchCode"));
        rec.put("materialCode", split.get("materialCode"));
        rec.put("materialName", split.get("materialName"));
        rec.put("splitCount", split.get("splitCount"));
        rec.put("procedureId", procedure.get("procedureId"));
        rec.put("procedureName", procedure.get("procedureName"));
        rec.put("factoryModelId", shop.get("id"));
        rec.put("factoryModelName", shop.get("name"));
        rec.put("materialCount", c.param("materialCount"));
        return Call.ok(null);
    }

    /** Confirm: a call or delivery moves one state on (0 called, 1 delivered, 2 received). */
    public static Map<String, Object> affirm(Call c) {
        Map<String, Object> rec = find(c.records((String) c.route.get("records")), "id", c.params.get("id"));
        if (rec == null) return Call.fail(1, "记录不存在");
        String state = (String) c.route.get("state");
        rec.put(state, Integer.parseInt(Call.text(rec.get(state))) + 1);
        return Call.ok(null);
    }

    /** Production requisitions and returns: each BOM row sent becomes a sheet waiting in the warehouse (state 1 or 3). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> requisitions(Call c) {
        List<Map<String, Object>> recs = c.records("materialRequisitions");
        for (Object o : (List<Object>) c.params.get("productionMaterialRequisitionList")) {
            Map<String, Object> rec = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> bom = find(c.records("boms"), "splitId", rec.get("businessOrderSplitId"));
            rec.put("id", recs.size() + 1);
            rec.put("productionBatchCode", bom == null ? "" : bom.get("productionBatchCode"));
            rec.put("state", "1".equals(Call.text(rec.get("requisitionType"))) ? 1 : 3);
            rec.put("gmtCreate", String.valueOf(System.currentTimeMillis()));
            rec.put("createByName", c.user().get("nickName"));
            recs.add(rec);
        }
        return Call.ok(null);
    }

    /** factoryModel/checkLocationInTheWarehouse: code 0 when the position lies in the warehouse. */
    public static Map<String, Object> inWarehouse(Call c) {
        Map<String, Object> pos = find(c.records("positions"), "factoryModelId", c.params.get("factoryModelId"));
        return pos != null && Call.text(pos.get("warehouseId")).equals(c.param("factoryModelParentId"))
                ? Call.ok(null) : Call.fail(1, "库位不在所选仓库");
    }

    /** stockInOut/judgeCode: the scanned position code, when it lies in the warehouse id. */
    public static Map<String, Object> judgeCode(Call c) {
        Map<String, Object> pos = find(c.records("positions"), "code", c.params.get("codeValue"));
        return pos != null && Call.text(pos.get("warehouseId")).equals(c.param("id"))
                ? Call.ok(pos) : Call.fail(1, "库位不在所选仓库");
    }

    /** Direct stock in (sign 1) or out (-1) of materialStockInOutVOList at the position factoryId. */
    public static Map<String, Object> stockInOut(Call c) {
        return move(c, c.params.get("factoryId"), c.params.get("materialStockInOutVOList"), "materialId", "amount", null);
    }

    /** stock/getAllStocksViaMaterial: the material's stock lines as the stock-out rows read them (there unitType is a code, so the unit goes as unitOfQuantity). */
    public static Map<String, Object> materialStocks(Call c) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> s : c.records("stocks")) {
            if (!Call.text(s.get("materialId")).equals(c.param("materialId"))) continue;
            Map<String, Object> line = new LinkedHashMap<>(s);
            line.remove("unitType");
            line.put("unitOfQuantity", s.get("unitType"));
            line.put("warehouseName", s.get("factoryWarehouseName"));
            line.put("productionBatch", s.get("productionBatchCode"));
            lines.add(line);
        }
        return Call.ok(lines);
    }

    /** stock/listStock: one line a material with the sum over its positions; totalPages holds the line count. */
    public static Map<String, Object> stockSummary(Call c) {
        Map<String, Map<String, Object>> lines = new LinkedHashMap<>();
        for (Map<String, Object> s : c.records("stocks")) {
            String text = c.param("appSearchStr");
            if (text != null && !(s.get("materialCode") + " " + s.get("materialName")).contains(text)) continue;
            if (c.param("materialId") != null && !c.param("materialId").equals(Call.text(s.get("materialId")))) continue;
            if (c.param("materialCode") != null && !c.param("materialCode").equals(s.get("materialCode"))) continue;
            Map<String, Object> line = lines.computeIfAbsent(Call.text(s.get("materialId")), k -> {
                Map<String, Object> l = new LinkedHashMap<>();
                for (String f : List.of("materialId", "materialCode", "materialName", "specification", "unitType")) l.put(f, s.get(f));
                l.put("id", s.get("materialId"));
                l.put("totalAmount", "0");
                return l;
            });
            line.put("totalAmount", fmt(Call.num(line.get("totalAmount")) + Call.num(s.get("itemAmount"))));
        }
        Map<String, Object> reply = Call.ok(page(c, new ArrayList<>(lines.values())));
        reply.put("totalPages", lines.size());
        return reply;
    }

    /** purchase/inStock: the arrival's materials go into stock at factoryModelId and the notice is done. */
    public static Map<String, Object> purchaseIn(Call c) {
        Map<String, Object> notice = find(c.records("arrivalNotices"), "arrivalNoticeId", c.params.get("arrivalNoticeId"));
        if (notice == null) return Call.fail(1, "记录不存在");
        Map<String, Object> r = move(c, c.params.get("factoryModelId"), c.params.get("materialList"), "materialId", "amount", "batchCode");
        notice.put("taskStatus", 2);
        notice.put("executingStatus", 2);
        return r;
    }

    /** stock/submitProductionStockIn: the flow cards' products go into stock at factoryModelId. */
    public static Map<String, Object> productionIn(Call c) {
        return move(c, c.params.get("factoryModelId"), c.params.get("materialList"), "materialId", "amount", "productionBatchCode");
    }

    /** stock/submitMarketStockOut: each material leaves its position and the order is done. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> salesOut(Call c) {
        Map<String, Object> order = find(c.records("salesOrders"), "id", c.params.get("id"));
        if (order == null) return Call.fail(1, "记录不存在");
        for (Object o : (List<Object>) c.params.get("materialList")) {
            Map<String, Object> row = (Map<String, Object>) o;
            Map<String, Object> r = move(c, row.get("factoryModelId"), List.of(row), "materialId", "amount", "productionBatchCode");
            if (!"0".equals(Call.text(r.get("code")))) return r;
            Map<String, Object> m = find((List<Map<String, Object>>) order.get("materialList"), "materialId", row.get("materialId"));
            m.put("alreadyOutAmount", fmt(Call.num(m.get("alreadyOutAmount")) + Call.num(row.get("amount"))));
            m.put("isStockOutFinished", Call.num(m.get("alreadyOutAmount")) >= Call.num(m.get("itemCount")));
        }
        order.put("taskStatus", 2);
        return Call.ok(null);
    }

    /** inventory/submitInventoryDetail: the counted materials stay on the position; isFinished also counts it done. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> countPosition(Call c) {
        Map<String, Object> pos = find(c.records("inventoryPositions"), "id", c.params.get("id"));
        if (pos == null) return Call.fail(1, "记录不存在");
        List<Map<String, Object>> done = new ArrayList<>();
        for (Object o : (List<Object>) c.params.get("materialList")) {
            Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> m = find(c.records("materials"), "materialId", row.get("materialId"));
            if (m != null) row.put("materialName", m.get("materialName"));
            row.put("batchCode", row.get("productionBatchCode"));
            done.add(row);
        }
        pos.put("hasFinishedMaterial", done);
        pos.put("finishedAmount", done.size());
        showFinished(c, pos.get("id"), done.size());
        if (Boolean.TRUE.equals(c.params.get("isFinished"))) {
            for (Map<String, Object> inv : c.records("inventories")) {
                if (Call.text(inv.get("id")).equals(Call.text(pos.get("inventoryId")))) inv.put("finishedAmount", Call.num(inv.get("finishedAmount")) + 1);
            }
        }
        return Call.ok(null);
    }

    /** The check's tree as inventory/getAppData shows it: the position's finished count, and its area's as the sum of its positions'. */
    @SuppressWarnings("unchecked")
    private static void showFinished(Call c, Object positionId, int count) {
        for (Map<String, Object> inv : c.records("inventories")) {
            for (Map<String, Object> area : (List<Map<String, Object>>) inv.getOrDefault("factoryModelList", List.of())) {
                List<Map<String, Object>> positions = (List<Map<String, Object>>) area.getOrDefault("factoryPositionList", List.of());
                Map<String, Object> p = find(positions, "id", positionId);
                if (p == null) continue;
                p.put("finishedAmount", fmt(count));
                area.put("finishedAmount", fmt(positions.stream().mapToDouble(q -> Call.num(q.get("finishedAmount"))).sum()));
            }
        }
    }

    /** stock/application|update/stockIn|stockOut: the sheet (new, or data's id) waits for audit with the rows sent, by material. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> application(Call c) {
        Map<String, Object> data = (Map<String, Object>) c.params.get("data");
        List<Map<String, Object>> recs = c.records("stockApplications");
        Map<String, Object> rec = find(recs, "id", data.get("id"));
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", recs.size() + 1);
            rec.put("stockType", c.route.get("stockType"));
            rec.put("stockCode", ("0".equals(Call.text(c.route.get("stockType"))) ? "RK-00" : "CK-00") + (recs.size() + 1));
            rec.put("applicantName", c.user().get("nickName"));
            rec.put("gmtCreate", System.currentTimeMillis());
            recs.add(rec);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Object o : (List<Object>) data.getOrDefault("stockInDetailList", data.get("stockOutDetailList"))) {
            Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> m = find(c.records("materials"), "materialId", row.get("materialId"));
            row.put("materialCode", m == null ? "" : m.get("materialCode"));
            Map<String, Object> group = find(groups, "materialCode", row.get("materialCode"));
            if (group == null) {
                group = new LinkedHashMap<>(Map.of("materialId", row.get("materialId"), "materialCode", row.get("materialCode"), "option", new ArrayList<>()));
                groups.add(group);
            }
            ((List<Object>) group.get("option")).add(row);
        }
        rec.put("auditStatus", 0);
        rec.put("remark", data.get("remark"));
        rec.put("stockInOutDetailReturnVOList", groups);
        return Call.ok(null);
    }

    /** stock/stockIn|stockOut/getDetail: the sheet's rows by material. */
    public static Map<String, Object> applicationRows(Call c) {
        Map<String, Object> rec = find(c.records("stockApplications"), "id", c.params.get("id"));
        return rec == null ? Call.fail(1, "记录不存在") : Call.ok(rec.get("stockInOutDetailReturnVOList"));
    }

    /** inventory-record/app-inbound|app-outbound: a numbered record of the parts; their stock goes up or down. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> spareInOut(Call c) {
        int sign = ((Number) c.route.get("sign")).intValue();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object o : (List<Object>) c.params.get("inventoryRecordItemList")) {
            Map<String, Object> item = (Map<String, Object>) o;
            Map<String, Object> part = find(c.records("spareStock"), "id", item.get("id"));
            if (part == null) continue;
            double left = Call.num(part.get("currentQuantity")) + sign * Call.num(item.get("quantity"));
            if (left < 0) return Call.fail(1, part.get("partName") + "库存不足");
            items.add(item);
        }
        List<Map<String, Object>> recs = c.records("spareRecords");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", recs.size() + 1);
        rec.put("bizCode", (sign > 0 ? "RK-BJ-" : "CK-BJ-") + (recs.size() + 1));
        rec.put("inventoryType", sign > 0 ? 1 : 2);
        rec.put("creator", c.user().get("nickName"));
        rec.put("createTime", "2025-01-02 08:00:00");
        recs.add(rec);
        for (Map<String, Object> item : items) {
            Map<String, Object> part = find(c.records("spareStock"), "id", item.get("id"));
            part.put("currentQuantity", fmt(Call.num(part.get("currentQuantity")) + sign * Call.num(item.get("quantity"))));
            Map<String, Object> line = new LinkedHashMap<>(item);
            line.put("inventoryRecordId", rec.get("id"));
            c.records("spareRecordItems").add(line);
        }
        return Call.ok(null);
    }

    /** stock-tacking/app-submit: saves (status 0) or finishes (1) a stocktake with its counted parts. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> stockTaking(Call c) {
        List<Map<String, Object>> recs = c.records("stockTakings");
        Map<String, Object> rec = find(recs, "id", c.params.get("id"));
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", recs.size() + 1);
            rec.put("bizCode", "PD-BJ-" + (recs.size() + 1));
            rec.put("creator", c.user().get("nickName"));
            rec.put("createTime", "2025-01-02 08:00:00");
            recs.add(rec);
        }
        rec.put("status", c.params.get("status"));
        rec.put("modifiedTime", "2025-01-02 09:00:00");
        Object id = rec.get("id");
        c.records("stockTakingItems").removeIf(i -> Call.text(id).equals(Call.text(i.get("stockTackingId"))));
        for (Object o : (List<Object>) c.params.get("itemList")) {
            Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> part = find(c.records("spareStock"), "id", item.get("bizId"));
            item.put("stockTackingId", id);
            item.put("id", item.get("bizId"));
            if (part != null) {
                item.put("partCode", part.get("partCode"));
                item.put("partName", part.get("partName"));
                item.put("currentQuantity", part.get("currentQuantity"));
            }
            c.records("stockTakingItems").add(item);
        }
        return Call.ok(null);
    }

    /** device-part-replacement/app-create: the replacement is listed and the part's stock goes down. */
    public static Map<String, Object> replacePart(Call c) {
        Map<String, Object> part = find(c.records("spareStock"), "id", c.params.get("sparePartId"));
        Map<String, Object> device = find(c.records("partDevices"), "id", c.params.get("deviceId"));
        if (part == null || device == null) return Call.fail(1, "记录不存在");
        double left = Call.num(part.get("currentQuantity")) - Call.num(c.params.get("quantity"));
        if (left < 0) return Call.fail(1, part.get("partName") + "库存不足");
        part.put("currentQuantity", fmt(left));
        List<Map<String, Object>> recs = c.records("partReplacements");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", recs.size() + 1);
        rec.put("replaceType", c.params.get("replaceType"));
        rec.put("creator", c.user().get("nickName"));
        rec.put("executeDate", c.param("executeDate"));
        rec.put("partCode", part.get("partCode"));
        rec.put("partName", part.get("partName"));
        rec.put("deviceCode", device.get("deviceCode"));
        rec.put("deviceName", device.get("deviceName"));
        rec.put("usedName", "");
        rec.put("quantity", c.param("quantity"));
        rec.put("createTime", "2025-01-02 08:00:00");
        recs.add(rec);
        return Call.ok(null);
    }

    /**
     * Moves each row's amount of its material in (route sign 1) or out (-1) at a position, keeping one
     * stock line a material, position and batch, and writes the in/out record the stock query lists.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> move(Call c, Object positionId, Object rows, String idField, String amountField, String batchField) {
        Map<String, Object> pos = find(c.records("positions"), "factoryModelId", positionId);
        if (pos == null) return Call.fail(1, "库位不存在");
        Map<String, Object> house = find(c.records("warehouses"), "id", pos.get("warehouseId"));
        int sign = ((Number) c.route.getOrDefault("sign", 1)).intValue();
        List<Map<String, Object>> stocks = c.records("stocks");
        for (Object o : (List<Object>) rows) {
            Map<String, Object> row = (Map<String, Object>) o;
            Object materialId = row.get(idField);
            String batch = batchField == null ? "" : String.valueOf(row.getOrDefault(batchField, ""));
            Map<String, Object> line = null;
            for (Map<String, Object> s : stocks) {
                if (Call.text(materialId).equals(Call.text(s.get("materialId"))) && Call.text(positionId).equals(Call.text(s.get("factoryId")))
                        && (batchField == null || batch.equals(s.get("productionBatchCode")))) line = s;
            }
            double amount = Call.num(row.get(amountField));
            double have = line == null ? 0 : Call.num(line.get("itemAmount"));
            if (sign < 0 && have < amount) return Call.fail(1, "库存不足");
            if (line == null) {
                Map<String, Object> m = find(c.records("materials"), "materialId", materialId);
                Map<String, Object> card = find(c.records("planCards"), "materialId", materialId);
                Map<String, Object> from = m != null ? m : card != null ? card : Map.of();
                line = new LinkedHashMap<>();
                line.put("id", stocks.size() + 1);
                line.put("stockId", stocks.size() + 1);
                line.put("materialId", materialId);
                for (String f : List.of("materialCode", "materialName", "specification")) line.put(f, from.get(f));
                line.put("factoryId", pos.get("factoryModelId"));
                line.put("warehouseId", pos.get("warehouseId"));
                line.put("factoryWarehouseName", house == null ? "" : house.get("name"));
                line.put("factoryPositionName", pos.get("factoryModelName"));
                line.put("productionBatchCode", batch);
                stocks.add(line);
            }
            line.put("itemAmount", fmt(have + sign * amount));
            line.put("availableAmount", line.get("itemAmount"));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("materialId", materialId);
            record.put("direction", sign > 0 ? "in" : "out");
            record.put(sign > 0 ? "stockInType" : "stockOutType", c.route.get("type"));
            record.put("amount", fmt(amount));
            record.put("topWarehouseName", line.get("factoryWarehouseName"));
            record.put("positionName", line.get("factoryPositionName"));
            record.put("workerName", c.user().get("nickName"));
            record.put(sign > 0 ? "stockInTime" : "stockOutTime", System.currentTimeMillis());
            record.put("productionBatchCode", line.get("productionBatchCode"));
            c.records("stockRecords").add(record);
        }
        return Call.ok(null);
    }

    /** A number as the app shows amounts: "12" rather than "12.0". */
    static String fmt(double v) {
        return Call.text(v);
    }

    /** The page pageNum (from 1) of pageSize records (default 10). */
    static List<Map<String, Object>> page(Call c, List<Map<String, Object>> hits) {
        int num = c.param("pageNum") == null ? 1 : Integer.parseInt(c.param("pageNum"));
        int size = c.param("pageSize") == null ? 10 : Integer.parseInt(c.param("pageSize"));
        int from = Math.min(hits.size(), (num - 1) * size);
        return new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + size)));
    }
}
