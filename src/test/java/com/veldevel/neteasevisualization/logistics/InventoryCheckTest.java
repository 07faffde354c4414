package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.InventoryCheckTaskMainController;

import java.util.Map;

import org.junit.Test;

public class InventoryCheckTest extends LogisticsTestBase {

    /** Opens check PD-001 from the task list and waits for its areas. */
    private Activity openCheck() {
        Activity tasks = launch(InventoryCheckTaskMainController.class);
        waitFor(() -> StorageTest.shows(tasks, "盘点单号：PD-001"));
        tap(tasks.getWindow().getDecorView(), "盘点单号：PD-001");
        Activity detail = next();
        waitFor(() -> StorageTest.shows(detail, "库区： 原料仓 (已完成0条)"));
        return detail;
    }

    /** Opens position A-01 of the check's raw material area and waits for its counting screen. */
    private Activity openA01(Activity detail) {
        tap(detail.getWindow().getDecorView(), "库区： 原料仓 (已完成0条)");
        tap(detail.getWindow().getDecorView(), "库位： A-01 (已完成0条)");
        Activity count = next();
        waitFor(() -> StorageTest.shows(count, "库位名称： A-01"));
        return count;
    }

    /** Confirms A-01 by scanning it and scans material RM01 until its batch shows. */
    private void confirmA01AndScanRM01(Activity count) {
        count.findViewById(R.id.i_position_scan).performClick();
        scan(count, "W-6-11-A01");
        waitFor(() -> StorageTest.shows(count, "已确认"));
        count.findViewById(R.id.i_produce_code_scan).performClick();
        scan(count, "M-1-RM01-RM01");
        waitFor(() -> StorageTest.shows(count, "B-81"));
    }

    /** A position of the check is confirmed by scan, its material counted, and the check submitted. */
    @Test
    public void inventoryCheck() {
        signIn("admin");
        Activity detail = openCheck();
        Activity count = openA01(detail);
        count.findViewById(R.id.i_save_tag).performClick();
        assertEquals("请扫描库位码进行确认", toast());
        confirmA01AndScanRM01(count);
        ((EditText) count.findViewById(R.id.add_material_list_layout).findViewById(R.id.text_edit_tag1)).setText("198");
        count.findViewById(R.id.i_submit_tag).performClick();
        assertTrue(received("inventory/submitInventoryDetail").body().contains("\"amount\":\"198.0\""));
        waitFor(count::isFinishing);
        back(detail, count);
        waitFor(() -> StorageTest.shows(detail, "库区： 原料仓 (已完成1条)"));
        detail.findViewById(R.id.submit_view).performClick();
        received("inventory/submitInventory");
        waitFor(detail::isFinishing);
        assertEquals(2, ((Number) server.records("inventories").get(0).get("appStatus")).intValue());
    }

    /** A lone decimal point typed as the counted amount is sent as 0 instead of closing the app. */
    @Test
    public void lonePointAsCountedAmountIsSentAsZero() {
        signIn("admin");
        Activity count = openA01(openCheck());
        confirmA01AndScanRM01(count);
        ((EditText) count.findViewById(R.id.add_material_list_layout).findViewById(R.id.text_edit_tag1)).setText(".");
        count.findViewById(R.id.i_save_tag).performClick();
        assertTrue(received("inventory/submitInventoryDetail").body().contains("\"amount\":\"0.0\""));
    }

    /** Scrolled to its end, the task list asks for page 2 and shows its eleventh check. */
    @Test
    public void taskListLoadsTheNextPage() {
        for (int i = 2; i <= 11; i++) {
            Map<String, Object> check = new java.util.HashMap<>(server.records("inventories").get(0));
            check.put("id", i);
            check.put("inventoryCode", String.format("PD-%03d", i));
            server.records("inventories").add(check);
        }
        signIn("admin");
        Activity tasks = launch(InventoryCheckTaskMainController.class);
        RecyclerView rows = tasks.findViewById(R.id.recycler_view);
        waitFor(() -> StorageTest.shows(tasks, "盘点单号：PD-001"));
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return StorageTest.shows(tasks, "盘点单号：PD-011");
        });
        assertEquals("2", received("inventory/listAppData").param("pageNum"));
    }
}
