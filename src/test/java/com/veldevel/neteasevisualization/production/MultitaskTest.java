/*
 * Drives machine multitasks against the stub server: creating one from a picked device and a
 * scanned card, ending a running one, and checking the counts sent when its orders are closed. The
 * tall screen from @Config lets lists bind all their rows. Results are read from the requests the
 * app sent, from what is drawn, and from the stub's "machineTasks" records, which
 * eachOrderIsEndedWithItsOwnCount also extends before launch.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AddMultitaskActivity;
import com.veldevel.neteasevisualization.activity.MultitaskActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A 3000dp tall screen keeps long lists and forms inside the window, so rows such as PB-004 and
 * the "28" field are bound without scrolling.
 */
@Config(qualifiers = "h3000dp")
public class MultitaskTest extends ProductionTestBase {

    /**
     * Start is refused until a device is picked; the picked device and a scanned card's procedure
     * are then saved and the new task JL-42 shows its material.
     */
    @Test
    public void newTaskOnAScannedDeviceAndCardJoinsTheList() {
        signIn("admin");
        Activity add = launch(AddMultitaskActivity.class);
        add.findViewById(R.id.start_btn).performClick();
        assertEquals("请选择设备", toast());
        add.findViewById(R.id.device_info).performClick();
        Activity devices = next();
        devices.findViewById(R.id.option_bar).performClick();
        clickInPopup("一车间");
        // Picking the workshop in the option bar filters devices by workShopId 1.
        assertEquals("1", received("select/app/list-device-by-type-with-status").param("workShopId"));
        click(root(devices), "铣床");
        click(root(devices), "D-02|铣床");
        // The device picker's result is handed back by hand, with result code 1, because the test
        // reads it from the picker rather than waiting for it to be delivered.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 1, shadowOf(devices).getResultIntent());
        waitFor(() -> "D-02|铣床".equals(text(add, R.id.device_info)));
        add.findViewById(R.id.add).performClick();
        scan(add, "101-5-1001-1");
        clickInPopup("车削|粗车");
        // "100/28" appears once the scanned card and chosen procedure have loaded, which is the
        // point at which start can save.
        waitFor(() -> texts(root(add)).contains("100/28"));
        add.findViewById(R.id.start_btn).performClick();
        StubServer.Request request = received("machine-task/app/save-batch");
        // D-02 is device id 6 and the chosen procedure is 11 in the save-batch request.
        assertEquals("6", request.param("deviceId"));
        assertEquals("11", request.param("procedureInfo"));
        waitFor(add::isFinishing);
        Activity list = launch(MultitaskActivity.class);
        click(root(list), "JL-42");
        Activity detail = next();
        // The material text carries a "M-001|" code prefix; stripping it compares only the name.
        waitFor(() -> "齿轮".equals(text(detail, R.id.material_info).replace("M-001|", "")));
    }

    /** Signs in and opens the running task JL-001, whose bottom button reads 结束. */
    private Activity runningTask() {
        signIn("admin");
        Activity list = launch(MultitaskActivity.class);
        click(root(list), "JL-001");
        Activity detail = next();
        waitFor(() -> "结束".contentEquals(((TextView) detail.findViewById(R.id.bottom_btn)).getText()));
        return detail;
    }

    /**
     * Deletes the second order, lowers the report count from 28 to 25 on the close screen, and
     * checks that the button reverts to 开工 with 25 reported.
     */
    @Test
    public void runningTaskIsEnded() {
        Activity detail = runningTask();
        TextView bottom = detail.findViewById(R.id.bottom_btn);
        assertEquals("120+10", text(detail, R.id.qty2));
        RecyclerView orders = detail.findViewById(R.id.recycler_view);
        waitFor(() -> rows(orders).contains("PB-004"));
        // Position 1 is the second order row; its delete asks for confirmation, and OK sends
        // delete-by-id for split task 52.
        orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        clickInPopup("OK");
        assertEquals("52", received("machine-split-task/app/delete-by-id").param("id"));
        waitFor(() -> !rows(orders).contains("PB-004"));
        bottom.performClick();
        Activity submit = next();
        waitFor(() -> find(root(submit), "28") != null);
        ((TextView) find(root(submit), "28")).setText("25");
        submit.findViewById(R.id.submit_btn).performClick();
        assertEquals("41", received("machine-task/app/close-task").param("machineTaskId"));
        waitFor(submit::isFinishing);
        // The close screen's RESULT_OK is fed back to the detail by hand; the button only changes
        // to 开工 after that.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> "开工".contentEquals(bottom.getText()));
        waitFor(() -> texts(root(detail)).contains("已报工 | 总机联数 | 计划数 | 25 | 30 | 100"));
    }

    /** Six orders, their rows redrawn once their counts load: each order is ended with its own count. */
    @Test
    public void eachOrderIsEndedWithItsOwnCount() {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> orders = (List<Map<String, Object>>) server.records("machineTasks").get(0).get("splitTaskList");
        // Copies the first order five times with ids 61 to 65, batch codes PB-101 to PB-105 and
        // currentDeviceCount "1" to "5"; they are added to the stub's own list, so the task now
        // has six orders.
        for (int i = 1; i <= 5; i++) {
            Map<String, Object> order = new LinkedHashMap<>(orders.get(0));
            order.put("machineSplitTaskId", 60 + i);
            order.put("productionBatchCode", "PB-10" + i);
            order.put("currentDeviceCount", String.valueOf(i));
            orders.add(order);
        }
        runningTask().findViewById(R.id.bottom_btn).performClick();
        Activity submit = next();
        waitFor(() -> find(root(submit), "28") != null);
        // Submitted without editing, so each order's count must come from its own row.
        submit.findViewById(R.id.submit_btn).performClick();
        received("machine-task/app/close-task");
        // After close-task each stub order must hold reportCount equal to its own
        // currentDeviceCount, for example PB-103 reports "3"; the batch code names the failing
        // order.
        for (Map<String, Object> order : orders) {
            assertEquals((String) order.get("productionBatchCode"), order.get("currentDeviceCount"), order.get("reportCount"));
        }
    }
}
