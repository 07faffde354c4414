/*
 * Runs transactions through the transaction centre: one is created and listed, a draft is saved
 * twice, and one is assigned, confirmed and finished. fillIn() fills the form,
 * showMyApplications() and reopen() hand a screen's result back and wait for the centre to reload,
 * and buttons() reports which actions a detail offers. Requests are checked by parameter, and
 * final states by the stub server's records.
 */
package com.veldevel.neteasevisualization.transaction;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevel.neteasevisualization.WorkOrderTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.TransactionCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class TransactionTest extends WorkOrderTestBase {

    /** On the new-transaction screen: types the title, picks type 5, the second responsible person and the picker's deadline. */
    private void fillIn(Activity create) {
        ((EditText) create.findViewById(R.id.task_new_title)).setText("叉车年检");
        click(create, R.id.task_new_type);
        // Picking type 5 makes the form ask for that type's responsible people, which later shows
        // up as missionType 5.
        pick(5);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the type's responsible people have come
        click(create, R.id.task_new_duty_person);
        // The second responsible person is sent as responsibleUserId 3.
        pick(1);
        click(create, R.id.task_new_time);
        // The picker's default is accepted, so the deadline is read back from the request rather
        // than predicted.
        confirmPicker();
    }

    /** Hands the new transaction's result back to the centre, waits for its list to reload and shows 我的申请 with SW-0003. */
    private void showMyApplications(Activity centre, Activity create) {
        // Clearing the log first makes the wait on listMissionMgt match the reload caused by the
        // result, not the centre's first load.
        server.clearLog();
        answer(centre, create);
        received("mission/listMissionMgt");
        tap(centre, "我的申请");
        waitForText(centre, "SW-0003");
    }

    /** A new transaction is filled in and submitted to a responsible person; the centre lists it with the picked deadline. */
    @Test
    public void transactionIsCreatedAndListed() {
        login("admin");
        Activity centre = launch(TransactionCenterActivity.class);
        waitForText(centre, "SW-0001");
        click(centre, R.id.common_right_image_func);
        Activity create = next();
        tap(create, "提交");
        // An empty form is refused before any request is sent.
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        fillIn(create);
        assertEquals("5", received("userResponsibleMissionType/listResponsibleUser").param("missionType"));
        ((EditText) create.findViewById(R.id.task_new_content)).setText("联系检测站");
        tap(create, "提交");
        StubServer.Request add = received("mission/addMission");
        assertEquals("叉车年检", add.param("missionTitle"));
        assertEquals("3", add.param("responsibleUserId"));
        waitForToast("提交成功");
        showMyApplications(centre, create);
        // The deadline string carried by the create request is what the list prints after 截止日期:.
        waitForText(centre, "截止日期:" + add.param("deadline"));
    }

    /** A saved draft, opened again and saved without touching its deadline, keeps that deadline. */
    @Test
    public void draftSavedAgainKeepsItsDeadline() {
        login("admin");
        Activity centre = launch(TransactionCenterActivity.class);
        waitForText(centre, "SW-0001");
        click(centre, R.id.common_right_image_func);
        Activity create = next();
        fillIn(create);
        tap(create, "保存");
        // The deadline from the first save is kept for comparison with the second save, which
        // never touches the picker.
        String deadline = received("mission/addMission").param("deadline");
        showMyApplications(centre, create);
        tap(centre, "SW-0003");
        Activity draft = next();
        tap(draft, "保存");
        assertEquals(deadline, received("mission/updateMission").param("deadline"));
        waitFor(draft::isFinishing);
    }

    /** The responsible person assigns a transaction to himself, confirms and finishes it; its progress page lists each step. */
    /** Hands the detail's result back to the centre, waits for its list to reload and opens SW-0001 again. */
    private Activity reopen(Activity centre, Activity detail) {
        server.clearLog();
        answer(centre, detail);
        received("mission/listMissionMgt");
        tap(centre, "SW-0001");
        return next();
    }

    @Test
    public void transactionIsAssignedConfirmedAndFinished() {
        login("admin");
        Activity centre = launch(TransactionCenterActivity.class);
        tap(centre, "SW-0001");
        Activity detail = next();
        // Opening SW-0001 asks for the implementers of mission type 0; pick(0) is then sent as
        // implementUserId 1.
        assertEquals("0", received("userResponsibleMissionType/listImplementUser").param("missionType"));
        // The order follows the id array in buttons(), not the screen layout.
        assertEquals(List.of("驳回", "指派"), buttons(detail));
        click(detail, R.id.task_new_execute_person);
        pick(0);
        tap(detail, "指派");
        assertEquals("1", received("mission/assignMission").param("implementUserId"));
        Activity assigned = reopen(centre, detail);
        // After assignment only 确定 remains; once confirmed, the page offers 查看进度 and 完成.
        assertEquals(List.of("确定"), buttons(assigned));
        tap(assigned, "确定");
        assertEquals("1", received("mission/confirmMission").param("id"));
        Activity running = reopen(centre, assigned);
        tap(running, "查看进度");
        waitForText(next(), "确认:张三确认了该事务");
        tap(running, "完成");
        assertEquals("1", received("mission/finishMission").param("id"));
        waitForToast("操作成功");
        // Read through Number, so the check holds whether the first mission record keeps its state
        // as an Integer or a Long.
        assertEquals(4, ((Number) server.records("missions").get(0).get("missionState")).intValue());
    }

    /** The actions the screen offers, in its order. */
    private static List<String> buttons(Activity detail) {
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.task_new_close, R.id.task_new_confirm, R.id.task_new_delete, R.id.task_new_finish,
                R.id.task_new_reject, R.id.task_new_save, R.id.task_new_submit, R.id.task_new_assign}) {
            TextView button = detail.findViewById(id);
            // isShown also requires every parent to be visible, so an action inside a hidden bar
            // counts as absent.
            if (button.isShown()) {
                shown.add(button.getText().toString());
            }
        }
        return shown;
    }
}
