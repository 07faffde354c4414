/*
 * Covers quick work reporting from a scanned batch card. The test scans the card, picks a
 * procedure from a popup and picks the executant from a people screen. It enters a pass count and
 * submits, then checks the request parameters. Another test checks that a report needs a procedure
 * and a known card. The last test reads today's output on the 我的产量 pie chart and on the kanban
 * line chart before and after a report, and expects both to grow by the count reported.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.veldevel.neteasevisualization.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.veldevel.neteasevisualization.activity.ChartsMainPageActivity;
import com.veldevel.neteasevisualization.activity.MyOutputMainActivity;
import com.veldevel.neteasevisualization.activity.QuickTaskSubmitActivity;

import org.junit.Test;

import stubserver.StubServer;

/**
 * Uses ProductionTestBase's helpers for scans, popups and text-based taps.
 */
public class ReportWorkTest extends ProductionTestBase {

    @Test
    public void scannedCardReportsTheChosenProcedure() {
        signIn("admin");
        Activity report = launch(QuickTaskSubmitActivity.class);
        report.findViewById(R.id.q_batch_code_scan).performClick();
        scan(report, "101-5-1001-1");
        waitFor(() -> "PB-001".equals(text(report, R.id.q_batch_code)));
        // Scanning the card fills in the batch code and the material, read from the same answer.
        assertEquals("齿轮|M-001", text(report, R.id.material_info));
        report.findViewById(R.id.q_procedure_name).performClick();
        clickInPopup("车削|粗车");
        // Choosing the procedure loads its detail with fromQRCode true, because the card was
        // scanned.
        assertEquals("true", received("production-plan/app/query-bos-detail").param("fromQRCode"));
        // Lets the procedure detail answer arrive before the executant is chosen, so that it
        // cannot overwrite the choice.
        settle();
        report.findViewById(R.id.q_executant_name).performClick();
        Activity people = next();
        click(root(people), "操作工");
        click(root(people), "王五");
        // Hands the people screen's result back to the report screen by hand, with code 1.
        shadowOf(report).receiveResult(people.getIntent(), 1, shadowOf(people).getResultIntent());
        waitFor(() -> "王五".equals(text(report, R.id.q_executant_name)));
        type(report, R.id.q_pass_num_text, "10");
        report.findViewById(R.id.q_submit_tag).performClick();
        StubServer.Request request = received("production-plan-detail/app/create/proxy");
        // Numbers in the list may come back written as doubles. Removing ".0" turns "[3.0]" into
        // "[3]".
        assertEquals("[3]", request.param("userIdList").replace(".0", ""));
        assertEquals("1", request.param("productionPlanId"));
        assertEquals("10", request.param("qualifiedProcessCount"));
        assertEquals("1001", request.param("splitPrintId"));
        waitFor(() -> "提交成功".equals(toast()));
    }

    @Test
    public void reportNeedsAKnownCardAndAProcedure() {
        signIn("admin");
        Activity report = launch(QuickTaskSubmitActivity.class);
        report.findViewById(R.id.q_submit_tag).performClick();
        // With no procedure chosen, submit is refused by a local check, so the toast is asserted
        // without waiting.
        assertEquals("请选择工序", toast());
        report.findViewById(R.id.q_batch_code_scan).performClick();
        scan(report, "101-5-9999-1");
        // An unknown card is refused by the server's answer.
        waitFor(() -> "记录不存在".equals(toast()));
    }

    @Test
    public void reportedWorkCountsInTodaysOutput() {
        signIn("admin");
        // Reads both totals before reporting, so the test compares changes rather than fixed
        // totals.
        float mine = myOutputToday(), kanban = kanbanOutputToday();
        Activity report = launch(QuickTaskSubmitActivity.class);
        report.findViewById(R.id.q_batch_code_scan).performClick();
        scan(report, "101-5-1001-1");
        waitFor(() -> "PB-001".equals(text(report, R.id.q_batch_code)));
        report.findViewById(R.id.q_procedure_name).performClick();
        clickInPopup("车削|粗车");
        received("production-plan/app/query-bos-detail");
        settle();
        type(report, R.id.q_pass_num_text, "7");
        report.findViewById(R.id.q_submit_tag).performClick();
        waitFor(() -> "提交成功".equals(toast()));
        // A delta of 0 requires exact equality. Reporting 7 must raise each total by exactly 7.
        assertEquals(mine + 7, myOutputToday(), 0);
        assertEquals(kanban + 7, kanbanOutputToday(), 0);
    }

    /** The total that 我的产量 shows for today. */
    private float myOutputToday() {
        PieChart pie = launch(MyOutputMainActivity.class).findViewById(R.id.pie_chart);
        waitFor(() -> pie.getData() != null);
        // The pie's center text starts with the total on its first line. For example, "12\n…"
        // gives 12.
        return Float.parseFloat(pie.getCenterText().toString().split("\n")[0]);
    }

    /** Today's output on the kanban's production page. */
    private float kanbanOutputToday() {
        LineChart chart = launch(ChartsMainPageActivity.class).findViewById(R.id.pm_line_chart);
        waitFor(() -> chart.getData() != null);
        // Reads the seventh entry (index 6) of the chart's first data set.
        return chart.getData().getDataSetByIndex(0).getEntries().get(6).getY();
    }
}
