/*
 * Exercises the screens reached by scanning a device. The scan info screen loads a device by id
 * and lists its orders, and its buttons start the repair-task and tool-binding screens. An unknown
 * id shows the server's message as a toast. A third test goes through the main page: it cancels a
 * device scan, then scans from the toolbar and expects the device's production tasks to open.
 */
package com.veldevel.neteasevisualization.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.DeviceBindToolActivity;
import com.veldevel.neteasevisualization.activity.DeviceInfoByScanActivity;
import com.veldevel.neteasevisualization.activity.NewMainPageActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListFromDeviceActivity;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.ui.activity.AddWeiXiuTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A scanned device's details and orders, and the ways on to a new repair task and to tool binding. */
public class DeviceScanTest extends EquipmentTestBase {
    @Before
    public void login() {
        UserBean user = signIn("admin");
        // The user stored by signIn is given subscription 101 and written back, so every screen
        // launched later reads a user that has a subscription.
        user.subscriptionId = 101L;
        UserDataHelper.getInstance().updateUser(user);
    }

    /**
     * Launches the scan info screen as a scan would, with the device id as a long extra.
     */
    private Activity scanned(long deviceId) {
        return launch(DeviceInfoByScanActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DeviceInfoByScanActivity.class).putExtra("deviceId", deviceId));
    }

    @Test
    public void scannedDeviceShowsItsOrdersAndLeadsOn() {
        Activity device = scanned(1);
        waitShown(device, "设备名称:冲压机");
        assertEquals("1", received("qr-code/app/info").param("id"));
        assertTrue(shown(device).contains("设备型号:YP-200"));
        assertTrue(shown(device).contains("已完成"));

        device.findViewById(R.id.device_info_scan_add_repair).performClick();
        // Robolectric only records the started intent, so the repair screen is checked by class
        // name without being created. Each getNextStartedActivity call takes the oldest remaining
        // start.
        assertEquals(AddWeiXiuTaskActivity.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
        device.findViewById(R.id.device_add_bind_tool).performClick();
        Intent bind = shadowOf(device).getNextStartedActivity();
        assertEquals(DeviceBindToolActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1L, bind.getLongExtra("deviceId", 0));
    }

    @Test
    public void unknownDeviceShowsTheServersMessage() {
        // The server answers device id 99 with an error message, and the screen shows it as a
        // toast.
        scanned(99);
        waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void toolbarScanAfterACancelledDeviceScanOpensTheDevicesTasks() {
        NewMainPageActivity main = launch(NewMainPageActivity.class);
        View centre = main.findViewById(R.id.main_recycler_view);
        waitFor(() -> find(centre, "设备扫描") != null);
        // The matched text view may not take clicks, so the loop below climbs to the first
        // ancestor that has a click listener.
        View item = find(centre, "设备扫描");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        // the scanner is left without scanning
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        // After the cancelled result, the second right-hand toolbar image starts a fresh scan that
        // must still route by its scanned content.
        main.findViewById(R.id.main_tool_bar).findViewById(R.id.common_right_image_func2).performClick();
        scan(main, "http://203.0.113.10/api/qr-code/app/info?type=device&id=1");
        // Device content in the scan opens the device's production task list, carrying the id from
        // the content as a long extra.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductionTaskListFromDeviceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("deviceId", 0));
    }
}
