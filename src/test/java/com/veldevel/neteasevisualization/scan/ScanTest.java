/*
 * Checks how the app centre routes a scanned code. scan() signs in with subscription 101, feeds a
 * text to the scanner and hands its result back to the main page, which starts the screen the code
 * selects or shows a toast. Dashed codes are read as subscription, type and id: 101-5 opens
 * flow-card tasks, 101-9 a dispatch group and 101-3 a task detail, while 999-… and 101-7-… are
 * refused.
 */
package com.veldevel.neteasevisualization.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.huawei.hms.hmsscankit.RemoteView;
import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.DispatchGroupListByDeviceActivity;
import com.veldevel.neteasevisualization.activity.NewMainPageActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListFromDeviceActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListFromFlowCardActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListFromFlowCardStyle2Activity;
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A code scanned from the app centre opens the screen its type names. */
public class ScanTest extends AppTestBase {

    /** Signs in, scans the text from the app centre's scan button and hands the result back. */
    private NewMainPageActivity scan(String text) {
        UserBean user = signIn("admin");
        // The subscription is stored on the user so that the first part of a dashed code has
        // something to match: 999-9-5-x fails this check, while 101-… passes.
        user.subscriptionId = 101L;
        UserDataHelper.getInstance().updateUser(user);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        NewMainPageActivity main = launch(NewMainPageActivity.class);
        main.findViewById(R.id.main_tool_bar).findViewById(R.id.common_right_image_func2).performClick();
        // The request is peeked, not removed, so its intent can be matched by receiveResult later.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        QrCodeScanActivity scanner = (QrCodeScanActivity) next();
        // The scanner must take the text and finish itself, so that its result intent is set
        // before it is handed back.
        assertTrue(RemoteView.deliver(text));
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // Running the main looper lets the main page act on the result, starting the next screen
        // or showing its toast, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The texts of a list, laid out tall enough to hold every row. */
    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // An exact 1000×20000 size makes the RecyclerView bind a holder for every row; left
        // unmeasured, it would lay out none, and texts() would miss them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return texts(list);
    }

    @Test
    public void deviceCodeOpensTheDevicesTasks() {
        scan("https://qr.test.example/?type=device&deviceId=5");
        ProductionTaskListFromDeviceActivity tasks = (ProductionTaskListFromDeviceActivity) next();
        // The deviceId query parameter of the URL is passed on unchanged as the request's
        // deviceId.
        assertEquals("5", received("production-plan/app/query-device-arrange-list").param("deviceId"));
        waitFor(() -> rows(tasks).containsAll(List.of("车削", "铣削", "工单号：PB-001")));
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        // Row 1 is a closed task and only shows a toast; row 0 opens its task, whose page shows
        // SO-001.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("该任务已关闭", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity task = next();
        waitFor(() -> texts(task.getWindow().getDecorView()).contains("SO-001"));
    }

    @Test
    public void codeOfAnotherSubscriptionIsRefused() {
        scan("999-9-5-x");
        assertEquals("订阅号不匹配", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeOfAnUnknownTypeIsNotRecognised() {
        scan("101-7-5-x");
        assertEquals("未能识别的格式-匹配失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flowCardDispatchAndTaskCodesOpenTheirScreens() {
        // A plain batch code with no dashed parts opens the style-2 flow-card list, which is
        // queried by productionBatchCode.
        scan("PB-001");
        ProductionTaskListFromFlowCardStyle2Activity card = (ProductionTaskListFromFlowCardStyle2Activity) next();
        assertEquals("PB-001", received("production-plan/app/query-by-split-print-id").param("productionBatchCode"));
        waitFor(() -> rows(card).containsAll(List.of("车削|粗车", "铣削", "D-01")));
        ((RecyclerView) card.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent get = shadowOf(card).getNextStartedActivity();
        assertEquals(ProductionTaskListDetailActivity.class.getName(), get.getComponent().getClassName());
        assertTrue(get.getBooleanExtra("isGet", false));
        ((RecyclerView) card.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.delete).performClick();
        // The delete button of row 3 sends planId 2, and the stub record with id 2 then
        // disappears.
        assertEquals("2", received("production-plan/app/delete").param("planId"));
        waitFor(() -> server.records("productionPlans").stream().noneMatch(p -> p.get("id").equals(2L)));

        scan("101-5-1001-x");
        ProductionTaskListFromFlowCardActivity tasks = (ProductionTaskListFromFlowCardActivity) next();
        assertEquals("1001", received("production-plan/app/query-is-task-scheduling").param("splitPrintId"));
        waitFor(() -> rows(tasks).contains("工单号：PB-001"));

        scan("101-9-81-x");
        DispatchGroupListByDeviceActivity group = (DispatchGroupListByDeviceActivity) next();
        assertEquals("81", received("business-order-dispatch/app/query-dispatch").param("dispatchGroupId"));
        waitFor(() -> texts(group.getWindow().getDecorView()).contains("PB-002"));

        // The task detail is started by the main page itself, so its intent is read from main: it
        // carries id 11 from the code, with fromQRCode set.
        NewMainPageActivity main = scan("101-3-11-x");
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductionTaskListDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(11, task.getLongExtra("id", 0));
        assertTrue(task.getBooleanExtra("fromQRCode", false));
    }
}
