/*
 * Follows device work orders in the stub: a maintenance order is started, its items passed and
 * submitted, and a scanned device code without a numeric id is shown as a failed match while the
 * order stays open.
 */
package com.veldevel.neteasevisualization.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.WorkOrderTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.DeviceWorkOrderActivity;
import com.veldevel.neteasevisualization.activity.MaintainOrderOperationActivity;

import org.junit.Test;

import stubserver.StubServer;

public class DeviceWorkOrderTest extends WorkOrderTestBase {

    /** The list shows the maintenance order; it is started, each item passed and submitted. */
    @Test
    public void maintenanceOrderIsStartedCheckedAndSubmitted() {
        login("admin");
        Activity list = launch(DeviceWorkOrderActivity.class);
        tap(list, "BY-0001");
        Activity order = next();
        // BY-0001 is a maintenance order, so the list opens the maintenance operation screen for
        // it.
        assertTrue(order instanceof MaintainOrderOperationActivity);
        waitForText(order, "检查油位");
        tap(order, "开始");
        // 开始 sends executeCommand 1; the submit button is enabled only once the started order has
        // been reloaded.
        assertEquals("1", received("workOrderController/executeWorkOrder").param("executeCommand"));
        waitFor(() -> order.findViewById(R.id.device_center_operation_submit_btn).isEnabled());
        // Two 通过 taps, one for each inspection item, come before 提交.
        tap(order, "通过");
        tap(order, "通过");
        tap(order, "提交");
        StubServer.Request submit = received("workOrderController/submitWorkOrder");
        // The body serves as the failure message, so a missing pass flag shows what was actually
        // sent.
        assertTrue(submit.body(), submit.body().contains("\"inspectionIsPass\":true"));
        waitForToast("提交成功");
        // The first stub order ends in state 1.
        assertEquals(1, ((Number) server.records("deviceWorkOrders").get(0).get("workOrderState")).intValue());
    }

    /** A scanned device code whose last part is not a number shows a mismatch. */
    @Test
    public void deviceCodeWithoutANumberShowsAMismatch() {
        login("admin");
        Activity list = launch(DeviceWorkOrderActivity.class);
        tap(list, "BY-0001");
        Activity order = next();
        waitForText(order, "检查油位");
        Application app = ApplicationProvider.getApplicationContext();
        // The camera permission is granted before the scan icon is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(order, R.id.common_right_image_func);
        // The code parameter EQ-01 is not a number.
        scan(order, "https://qr.example/?type=device&code=EQ-01");
        waitForText(order, "匹配失败");
        assertFalse(order.isFinishing());
    }
}
