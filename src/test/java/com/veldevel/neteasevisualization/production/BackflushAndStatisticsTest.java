/*
 * Drives the backflush and selection-statistics screens from scanned flow cards: a card is
 * scanned, a procedure or counts are entered, and the tests check the request each screen sends,
 * its toasts, and which cards it refuses.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.RecoilProceduresSubmitActivity;
import com.veldevel.neteasevisualization.activity.StatisticallyValidDataActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A tall screen: the backflush form leaves its record list only the room below its many fields. */
@Config(qualifiers = "w360dp-h1000dp")
public class BackflushAndStatisticsTest extends ProductionTestBase {

    @Test
    public void scannedCardBackFillsAnEligibleProcedure() {
        signIn("admin");
        Activity recoil = launch(RecoilProceduresSubmitActivity.class);
        recoil.findViewById(R.id.q_batch_code_scan).performClick();
        scan(recoil, "101-5-1001-1");
        // The scanned card's procedures are on screen once "检验" appears, so the procedure popup is
        // opened only after that.
        waitFor(() -> texts(root(recoil)).contains("检验"));
        recoil.findViewById(R.id.q_procedure_name).performClick();
        // "车削|粗车" is offered but refused with a toast, so the popup is opened again to pick "铣削",
        // whose ids the create request then carries.
        clickInPopup("车削|粗车");
        assertEquals("该工序不可选择", toast());
        recoil.findViewById(R.id.q_procedure_name).performClick();
        clickInPopup("铣削");
        recoil.findViewById(R.id.q_submit_tag).performClick();
        StubServer.Request request = received("business-order-split-back-fill/app/create");
        assertEquals("501", request.param("businessOrderSplitId"));
        assertEquals("12", request.param("binderProcedureId"));
        waitFor(recoil::isFinishing);
        assertEquals("操作成功", toast());
    }

    @Test
    public void backflushRefusesSequencedCards() {
        signIn("admin");
        Activity recoil = launch(RecoilProceduresSubmitActivity.class);
        // Submitting before any scan is refused at once with a prompt to scan a card.
        recoil.findViewById(R.id.q_submit_tag).performClick();
        assertEquals("请扫描流转卡", toast());
        recoil.findViewById(R.id.q_batch_code_scan).performClick();
        // This card belongs to a sequenced task, which the backflush screen refuses with a toast
        // and a request to scan again.
        scan(recoil, "101-5-1002-1");
        waitFor(() -> "当前功能只适用于非按序报工任务，请重新扫码".equals(toast()));
    }

    @Test
    public void scannedCardGetsItsSelectionCounts() {
        signIn("admin");
        Activity statistics = launch(StatisticallyValidDataActivity.class);
        statistics.findViewById(R.id.scan).performClick();
        scan(statistics, "101-5-1001-1");
        // The order code filling in shows the scanned card's data has arrived before any counts
        // are typed.
        waitFor(() -> "PB-001".equals(text(statistics, R.id.production_order_code)));
        type(statistics, R.id.weight, "2.5");
        type(statistics, R.id.qualified_quantity, "90");
        type(statistics, R.id.unqualified_quantity, "3");
        statistics.findViewById(R.id.submit).performClick();
        StubServer.Request request = received("selection-statistic/app/create");
        assertEquals("501", request.param("orderItemSplitId"));
        assertEquals("90", request.param("pickQualifiedNumber"));
        waitFor(() -> "提交成功".equals(toast()));
        // After a successful submit the weight field is emptied, ready for the next entry.
        assertEquals("", text(statistics, R.id.weight));
    }

    @Test
    public void statisticsNeedAKnownCard() {
        signIn("admin");
        Activity statistics = launch(StatisticallyValidDataActivity.class);
        statistics.findViewById(R.id.submit).performClick();
        assertEquals("请扫描流转卡", toast());
        statistics.findViewById(R.id.scan).performClick();
        // A card with no record is answered with the toast "记录不存在", and nothing can be submitted
        // for it.
        scan(statistics, "101-5-9999-1");
        waitFor(() -> "记录不存在".equals(toast()));
    }
}
