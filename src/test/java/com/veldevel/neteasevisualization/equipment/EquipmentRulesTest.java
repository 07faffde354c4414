/*
 * Checks that the equipment repair and maintenance screens stop on a missing choice, unchecked
 * items, failed replies and refused scans, and that they show the screen's or the server's
 * message. Every test signs in as admin through the @Before method, and detail screens are opened
 * by id through open(). Assertions read the latest toast and the requests the stub server
 * recorded. They also check whether a screen started another screen or finished.
 */
package com.veldevel.neteasevisualization.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.common.SelectDeviceActivity;
import com.veldevel.neteasevisualization.ui.activity.AddBaoYangTaskActivity;
import com.veldevel.neteasevisualization.ui.activity.AddWeiXiuTaskActivity;
import com.veldevel.neteasevisualization.ui.activity.BaoYangDetailActivity;
import com.veldevel.neteasevisualization.ui.activity.WeiXiuDetailActivity;
import com.veldevel.neteasevisualization.ui.activity.WeiXiuTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The checks the equipment jobs rest on: missing choices, unchecked items, failed replies, scanned codes. */
public class EquipmentRulesTest extends EquipmentTestBase {
    @Before
    public void login() {
        signIn("admin");
    }

    private <T extends Activity> T open(Class<T> type, long id) {
        // The id goes in as a long extra. Ids 2 and 3 load existing orders here, and 99 reaches a
        // missing one.
        return launch(type, new Intent(ApplicationProvider.getApplicationContext(), type).putExtra("id", id));
    }

    @Test
    public void repairIsNotSubmittedWithoutTheStopChoice() {
        Activity detail = open(WeiXiuDetailActivity.class, 3);
        waitShown(detail, "暂停");
        detail.findViewById(R.id.bottom_item2_tv).performClick();
        assertEquals("请选择是否需要停机", ShadowToast.getTextOfLatestToast());
        // No next activity means the click was stopped before any screen was started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void maintenanceIsNotSubmittedWithUncheckedItems() {
        Activity detail = open(BaoYangDetailActivity.class, 2);
        waitShown(detail, "不通过");
        detail.findViewById(R.id.bottom_item2_tv).performClick();
        // Submitting first opens a people picker. The item check shows its toast only after the
        // picker is confirmed and control returns to the detail screen.
        Activity people = next();
        waitShown(people, "张三");
        people.findViewById(R.id.confirm_tv).performClick();
        returnTo(detail, people);
        assertEquals("请完善检查结果", ShadowToast.getTextOfLatestToast());
        // The finish request must never have reached the server.
        assertFalse(server.requests().stream().anyMatch(r -> r.path().equals("maintenance-order/app/finish")));
    }

    @Test
    public void failedRepliesShowTheServersMessage() {
        Activity missing = open(WeiXiuDetailActivity.class, 99);
        // Order 99 is absent, so the detail shows the server's message instead of its fields.
        waitShown(missing, "记录不存在");

        Activity addRepair = launch(AddWeiXiuTaskActivity.class);
        ((EditText) addRepair.findViewById(R.id.error_code_et)).setText("E10");
        addRepair.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> "设备不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the add screen stays open.
        assertFalse(addRepair.isFinishing());

        launch(AddBaoYangTaskActivity.class).findViewById(R.id.submit_tv).performClick();
        // An empty maintenance form is refused with a request to fill in the required fields.
        waitFor(() -> "请填写必填信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scannedCodesSearchByDeviceOrAreRefused() {
        Activity list = launch(WeiXiuTaskActivity.class);
        waitShown(list, "WX-001");
        settle();
        list.findViewById(R.id.scan_btn).performClick();
        scan(list, "LOT-2024-0001");
        // A code that is not in type=device form is refused straight away with a toast asking for
        // a device code, so no wait is needed.
        assertEquals("请扫描设备码", ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.scan_btn).performClick();
        scan(list, "type=device&id=2");
        // The scanned id is looked up through qr-code/app/info. The device code it yields, SB-002,
        // then filters the list through the code param of repair-order/app/query-page.
        assertEquals("2", received("qr-code/app/info").param("id"));
        waitShown(list, "SB-002");
        // Waiting for WX-001 to vanish makes sure the filtered page has replaced the first page
        // before WX-002 is checked.
        waitFor(() -> !shown(list).contains("WX-001"));
        assertTrue(shown(list).contains("WX-002"));
        assertEquals("SB-002", received("repair-order/app/query-page").param("code"));

        list.findViewById(R.id.scan_btn).performClick();
        scan(list, "type=device&id=99");
        // An id the server does not know ends with the server's message instead of a filtered
        // list.
        waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A load that finds no devices, after a later group was opened, leaves no letter of that group to tap. */
    @Test
    public void emptyDeviceLoadClearsTheGroupOpenedBefore() {
        SelectDeviceActivity select = launch(SelectDeviceActivity.class);
        waitShown(select, "二车间");
        View group = find(select.findViewById(R.id.header_recycler_view), "二车间");
        while (!group.hasOnClickListeners()) group = (View) group.getParent();
        group.performClick();
        // Tapping the workshop group loads its devices, one of which is ZS-001.
        waitShown(select, "ZS-001|注塑机");
        select.findViewById(R.id.type2).performClick();
        // Switching to type2 gives a load with no devices.
        waitFor(() -> "没有设备数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(select).contains("ZS-001|注塑机"));
        // No assertion follows this touch. The test passes as long as touching the side bar after
        // the empty load does not throw.
        select.findViewById(R.id.side_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }
}
