package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.QuickTaskSubmitActivity;

import org.junit.Test;

import stubserver.StubServer;

public class ReportWorkTest extends ProductionTestBase {

    @Test
    public void scannedCardReportsTheChosenProcedure() {
        signIn("admin");
        Activity report = launch(QuickTaskSubmitActivity.class);
        report.findViewById(R.id.q_batch_code_scan).performClick();
        scan(report, "101-5-1001-1");
        waitFor(() -> "PB-001".equals(text(report, R.id.q_batch_code)));
        assertEquals("齿轮|M-001", text(report, R.id.material_info));
        report.findViewById(R.id.q_procedure_name).performClick();
        clickInPopup("车削|粗车");
        assertEquals("true", received("production-plan/app/query-bos-detail").param("fromQRCode"));
        settle();
        report.findViewById(R.id.q_executant_name).performClick();
        Activity people = next();
        click(root(people), "操作工");
        click(root(people), "王五");
        shadowOf(report).receiveResult(people.getIntent(), 1, shadowOf(people).getResultIntent());
        waitFor(() -> "王五".equals(text(report, R.id.q_executant_name)));
        type(report, R.id.q_pass_num_text, "10");
        report.findViewById(R.id.q_submit_tag).performClick();
        StubServer.Request request = received("production-plan-detail/app/create/proxy");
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
        assertEquals("请选择工序", toast());
        report.findViewById(R.id.q_batch_code_scan).performClick();
        scan(report, "101-5-9999-1");
        waitFor(() -> "记录不存在".equals(toast()));
    }
}
