/*
 * Test creates a QC task through AddQcTaskActivity. Each choice is expected to trigger the next
 * request with the ids chosen before it: the inspection type, then a work order searched and
 * picked in a separate screen, then a procedure, which loads the scheme and its inspectors.
 * Switching the type afterwards reloads the scheme. One inspected piece is filled in and
 * submitted, and the QC list opened with type 4 is searched for the new task.
 */
package com.veldevel.neteasevisualization.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.QCTaskMainActivity;
import com.veldevel.neteasevisualization.activity.brandnew.qc.AddQcTaskActivity;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

/** A new QC task on a picked work order and procedure, with one inspected piece. */
public class AddQcTaskTest extends QualityTestBase {

    @Test
    public void newSelfInspectionIsSubmitted() {
        signIn("admin");
        AddQcTaskActivity add = launch(AddQcTaskActivity.class);
        // The form requests its error definitions on start. Awaiting that request here keeps it
        // from being matched by a later lookup.
        received("qc-error-define/app/query-page");
        View root = root(add);

        add.findViewById(R.id.qc_type_item).performClick();
        pick("首检");
        add.findViewById(R.id.order_code_item).performClick();
        Activity picker = next();
        received("select/app/business-order-split/qc-task");
        EditText search = picker.findViewById(R.id.chooseSearchEditText);
        // Clearing the log leaves the search as the only picker query for the next lookup to
        // match.
        server.clearLog();
        search.setText("PB-2001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("PB-2001", received("select/app/business-order-split/qc-task").param("productionBatchCode"));
        RecyclerView orders = picker.findViewById(R.id.recycler_view);
        // The search for PB-2001 is expected to narrow the list to exactly one order before row 0
        // is clicked.
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        row(orders, 0).performClick();
        answer(add, picker);
        // PB-2001 appears on the form only after the picker's result has been passed back to it.
        waitFor(() -> texts(root).contains("PB-2001"));

        add.findViewById(R.id.procedure_item).performClick();
        // The procedure picker asks for the procedures of split 21, which belongs to the order
        // picked above.
        assertEquals("21", received("select/app/procedure-by-split").param("splitId"));
        pick("精车|一序");
        // The scheme request is expected with qcType 1 while 首检 is selected and workProcedureId 11
        // for the 精车|一序 entry.
        StubServer.Request scheme = received("qc-task/app/qc-scheme-item-list");
        assertEquals("1", scheme.param("qcType"));
        assertEquals("11", scheme.param("workProcedureId"));
        waitFor(() -> texts(root).contains("王五"));
        received("qc-task/app/qc-scheme-sop-doc-list");
        // The right button in the title bar opens the scheme's SOP document list.
        add.findViewById(R.id.main_bar).findViewById(R.id.common_right_func).performClick();
        Activity sop = next();
        waitFor(() -> texts(root(sop)).contains("外径检验规范.pdf"));
        // Switching to 自检 after the procedure is set reloads the scheme, and the inspectors then
        // shown include 张三.
        add.findViewById(R.id.qc_type_item).performClick();
        pick("自检");
        waitFor(() -> texts(root).contains("张三"));

        // Adds one piece, marks it as passed, enters 20.02 in its first measurement row, and
        // confirms the piece before submitting.
        add.findViewById(R.id.add1).performClick();
        View item = row(add.findViewById(R.id.recycler_view1), 0);
        item.findViewById(R.id.yes).performClick();
        ((EditText) row(item.findViewById(R.id.recycler_view), 0).findViewById(R.id.type1_content)).setText("20.02");
        add.findViewById(R.id.yes).performClick();
        add.findViewById(R.id.submit_button).performClick();

        StubServer.Request create = received("qc-task/app/create");
        // The type is sent as inspectType 4 while 自检 is selected. spotCheckCount 1 counts the
        // single piece added.
        assertEquals("4", create.param("inspectType"));
        assertEquals("21", create.param("splitId"));
        assertEquals("11", create.param("procedureId"));
        assertEquals("true", create.param("isSubmit"));
        assertEquals("1", create.param("spotCheckCount"));
        assertTrue(create.body().contains("20.02"));
        toast("提交成功");
        assertTrue(add.isFinishing());
        // The list is opened with type 4, matching the inspectType the task was created with.
        QCTaskMainActivity list = launch(QCTaskMainActivity.class, intent(QCTaskMainActivity.class).putExtra("type", 4));
        received("qc-task/app/query-page");
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.main_tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        waitFor(() -> texts(root(list)).contains("工单号：PB-2001"));
        assertTrue(texts(root(list)).containsAll(List.of("数量：100.0", "规格：DN20")));
        assertFalse(texts(root(list)).contains("质检时间："));
    }
}
