/*
 * Takes repair orders through RepairOrderDetailActivity, whose mode comes from the orderPurpose
 * and orderId extras: the tests use 16 with id -1 to report a fault, 32 to dispatch, 20 to execute
 * and 21 to close. Each test waits for a list the screen loads before opening the picker that
 * shows it, checks the request each action sends, and ends on a toast or on the state the stub
 * server holds.
 */
package com.veldevel.neteasevisualization.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.WorkOrderTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.DeviceWorkOrderActivity;
import com.veldevel.neteasevisualization.activity.RepairOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RepairOrderTest extends WorkOrderTestBase {

    /**
     * The id parameter is a long, so putExtra stores a long extra; the purpose goes in as an int.
     */
    private static Intent order(int purpose, long id) {
        return new Intent(ApplicationProvider.getApplicationContext(), RepairOrderDetailActivity.class)
                .putExtra("orderPurpose", purpose).putExtra("orderId", id);
    }

    /** 故障报修 picks a device and a problem, creates the order, and the work order list shows it for dispatch to a repairer of the creator's department. */
    @Test
    public void faultReportCreatesRepairOrder() {
        login("admin");
        Activity form = launch(RepairOrderDetailActivity.class, order(16, -1));
        // Waiting for the device list before opening its picker keeps the tap from racing the
        // load.
        received("pull/list/app/device");
        click(form, R.id.repair_order_detail_device_code);
        tap(next(), "SB-001");
        // Picking the device loads the repair templates that the description picker offers.
        received("repairTemplate/listRepairTemplate");
        click(form, R.id.repair_order_detail_repair_desc);
        tap(next(), "漏油");
        tap(form, "创建");
        StubServer.Request create = received("workOrderController/addWorkOrder");
        // SB-001 is sent as deviceId 1, and 漏油 as the description, in the JSON body.
        assertTrue(create.body(), create.body().contains("\"deviceId\":1") && create.body().contains("\"description\":\"漏油\""));
        waitForToast("创建成功");
        Activity list = launch(DeviceWorkOrderActivity.class);
        search(list, R.id.work_order_search_edit_text, "WX-0004");
        assertEquals("WX-0004", received("workOrderController/listWorkOrder").param("keywordForApp"));
        waitForText(list, "WX-0004");
        tap(list, "派发");
        Activity dispatch = next();
        waitForText(dispatch, "冲压机");
        // The dispatch screen must open without reporting 指派信息发生变更.
        assertNotEquals("指派信息发生变更", ShadowToast.getTextOfLatestToast());
        received("pull/list/app/department/user");
        click(dispatch, R.id.repair_order_detail_person);
        tap(next(), "李四");
        tap(dispatch, "派发");
        waitForToast("派发成功");
    }

    /** Creating without a device is refused before anything is sent. */
    @Test
    public void faultReportNeedsDevice() {
        login("admin");
        Activity form = launch(RepairOrderDetailActivity.class, order(16, -1));
        received("pull/list/app/device");
        tap(form, "创建");
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any addWorkOrder request is made.
        assertFalse(server.requests().stream().anyMatch(r -> r.path().equals("workOrderController/addWorkOrder")));
    }

    /** Signs in, opens order 32 for dispatch once its people are in, picks 张三 and taps 派发. */
    private void dispatchOrder32ToZhangSan() {
        login("admin");
        Activity dispatch = launch(RepairOrderDetailActivity.class, order(32, 2));
        // Both people lists are awaited before the person picker is opened.
        received("pull/list/app/user");
        received("pull/list/app/department/user");
        click(dispatch, R.id.repair_order_detail_person);
        tap(next(), "张三");
        tap(dispatch, "派发");
    }

    /** A repair order is dispatched to a repairer, started after scanning its device, finished and closed. */
    @Test
    public void repairOrderIsDispatchedExecutedAndClosed() {
        dispatchOrder32ToZhangSan();
        // 张三 is sent as repairUserId 1.
        assertEquals("1", received("workOrderController/arrayRepairUser").param("repairUserId"));
        waitForToast("派发成功");

        Activity execute = launch(RepairOrderDetailActivity.class, order(20, 2));
        tap(execute, "开始执行");
        // The device is scanned after 开始执行 and before 提交, which then sends executeCommand 1.
        scan(execute, "https://qr.example/?type=device&id=2");
        tap(execute, "提交");
        assertEquals("1", received("workOrderController/executeWorkOrder").param("executeCommand"));
        // 暂停执行 appears once the order is running.
        waitForText(execute, "暂停执行");
        ((EditText) execute.findViewById(R.id.repair_order_detail_repair_step)).setText("更换密封圈");
        tap(execute, "完成执行");
        // The repair step text is sent as repairRemark, and the close screen later shows it.
        assertEquals("更换密封圈", received("workOrderController/submitRepairWorkOrder").param("repairRemark"));
        waitForToast("执行成功");

        Activity close = launch(RepairOrderDetailActivity.class, order(21, 2));
        waitForText(close, "更换密封圈");
        tap(close, "关闭");
        received("workOrderController/submitWorkOrder");
        waitForToast("关闭成功");
        // 1L compares as a boxed Long, so the second stub order's stored state must be a Long, not
        // an Integer.
        assertEquals(1L, server.records("deviceWorkOrders").get(1).get("workOrderState"));
    }

    /** A running repair order is paused for a chosen reason; no reason, no pause. */
    @Test
    public void runningRepairOrderIsPausedWithReason() {
        login("admin");
        Activity execute = launch(RepairOrderDetailActivity.class, order(20, 3));
        tap(execute, "暂停执行");
        Activity pause = next();
        tap(pause, "提交");
        // Without a reason the pause is refused; picking index 1 sends pauseReason 问题无法解决 with
        // executeCommand 2.
        assertEquals("请选择暂停原因", ShadowToast.getTextOfLatestToast());
        click(pause, R.id.repair_pause_choose_reason);
        pick(1);
        ((EditText) pause.findViewById(R.id.repair_pause_remark)).setText("等厂家");
        tap(pause, "提交");
        StubServer.Request request = received("workOrderController/executeWorkOrder");
        assertEquals("2", request.param("executeCommand"));
        assertEquals("问题无法解决", request.param("pauseReason"));
        waitForToast("暂停成功");
        // After pausing, the order screen offers 继续执行.
        waitForText(execute, "继续执行");
    }

    /** A device code whose id is not a number is a failed match, not a crash. */
    @Test
    public void deviceScanWithoutNumericIdIsAMismatch() {
        dispatchOrder32ToZhangSan();
        waitForToast("派发成功");

        Activity execute = launch(RepairOrderDetailActivity.class, order(20, 2));
        tap(execute, "开始执行");
        // The id D-02 is not a number, so the scan is a failed match and the screen stays open.
        scan(execute, "https://qr.example/?type=device&id=D-02");
        waitForText(execute, "匹配失败");
        assertFalse(execute.isFinishing());
    }
}
