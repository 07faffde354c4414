/*
 * Covers the mould screens against the stub server: taking a mould for a work order, stock-out and
 * stock-in, the delivery screen's mould list, input checks, and maintenance and repair orders.
 * Each test logs in, launches a screen and drives it with scans answered by the test, taps on
 * shown text, and search screens whose choice is handed back with answer. Each then checks the
 * parameters of the request the server receives and the stored tools or toolWorkOrders record. The
 * tests in this class modify and then check the same stored mould record, index 1.
 */
package com.veldevel.neteasevisualization.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.veldevel.neteasevisualization.WorkOrderTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.MouldDeliveryActivity;
import com.veldevel.neteasevisualization.activity.MouldGetMainActivity;
import com.veldevel.neteasevisualization.activity.MouldMaintenanceDetailActivity;
import com.veldevel.neteasevisualization.activity.MouldMaintenanceMainActivity;
import com.veldevel.neteasevisualization.activity.MouldStorageActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Builds on WorkOrderTestBase, which provides the login, scan, tap, answer, pick and wait helpers
 * used below.
 */
public class MouldTest extends WorkOrderTestBase {

    /** A mould is taken for a work order onto a device: mould and device scanned, order searched. */
    @Test
    public void mouldIsTakenForWorkOrder() {
        login("admin");
        Activity take = launch(MouldGetMainActivity.class);
        // Each scan button starts a scan screen. The following scan call answers that screen with
        // the given code.
        click(take, R.id.mould_scan);
        scan(take, "101-4-2-MJ002");
        waitForText(take, "注塑模B");
        click(take, R.id.device_scan);
        scan(take, "https://qr.example/?type=device&id=2");
        waitForText(take, "注塑机");
        click(take, R.id.work_order_number);
        Activity search = next();
        tap(search, "PB-001");
        // Hands the search screen's choice back to the take screen.
        answer(take, search);
        waitForText(take, "PB-001");
        tap(take, "提交");
        StubServer.Request request = received("tool/pickTool");
        // toolId 2 is the scanned mould, which is the stored tool at index 1. splitId 501 comes
        // from the chosen work order PB-001.
        assertEquals("2", request.param("toolId"));
        assertEquals("2", request.param("deviceId"));
        assertEquals("501", request.param("splitId"));
        waitForToast("提交成功");
        // Taking the mould sets the tool's status to 0.
        assertEquals(0L, server.records("tools").get(1).get("status"));
    }

    /** A mould in stock goes out for a work order found by search, at the position the order lists (nothing asked), then back into stock at another position. */
    @Test
    public void mouldGoesOutForWorkOrderAndBackIntoStock() {
        login("admin");
        Activity out = launch(MouldDeliveryActivity.class);
        click(out, R.id.work_order_number);
        Activity search = next();
        tap(search, "PB-001");
        answer(out, search);
        // The position shown here comes from the chosen work order before any position is scanned.
        waitForText(out, "库位信息：A-01");
        click(out, R.id.mould_scan);
        scan(out, "101-4-2-MJ002");
        waitForText(out, "注塑模B");
        click(out, R.id.position_scan);
        scan(out, "W-6-11-A01");
        waitForText(out, "A-01");
        tap(out, "提交");
        StubServer.Request request = received("tool/stockOut");
        assertEquals("2", request.param("toolId"));
        assertEquals("501", request.param("splitId"));
        // 11 is the position id the test expects for the scanned position code.
        assertEquals("11", request.param("factoryPositionId"));
        waitForToast("提交成功");
        // Stock-out sets status 0, and the later stock-in sets it back to 1 on the same record.
        assertEquals(0L, server.records("tools").get(1).get("status"));

        Activity store = launch(MouldStorageActivity.class);
        click(store, R.id.mould_scan);
        scan(store, "101-4-2-MJ002");
        waitForText(store, "注塑模B");
        click(store, R.id.position_scan);
        scan(store, "W-6-21-B01");
        waitForText(store, "B-01");
        tap(store, "提交");
        // The second scan must replace the position, so stock-in sends 21 rather than the 11 used
        // for stock-out.
        assertEquals("21", received("tool/stockIn").param("factoryPositionId"));
        waitForToast("提交成功");
        assertEquals(1L, server.records("tools").get(1).get("status"));
    }

    /** A mould leaves stock: its three scan buttons show, and the scanned work order lists the moulds it takes and their positions. */
    @Test
    public void mouldDeliveryListsTheOrdersMoulds() {
        login("admin");
        Activity out = launch(MouldDeliveryActivity.class);
        // All three scan buttons must have an image.
        for (int id : new int[] {R.id.order_scan, R.id.mould_scan, R.id.position_scan}) assertNotNull(((ImageView) out.findViewById(id)).getDrawable());
        click(out, R.id.order_scan);
        scan(out, "101-5-2001-0");
        waitForText(out, "PB-101");
        // The list holds two header texts, followed by one row per mould of the order with its
        // position.
        assertEquals(List.of("模具名称", "库位信息", "模具名称：注塑模B", "库位信息：A-01"), texts(out.findViewById(R.id.mould_info_list_layout)));
    }

    /** A mould code that is not one is refused; storing without a position is refused. */
    @Test
    public void wrongCodeAndMissingPositionAreRefused() {
        login("admin");
        Activity take = launch(MouldGetMainActivity.class);
        click(take, R.id.mould_scan);
        scan(take, "101-5-2-0");
        // A code that is not a mould code is refused by a local check, so the toast is asserted at
        // once, with no wait.
        assertEquals("请扫描模具码", ShadowToast.getTextOfLatestToast());
        Activity store = launch(MouldStorageActivity.class);
        click(store, R.id.mould_scan);
        scan(store, "101-4-2-MJ002");
        waitForText(store, "注塑模B");
        tap(store, "提交");
        assertEquals("请填写库位", ShadowToast.getTextOfLatestToast());
        // The missing position is caught before any stock-in request is sent.
        assertFalse(server.requests().stream().anyMatch(r -> r.path().equals("tool/stockIn")));
    }

    /** A mould maintenance order from the list is started, then finished with feedback. */
    @Test
    public void maintenanceOrderIsStartedAndFinished() {
        login("admin");
        Activity list = launch(MouldMaintenanceMainActivity.class);
        tap(list, "工单号：MB-0001");
        Activity detail = next();
        waitForText(detail, "模具名称：冲压模A");
        tap(detail, "开始");
        assertEquals("1", received("toolWorkOrder/startToolWorkOrder").param("id"));
        waitForToast("成功");
        // The finish step is reached by launching the detail screen directly with id 1 and
        // workOrderType 0.
        Activity finish = launch(MouldMaintenanceDetailActivity.class, new Intent(detail, MouldMaintenanceDetailActivity.class)
                .putExtra("id", 1).putExtra("workOrderType", 0));
        waitForText(finish, "模具编码：MJ001");
        ((EditText) finish.findViewById(R.id.feedback_content)).setText("导柱已润滑");
        tap(finish, "结束");
        assertEquals("导柱已润滑", received("toolWorkOrder/submitToolWorkOrder").param("feedback"));
        // The stored state is a Long, so the test compares it with Long.valueOf(2). The test waits
        // because the store is updated when the submit is handled.
        waitFor(() -> Long.valueOf(2).equals(server.records("toolWorkOrders").get(0).get("workOrderState")));
    }

    /** A mould repair order is created from the maintenance list's add button; a mould is required. */
    @Test
    public void mouldRepairOrderIsCreated() {
        login("admin");
        Activity list = launch(MouldMaintenanceMainActivity.class);
        click(list, R.id.common_right_image_func);
        Activity create = next();
        tap(create, "提交");
        // Submitting before a mould is scanned is refused.
        assertEquals("请填写模具编码", ShadowToast.getTextOfLatestToast());
        click(create, R.id.mould_scan);
        scan(create, "101-4-2-MJ002");
        waitForText(create, "注塑模B");
        click(create, R.id.responsible_user);
        // The user list must be loaded before pick(1) chooses its second entry.
        received("pull/list/app/user");
        pick(1);
        click(create, R.id.end_time);
        confirmPicker();
        ((EditText) create.findViewById(R.id.description_text)).setText("顶针断裂");
        tap(create, "提交");
        StubServer.Request request = received("toolWorkOrder/addRepairWorkOrder");
        assertEquals("2", request.param("createUserId"));
        assertEquals("顶针断裂", request.param("content"));
        waitForToast("创建成功");
        // Record 2 is the newly created order. Its responsible user is the one picked, 李四.
        assertEquals("李四", server.records("toolWorkOrders").get(2).get("responsibleUserName"));
        // The new order must also be found by searching the maintenance list for its number.
        search(list, R.id.task_search_text, "MX-0003");
        waitForText(list, "工单号：MX-0003");
    }
}
