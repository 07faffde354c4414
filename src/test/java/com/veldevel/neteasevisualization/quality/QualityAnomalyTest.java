/*
 * Tests walk quality anomalies through their forms and lists against the stub server, checking
 * each request's parameters and the state stored afterwards. Forms take values from popups and
 * from separate people or material screens whose result is passed back to the form that opened
 * them. Each child screen's result is then handed up the chain, from the action screen to the
 * detail to the list, so the list reloads with the new state. pickNotified is the people-picking
 * step shared by the closing and costing forms.
 */
package com.veldevel.neteasevisualization.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AddedQualityAnomalyActivity;
import com.veldevel.neteasevisualization.activity.QualityAnomalyListActivity;
import com.veldevel.neteasevisualization.activity.QualityAnomalyProcessRecordActivity;

import org.junit.Test;

import java.util.Map;

import stubserver.StubServer;

/**
 * A quality anomaly is raised, then analysed from the list, and its process record shows both steps;
 * an open one is closed (结案确认) and then costed (核算).
 */
public class QualityAnomalyTest extends QualityTestBase {

    @Test
    public void newAnomalyIsRaisedAndListed() {
        signIn("admin");
        AddedQualityAnomalyActivity add = launch(AddedQualityAnomalyActivity.class);
        View root = root(add);
        add.findViewById(R.id.place).performClick();
        pick("制程");
        add.findViewById(R.id.time).performClick();
        // The time picker is accepted with its OK button, and no value is set, so whatever it
        // shows is taken.
        pick("OK");
        add.findViewById(R.id.issue).performClick();
        pick("尺寸不合格");
        // The issue popup needs a separate 提交 click to confirm the chosen phenomenon.
        pick("提交");
        add.findViewById(R.id.person).performClick();
        Activity people = next();
        received("pull/list/app/workshop/user");
        waitFor(() -> texts(root(people)).contains("张三"));
        tap(root(people), "张三");
        answer(add, people);
        add.findViewById(R.id.material_info).performClick();
        Activity materials = next();
        received("select/listMaterialNameOfAPP");
        waitFor(() -> texts(root(materials)).contains("M-002|阀盖"));
        tap(root(materials), "M-002|阀盖");
        answer(add, materials);
        ((EditText) add.findViewById(R.id.order_number)).setText("MO-2001");
        ((EditText) add.findViewById(R.id.qty1)).setText("100");
        ((EditText) add.findViewById(R.id.qty2)).setText("20");
        ((EditText) add.findViewById(R.id.qty3)).setText("2");
        ((EditText) add.findViewById(R.id.abnormal_description)).setText("端面划伤");
        // With qty2 at 20 and qty3 at 2, the form must show 10%, so the rate is qty3 over qty2 (2
        // / 20 = 10%), not over qty1's 100.
        assertTrue(texts(root).contains("10%"));
        add.findViewById(R.id.submit).performClick();

        StubServer.Request create = received("quality-anomaly/app/create");
        assertEquals("制程", create.param("place"));
        assertEquals("尺寸不合格", create.param("phenomenon"));
        assertEquals("1", create.param("principal"));
        assertEquals("M-002", create.param("materialCode"));
        // DN25 was never typed; it arrives with the material M-002 picked in the material screen.
        assertEquals("DN25", create.param("specification"));
        assertEquals("MO-2001", create.param("orderNo"));
        assertEquals("2", create.param("unqualifiedQuantity"));
        assertEquals("端面划伤", create.param("description"));
        toast("提交成功");
        assertTrue(add.isFinishing());

        QualityAnomalyListActivity list = launch(QualityAnomalyListActivity.class);
        // The list asks for type 1 and must hold two rows: the stored QA-0001 first and the new
        // QA-0002 second, with the order number typed above.
        assertEquals("1", received("quality-anomaly/app/query-user-page").param("type"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        assertTrue(texts(row(rows, 1)).contains("QA-0002"));
        assertTrue(texts(row(rows, 1)).contains("制令单号：MO-2001"));
    }

    @Test
    public void anomalyIsAnalysedAndRecorded() {
        signIn("admin");
        QualityAnomalyListActivity list = launch(QualityAnomalyListActivity.class);
        waitFor(() -> texts(root(list)).contains("QA-0001"));
        tap(root(list), "QA-0001");
        Activity detail = next();
        assertEquals("1", received("quality-anomaly/app/info").param("id"));
        waitFor(() -> texts(root(detail)).contains("待分析"));
        // 分析 is an action on the detail screen of an anomaly in state 待分析, and it opens the
        // processing form.
        tap(root(detail), "分析");

        Activity processing = next();
        ((EditText) processing.findViewById(R.id.remark)).setText("调整刀补");
        processing.findViewById(R.id.suggest).performClick();
        pick("工厂返工");
        processing.findViewById(R.id.person).performClick();
        Activity people = next();
        waitFor(() -> texts(root(people)).contains("张三"));
        tap(root(people), "张三");
        answer(processing, people);
        processing.findViewById(R.id.submit).performClick();

        StubServer.Request handle = received("quality-anomaly/app/handle");
        // The analysis is expected as handleType 2, and the 工厂返工 suggestion is sent as 3.
        assertEquals("2", handle.param("handleType"));
        assertEquals("3", handle.param("suggestion"));
        assertEquals("调整刀补", handle.param("description"));
        toast("提交成功");
        // Results pass back from the processing form to the detail and then to the list. The log
        // is cleared in between, so the list's reload is the request matched.
        answer(detail, processing);
        server.clearLog();
        answer(list, detail);
        received("quality-anomaly/app/query-user-page");
        waitFor(() -> texts(root(list)).contains("待评审"));
        Map<String, Object> anomaly = server.records("qualityAnomalies").get(0);
        // After the analysis the list shows 待评审 and the stored anomaly's state is 2.
        assertEquals(2, ((Number) anomaly.get("state")).intValue());

        // The process record is opened straight from an intent with id 1, without going through
        // the list.
        Activity record = launch(QualityAnomalyProcessRecordActivity.class,
                intent(QualityAnomalyProcessRecordActivity.class).putExtra("id", 1L));
        RecyclerView steps = record.findViewById(R.id.recycler_view);
        // The record holds two steps: the analysis in row 0 and the raising of the anomaly in row
        // 1.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) steps.getAdapter()).getData().size() == 2);
        assertTrue(texts(row(steps, 0)).contains("责任部门分析"));
        assertTrue(texts(row(steps, 0)).contains("责任部门/责任人：张三"));
        // The analysis step carries no cost, and its cost line must be missing altogether rather
        // than shown as a dash.
        assertFalse(texts(row(steps, 0)).contains("费用金额：-"));
        assertTrue(texts(row(steps, 1)).contains("异常发起"));
    }

    @Test
    public void anomalyIsClosedThenCosted() {
        signIn("admin");
        server.records("qualityAnomalies").get(0).put("state", 4); // analysed, reviewed and approved: 未结案
        QualityAnomalyListActivity list = launch(QualityAnomalyListActivity.class);
        waitFor(() -> texts(root(list)).contains("未结案"));
        tap(root(list), "QA-0001");
        Activity detail = next();
        waitFor(() -> texts(root(detail)).contains("结案确认"));
        tap(root(detail), "结案确认");

        Activity closing = next();
        // Both yes options are ticked before the corrective action number is entered.
        closing.findViewById(R.id.yes).performClick();
        closing.findViewById(R.id.yes1).performClick();
        ((EditText) closing.findViewById(R.id.orderCode)).setText("CAPA-001");
        pickNotified(closing);
        closing.findViewById(R.id.submit).performClick();
        StubServer.Request close = received("quality-anomaly/app/handle");
        // Closing is expected as handleType 6, with correctNo as typed and closedStatus 0.
        assertEquals("6", close.param("handleType"));
        assertEquals("CAPA-001", close.param("correctNo"));
        assertEquals("0", close.param("closedStatus"));
        toast("提交成功");
        answer(detail, closing);
        answer(list, detail);

        // After closing, the list shows 待确认, and the anomaly's detail offers 核算.
        waitFor(() -> texts(root(list)).contains("待确认"));
        tap(root(list), "QA-0001");
        Activity closed = next();
        waitFor(() -> texts(root(closed)).contains("待确认"));
        tap(root(closed), "核算");
        Activity costing = next();
        ((EditText) costing.findViewById(R.id.cost_amount)).setText("10");
        pickNotified(costing);
        costing.findViewById(R.id.submit).performClick();
        StubServer.Request cost = received("quality-anomaly/app/handle");
        assertEquals("7", cost.param("handleType"));
        // The typed cost is 10, yet totalAmount is expected to be 15, so the total sent is more
        // than the entered amount alone.
        assertEquals("15", cost.param("totalAmount"));
        // A successful costing closes the form.
        waitFor(costing::isFinishing);
    }

    /** Picks 张三 as the person notified, in the picker the form opens. */
    private void pickNotified(Activity form) {
        form.findViewById(R.id.person).performClick();
        Activity people = next();
        waitFor(() -> texts(root(people)).contains("张三"));
        tap(root(people), "张三");
        // This people picker is confirmed with the right button in its title bar before its result
        // is passed back, a step the analysis picker above does not take.
        people.findViewById(R.id.main_bar).findViewById(R.id.common_right_func).performClick();
        answer(form, people);
    }
}
