/*
 * Covers repair tasks from two sides. The first test starts the first pending task, marks the
 * machine as stopped with a remark, and confirms the executors. It then checks the finish request
 * and that the list reloads without the task. The second test creates a task for the second
 * device, first choosing a repairman and then switching the mode to a department. It checks that
 * the create request carries the department and that the new task is listed.
 */
package com.veldevel.neteasevisualization.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.ui.activity.AddWeiXiuTaskActivity;
import com.veldevel.neteasevisualization.ui.activity.WeiXiuTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Repair tasks by tab, a task's detail taken from start to finish, a new repair task. */
public class RepairTaskTest extends EquipmentTestBase {
    @Before
    public void login() {
        signIn("admin");
    }

    @Test
    public void pendingTaskIsStartedAndFinished() {
        Activity list = launch(WeiXiuTaskActivity.class);
        waitShown(list, "WX-001");
        assertTrue(shown(list).contains("WX-002"));
        assertFalse(shown(list).contains("WX-003"));
        // The default tab is queried with orderStatus 1, which lists WX-001 and WX-002 but not
        // WX-003.
        assertEquals("1", received("repair-order/app/query-page").param("orderStatus"));

        tapRow(list, 0);
        Activity detail = next();
        waitShown(detail, "开始执行");
        assertTrue(shown(detail).contains("主轴异响"));
        detail.findViewById(R.id.bottom_item1_tv).performClick();
        assertEquals("1", received("repair-order/app/start").param("id"));
        waitShown(detail, "暂停");

        // Choosing yes_rb is what turns into isStop 1 in the finish request asserted below.
        detail.findViewById(R.id.yes_rb).performClick();
        ((EditText) detail.findViewById(R.id.remark_et)).setText("已更换轴承");
        // Finishing first asks who did the work; the finish request goes out only after the people
        // screen is confirmed.
        detail.findViewById(R.id.bottom_item2_tv).performClick();
        Activity people = next();
        waitShown(people, "王五");
        people.findViewById(R.id.confirm_tv).performClick();
        returnTo(detail, people);

        // The confirmed executors are sent as a bracketed list of ids.
        assertEquals("[1]", received("repair-order/app/finish").param("repairUserReally"));
        assertEquals("1", received("repair-order/app/finish").param("isStop"));
        assertEquals("已更换轴承", received("repair-order/app/finish").param("remark"));
        waitFor(() -> !shown(list).contains("WX-001"));
    }

    @Test
    public void newTaskForADepartmentIsListed() {
        Activity add = launch(AddWeiXiuTaskActivity.class);
        add.findViewById(R.id.select_device).performClick();
        Activity devices = next();
        waitShown(devices, "注塑机");
        // Row 1 is the second device, which is why SB-002 and deviceId 2 are expected.
        tapRow(devices, 1);
        returnTo(add, devices);
        assertTrue(shown(add).contains("SB-002"));

        ((EditText) add.findViewById(R.id.error_code_et)).setText("E09");
        ((EditText) add.findViewById(R.id.description_et)).setText("液压泵漏油");
        add.findViewById(R.id.mode_yes_rb).performClick();
        add.findViewById(R.id.select_repairman).performClick();
        Activity people = next();
        waitShown(people, "张三");
        tapRow(people, 0);
        people.findViewById(R.id.common_right_func).performClick();
        returnTo(add, people);
        assertTrue(shown(add).contains("张三"));
        // With mode_no_rb the same select button opens a department list, and the create request
        // is checked for the departmentId of its first row rather than for the person chosen
        // earlier.
        add.findViewById(R.id.mode_no_rb).performClick();
        add.findViewById(R.id.select_repairman).performClick();
        Activity departments = next();
        waitShown(departments, "设备部");
        tapRow(departments, 0);
        returnTo(add, departments);
        add.findViewById(R.id.submit_tv).performClick();

        assertEquals("2", received("repair-order/app/create").param("deviceId"));
        assertEquals("10", received("repair-order/app/create").param("departmentId"));
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A fresh launch of the list shows the new task as the server stored it, with its fault
        // code.
        Activity list = launch(WeiXiuTaskActivity.class);
        waitShown(list, "WX-005");
        assertTrue(shown(list).contains("故障代码：E09"));
    }
}
