/*
 * Robolectric tests drive the rework screens against a stub server and check the requests those
 * screens send. The first test logs in, scans a flow card and records rework on it. The second
 * starts a rework task, finishes it through a submit screen, and returns that screen's result so
 * the detail screen closes. The third opens a task id the server does not have. Each step waits on
 * the screen text or on the server log before going on, so data loaded in the background is in
 * place before the next click.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ReworkTaskDetailActivity;
import com.veldevel.neteasevisualization.activity.ReworkTaskMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class ReworkTest extends ProductionTestBase {

    @Test
    public void scannedCardRecordsRework() {
        typeLogin("admin", "123456");
        click(root(next()), "返工");
        Activity rework = next();
        // The submit click comes before any scan on purpose: with no flow card scanned it must be
        // refused with the 请扫描流转卡 prompt.
        rework.findViewById(R.id.bottom_view).performClick();
        assertEquals("请扫描流转卡", toast());
        rework.findViewById(R.id.process_scan).performClick();
        scan(rework, "101-5-1001-1");
        // The work order number shows only once the scanned card has been looked up. The procedure
        // request is awaited next so the procedure popup has entries to pick from.
        waitFor(() -> "工单号：PB-001".equals(text(rework, R.id.work_order_number)));
        received("select/app/material-procedure");
        settle();
        rework.findViewById(R.id.procedure).performClick();
        clickInPopup("车削|粗车");
        type(rework, R.id.qualified_quantity, "5");
        rework.findViewById(R.id.bottom_view).performClick();
        // The test expects procedureId 11 for the picked 车削|粗车 entry and qualifiedCount 5 as
        // typed. The rework user id and name are expected to be 1 and admin, the account that
        // logged in.
        StubServer.Request request = received("rework-record/app/create");
        assertEquals("11", request.param("procedureId"));
        assertEquals("5", request.param("qualifiedCount"));
        assertEquals("1", request.param("reworkUserIds"));
        assertEquals("admin", request.param("reworkUserNames"));
        waitFor(rework::isFinishing);
    }

    @Test
    public void reworkTaskIsStartedAndFinished() {
        signIn("admin");
        Activity main = launch(ReworkTaskMainActivity.class);
        click(root(main), "RW-001");
        Activity detail = next();
        TextView button = detail.findViewById(R.id.fg_start_or_pause_btn);
        // The button reads 开工 before the task starts. After the click the start request must carry
        // workAction 1 and the label must change to 暂停.
        waitFor(() -> "开工".contentEquals(button.getText()));
        button.performClick();
        assertEquals("1", received("reworkPlan/submitReworkPlanDetail").param("workAction"));
        waitFor(() -> "暂停".contentEquals(button.getText()));
        detail.findViewById(R.id.fg_finish_btn).performClick();
        Activity submit = next();
        type(submit, R.id.task_submit_pass_num_edit, "18");
        type(submit, R.id.task_submit_broken_num_edit, "2");
        // Clearing the log drops the start request, so the next lookup can only match the finish
        // submission, which carries workAction 3.
        server.clearLog();
        submit.findViewById(R.id.task_submit).performClick();
        StubServer.Request request = received("reworkPlan/submitReworkPlanDetail");
        assertEquals("3", request.param("workAction"));
        assertEquals("18", request.param("qualifiedProcessCount"));
        waitFor(submit::isFinishing);
        server.clearLog();
        // Hands RESULT_OK back to the detail screen for the activity it started for a result. The
        // test then expects the detail screen to finish and a list request for page 1.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(detail::isFinishing);
        assertEquals("1", received("reworkPlan/listAppReworkPlan").param("pageNum"));
    }

    @Test
    public void missingReworkTaskClosesWithTheServerMessage() {
        signIn("admin");
        // The stub server has no rework task 99, so the detail screen must close itself and show
        // the server's 记录不存在 message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReworkTaskDetailActivity.class).putExtra("id", 99);
        Activity detail = launch(ReworkTaskDetailActivity.class, intent);
        waitFor(detail::isFinishing);
        assertEquals("记录不存在", toast());
    }
}
