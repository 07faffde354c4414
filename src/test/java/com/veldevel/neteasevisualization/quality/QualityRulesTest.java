/*
 * Drives the quality screens through a stubbed server and checks that bad input is refused with a
 * toast. Each test signs in, launches a screen, and feeds it clicks or scan results through
 * scan(), which calls the screen's result handler directly instead of starting a scanner. A test
 * passes on the latest toast and, where nothing may be sent, on the server's request log.
 */
package com.veldevel.neteasevisualization.quality;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AddFLInspectionActivity;
import com.veldevel.neteasevisualization.activity.AddedQualityAnomalyActivity;
import com.veldevel.neteasevisualization.activity.QCTaskMainActivity;
import com.veldevel.neteasevisualization.activity.brandnew.qc.AddQcTaskActivity;
import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity;
import com.veldevel.neteasevisualization.activity.brandnew.qc.QcReViewDetailActivity;

import org.junit.Test;

/** The checks the quality screens make before sending, unknown scanned codes and failed answers. */
public class QualityRulesTest extends QualityTestBase {

    /**
     * Packs the text under "content" in a Bundle and passes that Bundle as the "data" extra with
     * RESULT_OK, so the screen gets a scanner-shaped reply for the given request code.
     */
    private static void scan(Activity screen, int request, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        shadowOf(screen).callOnActivityResult(request, Activity.RESULT_OK, new Intent().putExtra("data", bundle));
    }

    @Test
    public void qcTaskScreensRefuseBadCodesAndUnjudgedResults() {
        signIn("admin");
        QCTaskMainActivity list = launch(QCTaskMainActivity.class, intent(QCTaskMainActivity.class).putExtra("type", 1));
        // Text with no dashed parts is rejected as a wrong code, while QR-4-7-X parses but is
        // refused as unsupported, so the two toasts separate the parse check from the type check.
        scan(list, 10010, "unknown");
        toast("请扫描正确的二维码");
        scan(list, 10010, "QR-4-7-X");
        toast("不支持该二维码");

        NewQcTaskDetailActivity detail = launch(NewQcTaskDetailActivity.class, intent(NewQcTaskDetailActivity.class).putExtra("id", 2L));
        waitFor(() -> texts(root(detail)).contains("PB-1002"));
        detail.findViewById(R.id.submit_button).performClick();
        // Submitting with no judgement is refused; after yes and add1 are clicked, the added item
        // still has no judgement, so the second submit is refused too.
        toast("请选择判断结果");
        detail.findViewById(R.id.yes).performClick();
        detail.findViewById(R.id.add1).performClick();
        detail.findViewById(R.id.submit_button).performClick();
        toast("请完善质检项判断结果");
        // Neither refused submit reached the server.
        assertTrue(server.requests().stream().noneMatch(r -> r.path().equals("qc-task/app/update")));

        launch(NewQcTaskDetailActivity.class, intent(NewQcTaskDetailActivity.class).putExtra("id", 99L));
        toast("记录不存在");
    }

    @Test
    public void qcTaskListRefusesAScannedMaterialIdThatIsNotANumber() {
        signIn("admin");
        QCTaskMainActivity list = launch(QCTaskMainActivity.class, intent(QCTaskMainActivity.class).putExtra("type", 1));
        // Refused like an unparsable code, because the third part, M01, is not a number.
        scan(list, 10010, "QR-5-M01-X");
        toast("请扫描正确的二维码");
    }

    @Test
    public void newTaskAndInspectionCallNeedTheirOrder() {
        signIn("admin");
        AddQcTaskActivity add = launch(AddQcTaskActivity.class);
        add.findViewById(R.id.save_button).performClick();
        toast("请选择工序名称");
        add.findViewById(R.id.procedure_item).performClick();
        // Tapping the procedure before a work order is picked is refused, so the order has to be
        // chosen first.
        toast("请选择工单");

        AddFLInspectionActivity call = launch(AddFLInspectionActivity.class);
        call.findViewById(R.id.submit).performClick();
        toast("请先选择质检类型");
        call.findViewById(R.id.qc_type).performClick();
        pick("末检");
        scan(call, AddFLInspectionActivity.ORDER_SCAN, "A-1-2-3");
        // A code whose second part is not 5 is refused here.
        toast("请扫描流转卡");
        scan(call, AddFLInspectionActivity.ORDER_SCAN, "A-5-999-X");
        toast("记录不存在");
        call.findViewById(R.id.submit).performClick();
        // The failed 999 lookup left no order linked, so submitting is still refused.
        toast("请先关联工单");
        scan(call, AddFLInspectionActivity.ORDER_SCAN, "A-5-501-X");
        waitFor(() -> texts(root(call)).contains("PB-2001"));
    }

    @Test
    public void reviewAndAnomalyFormsReportProblems() {
        signIn("admin");
        QcReViewDetailActivity review = launch(QcReViewDetailActivity.class, intent(QcReViewDetailActivity.class).putExtra("id", 99L));
        toast("记录不存在");
        // A missing record also closes the review screen.
        assertTrue(review.isFinishing());

        AddedQualityAnomalyActivity add = launch(AddedQualityAnomalyActivity.class);
        add.findViewById(R.id.submit).performClick();
        toast("请选择发生场所");
        assertTrue(server.requests().stream().noneMatch(r -> r.path().equals("quality-anomaly/app/create")));
    }
}
