/*
 * Follows a maintenance task from creation to execution. A device must be chosen before a
 * template, and the template fills the level and the items that the create request sends. The new
 * task's detail then starts it, records a pass for its first item and opens the device's document
 * as a PDF. Finally the task list is checked on its default tab and on tab 1.
 */
package com.veldevel.neteasevisualization.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.ui.activity.AddBaoYangTaskActivity;
import com.veldevel.neteasevisualization.ui.activity.BaoYangTaskActivity;

import java.time.Duration;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A maintenance task made from a template, then started and its item passed, its device's wiring document opened; the list by tab. */
public class MaintenanceTaskTest extends EquipmentTestBase {
    @Before
    public void login() {
        signIn("admin");
    }

    @Test
    public void newTaskFromTemplateIsStartedAndItsItemPassed() {
        Activity add = launch(AddBaoYangTaskActivity.class);
        add.findViewById(R.id.select_template).performClick();
        // Asking for a template with no device chosen only toasts; nothing is opened.
        assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.select_device).performClick();
        Activity devices = next();
        waitShown(devices, "冲压机");
        tapRow(devices, 0);
        returnTo(add, devices);
        add.findViewById(R.id.select_template).performClick();
        choose("冲压机月度保养");
        waitShown(add, "一级保养");
        add.findViewById(R.id.submit_tv).performClick();

        assertEquals("1", received("maintenance-order/app/create").param("maintenanceLevel"));
        assertTrue(received("maintenance-order/app/create").body().contains("润滑导轨"));
        // Creating finishes the add screen and opens the new task's detail, which is task 4 here.
        waitFor(add::isFinishing);
        Activity detail = next();
        waitShown(detail, "开始执行");
        assertTrue(shown(detail).contains("任务编码：BY-004"));
        detail.findViewById(R.id.bottom_item1_tv).performClick();
        assertEquals("4", received("maintenance-order/app/execute").param("id"));
        waitShown(detail, "暂停");
        tapInRow(detail, 0, R.id.btn1_tv);
        assertEquals("1", received("maintenance-order/app/result").param("maintenanceResult"));
        waitShown(detail, "保养通过");
        // Storage permissions are granted before the document button is clicked, so no permission
        // request stands between the click and the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(detail.findViewById(R.id.bottom_item3_tv).isEnabled());
        detail.findViewById(R.id.bottom_item3_tv).performClick();
        Activity document = next();
        assertEquals("11", received("file/app/download").param("id"));
        // the downloader hands its news to the screen a few milliseconds apart
        waitFor(() -> {
            // Each poll advances the main looper by 10 ms so the delayed download callbacks run.
            // The check passes once the first child of the content layout is a PDF pager.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return ((ViewGroup) document.findViewById(R.id.content_ll)).getChildAt(0) instanceof PDFViewPager;
        });

        Activity list = launch(BaoYangTaskActivity.class);
        waitShown(list, "BY-001");
        // Tab 1 queries with type 2 and lists the new BY-004 beside BY-002.
        tab(list, 1);
        waitShown(list, "BY-004");
        assertTrue(shown(list).contains("BY-002"));
        assertEquals("2", received("maintenance-order/app/query-page").param("type"));
    }
}
