package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.WarehouseOutputEditActivity;
import com.veldevel.neteasevisualization.fragment.WarehouseManageFragment;

import java.util.Map;

import org.junit.Test;

import stubserver.StubServer;

public class WarehouseManageTest extends LogisticsTestBase {

    /** The kanban page's warehouse tab: stock-in sheets (type "1"). */
    private FragmentActivity sheets() {
        signIn("admin");
        FragmentActivity host = launch(FragmentActivity.class);
        WarehouseManageFragment fragment = new WarehouseManageFragment();
        Bundle args = new Bundle();
        args.putString("type", "1");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> StorageTest.shows(host, "RK-001"));
        return host;
    }

    /** 出库 picked in the stock-type filter asks for stock-out sheets, so the stock-in sheet leaves the list. */
    @Test
    public void stockTypeFilter() {
        FragmentActivity host = sheets();
        server.clearLog();
        host.findViewById(R.id.work_order_filter_by_status).performClick();
        View popup = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> find(popup, "出库") != null);
        tap(popup, "出库");
        assertEquals("1", received("stock/getStockInOutListOfAPP").param("stockType"));
        waitFor(() -> !StorageTest.shows(host, "RK-001"));
    }

    /** Opens the first pending sheet's edit screen from the list's edit button. */
    private Activity editFirstSheet() {
        FragmentActivity host = sheets();
        tap(host.getWindow().getDecorView(), "编辑");
        return next();
    }

    /** A pending stock-in sheet is audited from its detail page. */
    @Test
    public void auditSheet() {
        FragmentActivity host = sheets();
        assertEquals("0", received("stock/getStockInOutListOfAPP").param("stockType"));
        tap(host.getWindow().getDecorView(), "RK-001");
        Activity detail = next();
        waitFor(() -> StorageTest.shows(detail, "待审核") && StorageTest.shows(detail, "物料1"));
        detail.findViewById(R.id.warehouse_detail_check).performClick();
        Activity check = next();
        type(check, R.id.tag_edit_text, "数量无误");
        check.findViewById(R.id.tag_pass).performClick();
        StubServer.Request audit = received("stock/handleApplication/stockIn");
        assertEquals("1", audit.param("auditStatus"));
        waitFor(() -> "审核成功".equals(toast()) && check.isFinishing());
        back(detail, check);
        waitFor(() -> StorageTest.shows(detail, "审核通过"));
    }

    /** A pending sheet's amount is changed from the list's edit button and sent for audit again. */
    @Test
    @SuppressWarnings("unchecked")
    public void editSheet() {
        Activity edit = editFirstSheet();
        waitFor(() -> StorageTest.shows(edit, "原料仓") && StorageTest.shows(edit, "B-81"));
        type(edit, R.id.tag_amount, "60");
        edit.findViewById(R.id.tag_done).performClick();
        StubServer.Request update = received("stock/update/stockIn");
        assertTrue(update.body(), update.body().contains("\"amount\":60"));
        waitFor(edit::isFinishing);
        Map<String, Object> group = ((java.util.List<Map<String, Object>>) server.records("stockApplications").get(0).get("stockInOutDetailReturnVOList")).get(0);
        assertEquals(60.0, ((Number) ((java.util.List<Map<String, Object>>) group.get("option")).get(0).get("amount")).doubleValue(), 0);
    }

    /** Scanning another material on a pending sheet clears the batch and unit picked for the old one. */
    @Test
    public void scannedMaterialClearsTheOldBatch() {
        Activity edit = editFirstSheet();
        waitFor(() -> StorageTest.shows(edit, "B-81") && StorageTest.shows(edit, "张"));
        assertEquals("RM01", received("select/getDetailInfoOfMaterialByCode").param("materialCode"));
        answered();
        edit.findViewById(R.id.tag_scan1).performClick();
        scan(edit, "M-1-RM02-RM02");
        assertEquals("RM02", received("select/getDetailInfoOfMaterialByCode").param("materialCode"));
        waitFor(() -> StorageTest.shows(edit, "RM02"));
        assertFalse(StorageTest.shows(edit, "B-81") || StorageTest.shows(edit, "张"));
    }

    /** A batch deleted down to an empty field is not sent; the sheet asks for it instead. */
    @Test
    public void clearedBatchIsNotSent() {
        Activity edit = editFirstSheet();
        waitFor(() -> StorageTest.shows(edit, "B-81"));
        type(edit, R.id.tag_production_batch, "B");
        type(edit, R.id.tag_production_batch, "");
        edit.findViewById(R.id.tag_done).performClick();
        assertEquals("请完善物料信息", toast());
    }

    /** An amount deleted down to an empty field is not sent; the sheet asks for it instead. */
    @Test
    public void clearedAmountIsNotSent() {
        Activity edit = editFirstSheet();
        waitFor(() -> StorageTest.shows(edit, "B-81"));
        type(edit, R.id.tag_amount, "");
        edit.findViewById(R.id.tag_done).performClick();
        assertEquals("请完善物料信息", toast());
    }

    /** A stock-out row's amount deleted down to an empty field is not booked out. */
    @Test
    public void clearedStockOutAmountIsNotSent() {
        signIn("admin");
        Activity out = launch(WarehouseOutputEditActivity.class);
        out.findViewById(R.id.tag_scan1).performClick();
        scan(out, "M-1-RM01-RM01");
        waitFor(() -> StorageTest.shows(out, "物料批次号：B-81") && StorageTest.shows(out, "原料仓"));
        TextView amount = out.findViewById(R.id.sub_container_layout).findViewById(R.id.tag_submount);
        amount.setText("5");
        amount.setText("");
        out.findViewById(R.id.tag_done).performClick();
        assertEquals("请填写正确的出库数量", toast());
    }

    /** A stock-out amount typed from its decimal point on is checked once it reads as a number. */
    @Test
    public void stockOutAmountStartsWithADecimalPoint() {
        signIn("admin");
        Activity out = launch(WarehouseOutputEditActivity.class);
        type(out, R.id.tag_amount, ".");
        type(out, R.id.tag_amount, ".5");
        assertEquals(".5", ((TextView) out.findViewById(R.id.tag_amount)).getText().toString());
        assertEquals("总出库量不能超过库存可用数量,当前最大可出库数量为0.0", toast());
    }

    /** Scanning another material on a stock-out clears the unit picked for the old one. */
    @Test
    public void scannedMaterialClearsTheOldUnitOnStockOut() {
        Map<String, Object> washer = new java.util.HashMap<>(server.records("materials").get(1));
        washer.put("id", 83);
        washer.put("materialCode", "RM03");
        server.records("materials").add(washer);
        signIn("admin");
        Activity out = launch(WarehouseOutputEditActivity.class);
        out.findViewById(R.id.tag_scan1).performClick();
        scan(out, "M-1-RM02-RM02");
        received("stock/getAllStocksViaMaterial");
        answered();
        out.findViewById(R.id.tag_sel_unit).performClick();
        choose(0);
        assertTrue(StorageTest.shows(out, "个"));
        out.findViewById(R.id.tag_scan1).performClick();
        scan(out, "M-1-RM03-RM03");
        waitFor(() -> StorageTest.shows(out, "RM03"));
        answered();
        assertFalse(StorageTest.shows(out, "个"));
    }
}
