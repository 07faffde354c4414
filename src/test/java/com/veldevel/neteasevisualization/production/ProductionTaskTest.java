/*
 * Follows a production task from the task list through starting it, reporting on it, and viewing
 * its progress and synergy. Reports run with accumulate mode on, so the entered count is a running
 * total, and the detail screen opened afterwards reads back what that report stored on the server.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskMainActivity;
import com.veldevel.neteasevisualization.activity.TaskSubmitActivity;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class ProductionTaskTest extends ProductionTestBase {

    @Test
    public void listOpensTheTaskAndStartsIt() {
        signIn("admin");
        Activity main = launch(ProductionTaskMainActivity.class);
        click(root(main), "PB-001");
        // The list's page request asks for unfinished tasks only, with finished set to "0".
        assertEquals("0", received("production-plan/app/query-bos-page").param("finished"));
        Activity detail = next();
        TextView button = detail.findViewById(R.id.scxq_start_or_pause_btn);
        waitFor(() -> "开工".contentEquals(button.getText()));
        assertEquals("SO-001", text(detail, R.id.scxq_order_code));
        // Starting the task posts a detail record for plan 1 and turns the button from "开工" to
        // "报工".
        button.performClick();
        assertEquals("1", received("production-plan-detail/app/create").param("productionPlanId"));
        waitFor(() -> "报工".contentEquals(button.getText()));
        // Searching from the keyboard's search action sends the typed text with the badge count
        // request, and the first tab's badge then stops being visible.
        type(main, R.id.task_search_text, "PB-000");
        ((EditText) main.findViewById(R.id.task_search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("PB-000", received("icon-prompt/app/business-order-split-count").param("appSearchStr"));
        waitFor(() -> ((CommonTabLayout) main.findViewById(R.id.main_tab_layout)).getMsgView(0).getVisibility() != View.VISIBLE);
    }

    @Test
    public void reportFromTheTaskCountsOnTheTaskAndItsSynergy() {
        UserBean user = signIn("admin");
        // With isAccumulate saved on the user, the submit screen takes cumulative_count as a
        // running total rather than this report's own count.
        user.isAccumulate = true;
        UserDataHelper.getInstance().updateUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskSubmitActivity.class).putExtra("id", 1L)
                .putExtra("workerAction", 2).putExtra("splitPlanType", 1).putExtra("splitId", 501L).putExtra("procedureId", 11L);
        Activity submit = launch(TaskSubmitActivity.class, intent);
        waitFor(() -> "50".equals(text(submit, R.id.already_submit_num)));
        submit.findViewById(R.id.task_submit).performClick();
        // Nothing is entered yet, so the sum check refuses the report before any request.
        assertEquals("合格数+不合格数+工废数+料废数不能小于0", toast());
        type(submit, R.id.cumulative_count, "111");
        type(submit, R.id.task_submit_unpass_num_edit, "3");
        type(submit, R.id.operational_waste_count, "1");
        submit.findViewById(R.id.task_submit).performClick();
        StubServer.Request request = received("production-plan-detail/app/create");
        // 57 is the running total 111 less the 50 already reported, the 3 unqualified and the 1
        // operational waste: 111 - 50 - 3 - 1 = 57.
        assertEquals("57", request.param("qualifiedProcessCount"));
        assertEquals("2", request.param("workerAction"));
        waitFor(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());

        intent = new Intent(RuntimeEnvironment.getApplication(), ProductionTaskListDetailActivity.class).putExtra("id", 1L);
        Activity detail = launch(ProductionTaskListDetailActivity.class, intent);
        // 107 is the 50 reported before plus the 57 just sent, against a planned 100.0; the remind
        // request carries that plan as executeCount.
        waitFor(() -> "107 / 100.0".equals(text(detail, R.id.scxq_total_progress_title)));
        assertEquals("100.0", received("production-plan/app/is-remind").param("executeCount"));
        waitFor(() -> detail.findViewById(R.id.task_remind).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.common_right_image_func).performClick();
        Activity synergy = next();
        waitFor(() -> texts(root(synergy)).contains("工序: 车削"));
        // The synergy screen shows the same 107 as a percentage of the plan, next to the worker
        // and the unqualified and waste counts from the report.
        assertTrue(texts(root(synergy)).containsAll(List.of("107%", "张三", "107", "3", "1")));
        assertEquals("PB-001", received("production-plan/app/cooperate-rate-list").param("productionBatchCode"));
    }

    @Test
    public void scanOfAnUnknownCodeOrTaskShowsWhy() {
        signIn("admin");
        Activity main = launch(ProductionTaskMainActivity.class);
        main.findViewById(R.id.common_right_image_func).performClick();
        // Content that is not a flow card is refused with a prompt to scan one.
        scan(main, "hello");
        assertEquals("请扫描流转卡", toast());
        // Task id 99 has no record, so the detail screen reports that with a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionTaskListDetailActivity.class).putExtra("id", 99L);
        launch(ProductionTaskListDetailActivity.class, intent);
        waitFor(() -> "记录不存在".equals(toast()));
    }
}
