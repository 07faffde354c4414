/*
 * Exercises the tool screens against the stub server: a tool found by search is bound to a device,
 * and a tool repair order opened from the messages tab is dispatched. Each step checks the request
 * parameter that was sent, then waits for the text or toast that shows the reply was handled.
 */
package com.veldevel.neteasevisualization.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.veldevel.neteasevisualization.WorkOrderTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.NewMainPageActivity;
import com.veldevel.neteasevisualization.activity.ToolListActivity;

import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

public class ToolTest extends WorkOrderTestBase {

    /** A tool found in the list is bound to a device chosen by name; its detail shows the device. */
    @Test
    public void toolFromListIsBoundToDevice() {
        login("admin");
        Activity list = launch(ToolListActivity.class);
        search(list, R.id.tool_search_edit_text, "MJ002");
        // The search text is sent unchanged as appSearchStr.
        assertEquals("MJ002", received("tool/listTool").param("appSearchStr"));
        tap(list, "工具编号: MJ002");
        Activity detail = next();
        waitForText(detail, "工具名称: 注塑模B");
        tap(detail, "绑定设备");
        Activity bind = next();
        click(bind, R.id.tool_bind_device_name);
        Activity devices = next();
        tap(devices, "注塑机");
        // The chosen device is handed back to the bind screen as the device picker's result.
        answer(bind, devices);
        tap(bind, "提交");
        StubServer.Request request = received("tool/toolDeviceBind");
        // Both ids come from the picked rows: MJ002 yields toolId 2 and 注塑机 yields deviceId 2.
        assertEquals("2", request.param("toolId"));
        assertEquals("2", request.param("deviceId"));
        waitForToast("绑定成功");
        // The detail screen refreshes after binding and shows the new device.
        waitForText(detail, "设备名称: 注塑机");
    }

    /** A tool repair order opened from its message offers only 派发, and is dispatched to a repairer of its department. */
    @Test
    public void toolRepairOrderIsDispatched() {
        login("admin");
        Activity main = launch(NewMainPageActivity.class);
        click(main, R.id.tab_item2);
        click(main, R.id.row_2);
        tap(next(), "模具维修待派发");
        Activity order = next();
        assertEquals("2", received("toolWorkOrder/getRepairRecordById").param("id"));
        waitForText(order, "注塑模B");
        List<String> shown = texts(order.getWindow().getDecorView());
        // The shown texts serve as the failure message, so a stray action button appears in the
        // report.
        assertFalse(shown.toString(), shown.contains("执行") || shown.contains("编辑") || shown.contains("验收"));
        click(order, R.id.repair_order_detail_person);
        Activity workers = next();
        // The repairer list is requested for department 10; picking 王五 later sends repairUserId 3.
        assertEquals("10", received("toolWorkOrder/listDepartmentRepairer").param("repairOrganizationId"));
        tap(workers, "王五");
        tap(order, "派发");
        StubServer.Request request = received("toolWorkOrder/distributeToolWorkOrder");
        assertEquals("2", request.param("toolWorkOrderId"));
        assertEquals("3", request.param("repairUserId"));
        waitForToast("派发成功");
    }
}
