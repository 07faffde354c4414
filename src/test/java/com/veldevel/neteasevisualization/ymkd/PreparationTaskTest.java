/*
 * End-to-end tests of preparation tasks. They filter the task list by date and site, open the
 * outline table and tap its first animal, and execute it with a section and a cage code. They also
 * replace an animal with a spare and revoke an animal with a reason. One test reports an
 * abnormality and lists it, and one follows a failed cage check into a gateway inventory. Each
 * test checks the requests the stub server logged and, where it matters, the records it changed.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;
import android.graphics.Paint;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ymkd.AbnormalReasonListActivity;
import com.veldevel.neteasevisualization.activity.ymkd.InventoryActivity;
import com.veldevel.neteasevisualization.activity.ymkd.LookingForCageCardActivity;
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity;
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskDetailActivity;
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskExecutionActivity;
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskOutlineActivity;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Every test here gets the tall screen, so the table and list rows are laid out at once.
 */
@Config(qualifiers = "h2000dp")
public class PreparationTaskTest extends LabAnimalTestBase {

    /** Opens the task's animal in the outline table as a finger would: row 0, a column right of the selection. */
    static void openFirstAnimal(Activity outline) {
        // Rebuilds the column title row's height the way it is drawn. The title style is filled
        // into the table's paint first, since descent and ascent depend on it, then the text
        // height is rounded up and vertical padding added on both sides. For example, a text
        // height of 18.4 and padding 10 give 19 + 20 = 39, so the tap lands at y 44, just under
        // the titles, 5 px from the right edge.
        SmartTable<?> table = outline.findViewById(R.id.table);
        TableConfig config = table.getConfig();
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        float titleHeight = (float) Math.ceil(paint.descent() - paint.ascent()) + 2 * config.getVerticalPadding();
        tapAt(table, table.getWidth() - 5, titleHeight + 5);
    }

    /** Taps the row at this index of the 地区 popup (0 = 全部). */
    static void pickSite(int index) {
        // The row's view is built through the adapter, and its index is passed as both position
        // and id.
        ListView sites = (ListView) find(popup(), v -> v instanceof ListView);
        sites.performItemClick(sites.getAdapter().getView(index, null, sites), index, index);
    }

    /**
     * Opens the outline of task 1 directly, skipping the list and its filters.
     */
    private Activity outline() {
        signIn("admin");
        return launch(PreparationTaskOutlineActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PreparationTaskOutlineActivity.class).putExtra("id", 1L));
    }

    /** A task from the list, its first animal, executed directly with its cage code. */
    @Test
    public void anAnimalOfATaskIsExecuted() {
        signIn("admin");
        Activity list = launch(PreparationTaskActivity.class);
        waitForText(list, "P2024-001");
        // P2024-003 is outside today's range and shows only after 全部日期.
        assertFalse(texts(screen(list)).contains("P2024-003"));
        // The date filter shows today's date as ToolUtils formats it, so it is found by that text.
        tap(screen(list), ToolUtils.getCurrentTime());
        tap(popup(), "全部日期");
        waitForText(list, "P2024-003");
        tap(screen(list), "地区");
        // Site 2 hides P2024-001; its name 上海 then labels the filter, which is tapped to reopen
        // the popup and go back to 全部.
        pickSite(2);
        waitFor(() -> !texts(screen(list)).contains("P2024-001"));
        tap(screen(list), "上海");
        pickSite(0);
        tap(screen(list), "P2024-001");
        Activity outline = next();
        assertTrue(outline instanceof PreparationTaskOutlineActivity);
        waitForText(outline, "项目编号：P2024-001");
        openFirstAnimal(outline);
        Activity detail = next();
        assertTrue(detail instanceof PreparationTaskDetailActivity);
        // The detail loads by the first row's daily medication id, 1001.
        assertEquals("1001", received("device/proTaskAnimalOperInfo/pda/searchDetailByProTaskOperInfoId").param("dailyMedicationId"));
        waitForText(detail, "纹身号：T001");

        tap(screen(detail), "直接执行");
        Activity execution = next();
        assertTrue(execution instanceof PreparationTaskExecutionActivity);
        waitForText(execution, "动物编号：A001");
        tap(screen(execution), "请选择");
        // The first section in the dialog is 代谢收集, which the next wait checks.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitForText(execution, "代谢收集");
        tap(screen(execution), "点击输入");
        // The cage code comes from the input popup, typed into its first visible field and
        // confirmed with OK.
        enter(popup(), "T001", "OK");
        tap(screen(execution), "提交");

        StubServer.Request done = received("device/dailyMedication/pda/updateStatus");
        assertEquals("代谢收集", done.param("section"));
        assertEquals("T001", done.param("cageCode"));
        waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        // In the stub's first labTasks record, the first entry of its bottom list must have
        // metabolism set to 1, stored as a Long.
        @SuppressWarnings("unchecked")
        Map<String, Object> animal = ((java.util.List<Map<String, Object>>) server.records("labTasks").get(0).get("bottom")).get(0);
        assertEquals(1L, animal.get("metabolism"));
        // After a successful submit, the execution screen moves on to the next animal, A002.
        waitForText(execution, "动物编号：A002");
    }

    /** A spare animal takes the executed animal's place, and the open outline comes back with its own task. */
    @Test
    public void aSpareAnimalReplacementReturnsToTheOpenOutline() {
        Activity outline = outline();
        waitForText(outline, "项目编号：P2024-001");
        openFirstAnimal(outline);
        Activity detail = next();
        waitForText(detail, "纹身号：T001");
        tap(screen(detail), "直接执行");
        Activity execution = next();
        waitForText(execution, "动物编号：A001");
        tap(screen(execution), "请选择");
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        tap(screen(execution), "备用动物");
        Activity spares = next();
        tap(screen(spares), "公共BU动物");
        tap(screen(spares), "纹身号：T202");
        Activity replace = next();
        type(replace, R.id.reason_edit, "原动物体重不符");
        // Clears the log so the checks below, including noneMatch, see only what the submit
        // caused.
        server.clearLog();
        tap(screen(replace), "提交");
        assertEquals("T202", received("device/hardware/updateProCodeAnimal").param("afterTattooNo"));
        // After the replacement, the outline is reloaded with its own task id 1.
        assertEquals("1", received("device/proTaskAnimalOperInfo/pda/searchByProTaskOperInfoId").param("projectTaskOperationInfoId"));
        // assertSame proves the screen shown next is the outline already open, not a new one.
        assertSame(outline, next());
        assertTrue(replace.isFinishing());
        // No request may carry projectTaskOperationInfoId -1.
        assertTrue(server.requests().stream().noneMatch(r -> "-1".equals(r.param("projectTaskOperationInfoId"))));
    }

    @Test
    public void anAnimalIsRevokedWithAReason() {
        Activity outline = outline();
        waitForText(outline, "项目编号：P2024-001");
        openFirstAnimal(outline);
        Activity detail = next();
        waitForText(detail, "纹身号：T001");
        tap(screen(detail), "撤销");
        Activity revoke = next();
        tap(popup(), "动物体重不符");
        tap(screen(revoke), "提交");
        String body = received("device/projectTask/pda/taskAnimalCancel").body();
        // The body is JSON text; the check wants the detail's id 11 and the chosen reason in it,
        // and prints the body if it fails.
        assertTrue(body, body.contains("\"id\":11") && body.contains("动物体重不符"));
        waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PreparationTaskDetailActivity.class.getName(),
                shadowOf(revoke).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAbnormalityIsReportedAndListed() {
        Activity outline = outline();
        waitForText(outline, "项目编号：P2024-001");
        tap(screen(outline), "添加异常");
        enter(popup(), "动物精神不佳", "OK");
        assertEquals("动物精神不佳", received("device/projectTaskAbnormalInfo/add").param("abnormalReason"));
        tap(screen(outline), "异常记录");
        received("device/projectTaskAbnormalInfo/searchAll");
        // The abnormal list opens only after the search answers, so the test waits for the start
        // before next().
        waitFor(() -> shadowOf(outline).peekNextStartedActivity() != null);
        Activity reasons = next();
        assertTrue(reasons instanceof AbnormalReasonListActivity);
        // Each logged reason is listed after the -： prefix.
        waitForText(reasons, "-：动物精神不佳");
    }

    /** A cage that reports another animal fails the check; an inventory of the gateway follows. */
    @Test
    public void aMismatchedCageLeadsToAnInventory() {
        signIn("admin");
        // The card-finding screen is launched with all its extras, for card C02 in room R101 and
        // expected animal T002.
        Activity find = launch(LookingForCageCardActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                LookingForCageCardActivity.class).putExtra("id", 1L).putExtra("dailyMedicationId", 1002L)
                .putExtra("cageCard", "C02").putExtra("roomName", "R101").putExtra("animalTattooNumber", "T002")
                .putExtra("cageCardId", 202L).putExtra("roomId", 1L).putExtra("animalId", 302L));
        // The stub reports T009 on the cage, so the check fails and the screen shows T009.
        waitForText(find, "校验失败");
        assertTrue(texts(screen(find)).contains("T009"));
        assertEquals("C02", received("device/animalPosition/pda/redContinue").param("cageCard"));
        tap(screen(find), "盘点");
        Activity inventory = next();
        assertTrue(inventory instanceof InventoryActivity);
        received("device/gateway/wholePoint");
        waitFor(() -> {
            // Each poll moves the main looper's clock one second, so the inventory's timed steps
            // run until 盘点成功 shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return texts(screen(inventory)).contains("盘点成功");
        });
    }
}
