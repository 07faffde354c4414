/*
 * Robolectric tests for the abnormal event screens: the list with its status and time filters, the
 * detail reached from a row, and the confirm, reassign and handle forms. Each test seeds or edits
 * the server's anomalyEvents records, drives the screens, and checks both the requests the server
 * received and the records afterward. Local helpers lay the list out tall, pick dialog entries by
 * text and press the time picker's buttons.
 */
package com.veldevel.neteasevisualization.abnormal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AbnormalConfirmActivity;
import com.veldevel.neteasevisualization.activity.AbnormalHandleActivity;
import com.veldevel.neteasevisualization.activity.AbnormalListActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The abnormal lists, filtered, and an event opened, confirmed and handled. */
public class AbnormalEventTest extends AppTestBase {

    /**
     * Searches the newest dialog's list_view for an adapter item equal to the text, so the adapter
     * items must be the strings themselves; a fresh row view is built for the click and the
     * position also serves as the id.
     */
    private static void pick(String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The texts of the screen's list, laid out tall enough to hold every row. */
    private static List<String> rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        // Measuring at 20000 pixels lets the RecyclerView create a view for every row; at a normal
        // height rows below the screen would have no views and be missing from texts.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return texts(rv);
    }

    private static void tapRow(Activity screen, int position) {
        // Laying out first makes sure the holder at position exists, since
        // findViewHolderForAdapterPosition returns null for rows without a view.
        rows(screen);
        ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the trigger time picker and taps the button: Cancel drops the range, OK takes the days shown (today, without a range). */
    private static void times(Activity list, String button) {
        list.findViewById(R.id.time_item).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        waitFor(() -> true);
    }

    @Test
    public void myListIsFilteredAndAnEventConfirmedThenHandled() {
        // the list shows the last 30 days at first: the events came two days ago, AE0002 now
        long now = System.currentTimeMillis();
        // 86400000 ms is one day, so each event is stamped 172,800,000 ms before now, inside the
        // default window; the record at index 1 is then moved to now so a today-only filter keeps
        // it.
        server.records("anomalyEvents").forEach(e -> e.put("triggerTime", now - 2 * 86400000L));
        server.records("anomalyEvents").get(1).put("triggerTime", now);
        signIn("admin");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AbnormalListActivity.class).putExtra("tabType", 1);
        AbnormalListActivity list = launch(AbnormalListActivity.class, intent);
        // The intent's tabType 1 is forwarded as the page query's tabType.
        assertEquals("1", received("anomaly-event/app/query-page").param("tabType"));
        // the list ends (its load-more page comes back empty) before the user filters it
        waitFor(() -> rows(list).containsAll(List.of("AE0001", "AE0002", "No more data")));
        assertFalse(rows(list).contains("AE0003"));

        server.clearLog();
        list.findViewById(R.id.status_item).performClick();
        pick("待处理");
        // The chosen status label maps to status 1, which drops AE0001 and keeps AE0002.
        assertEquals("1", received("anomaly-event/app/query-page").param("status"));
        waitFor(() -> rows(list).containsAll(List.of("AE0002", "No more data")) && !rows(list).contains("AE0001"));
        list.findViewById(R.id.status_item).performClick();
        pick("全部");
        waitFor(() -> rows(list).containsAll(List.of("AE0001", "No more data")));
        server.clearLog();
        times(list, "Cancel");
        assertNull(received("anomaly-event/app/query-page").param("startDate"));
        server.clearLog();
        times(list, "OK");
        // OK with the picker untouched sends today's date in ISO form as startDate, which drops
        // AE0001 and keeps AE0002, stamped now.
        assertEquals(LocalDate.now().toString(), received("anomaly-event/app/query-page").param("startDate"));
        waitFor(() -> rows(list).containsAll(List.of("AE0002", "No more data")) && !rows(list).contains("AE0001"));
        times(list, "Cancel");
        waitFor(() -> rows(list).contains("AE0001"));

        tapRow(list, 0);
        // Row 0 opens the detail screen, which queries the event with id 1.
        Activity detail = next();
        assertEquals("1", received("anomaly-event/app/query-detail").param("id"));
        View droot = detail.getWindow().getDecorView();
        waitFor(() -> texts(droot).contains("WO-0001-01"));
        assertTrue(texts(droot).contains("待确认"));

        // btn1 on the detail is the confirm step: the confirm screen sends action 0 with the
        // remark, and the detail then offers the next step.
        detail.findViewById(R.id.btn1).performClick();
        Activity confirm = next();
        ((EditText) confirm.findViewById(R.id.remark)).setText("已到现场");
        confirm.findViewById(R.id.submit_button).performClick();
        StubServer.Request action = received("anomaly-event/app/update");
        assertEquals("0", action.param("action"));
        assertEquals("已到现场", action.param("remark"));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> texts(droot).contains("开始处理"));

        server.clearLog();
        // The same btn1 now leads to handling; this step sends action 2 and loads the processing
        // options for the event's anomalyCode.
        detail.findViewById(R.id.btn1).performClick();
        Activity handle = next();
        assertEquals("2", received("anomaly-event/app/update").param("action"));
        assertEquals("procedure_starts_overdue", received("event-process-config/app/query-list").param("anomalyCode"));
        handle.findViewById(R.id.handle_mode).performClick();
        ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second mode in the dialog, index 1, is chosen; its text is what processMode carries.
        modes.performItemClick(modes.getAdapter().getView(1, null, modes), 1, 1);
        ((EditText) handle.findViewById(R.id.event_reason)).setText("夹具未到位");
        server.clearLog();
        handle.findViewById(R.id.btn1).performClick();
        // Submitting sends action 3 with the mode and reason, and the server record's status
        // becomes 3.
        StubServer.Request done = received("anomaly-event/app/update");
        assertEquals("3", done.param("action"));
        assertEquals("增派人员", done.param("processMode"));
        assertEquals("夹具未到位", done.param("eventReason"));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> event = server.records("anomalyEvents").get(0);
        assertEquals(3, ((Number) event.get("status")).intValue());
        waitFor(() -> texts(droot).containsAll(List.of("待审核", "夹具未到位", "通过")));
    }

    /** After the list has loaded its second page, an event confirmed elsewhere reloads it with each event once. */
    @Test
    public void listOnItsSecondPageShowsEachEventOnceAfterAnEventIsConfirmed() {
        List<Map<String, Object>> events = server.records("anomalyEvents");
        // Ten copies of event 1 are added, ids 4 to 13 with codes AE0004 to AE0013
        // (String.format("AE%04d", 4) gives AE0004), so the list runs past its first page.
        for (int id = 4; id <= 13; id++) {
            // Each copy is a separate map and its processList is replaced, so the copies share no
            // list with event 1.
            Map<String, Object> copy = new LinkedHashMap<>(events.get(0));
            copy.put("id", id);
            copy.put("eventCode", String.format("AE%04d", id));
            copy.put("processList", new ArrayList<>());
            events.add(copy);
        }
        signIn("admin");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AbnormalListActivity.class).putExtra("tabType", 1);
        AbnormalListActivity list = launch(AbnormalListActivity.class, intent);
        // Waiting for AE0013 and the end marker means every page has loaded.
        waitFor(() -> rows(list).containsAll(List.of("AE0001", "AE0013", "No more data")));

        server.clearLog();
        Intent confirmIntent = new Intent(ApplicationProvider.getApplicationContext(), AbnormalConfirmActivity.class)
                .putExtra("action", 0).putExtra("id", 1L);
        // The confirm screen is launched directly with action 0 for event 1, not through the list.
        AbnormalConfirmActivity confirm = launch(AbnormalConfirmActivity.class, confirmIntent);
        confirm.findViewById(R.id.submit_button).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        received("anomaly-event/app/query-page");
        answered();
        waitFor(() -> rows(list).contains("AE0013"));
        // Exactly one AE0013 row shows the reload replaced the loaded pages instead of appending
        // to them.
        assertEquals(1, Collections.frequency(rows(list), "AE0013"));
    }

    @Test
    public void reassignNeedsAPersonAndHandlingNeedsAModeOrAnEventTheServerKnows() {
        signIn("admin");
        // action 1 opens the confirm screen in reassign mode, which refuses to submit until a
        // person is chosen.
        Intent reassign = new Intent(ApplicationProvider.getApplicationContext(), AbnormalConfirmActivity.class)
                .putExtra("action", 1).putExtra("id", 1L);
        AbnormalConfirmActivity confirm = launch(AbnormalConfirmActivity.class, reassign);
        confirm.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择转派人", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.select_user_module).performClick();
        Intent search = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        // The person search starts with searchType 7; its result, code 280 with id 3 and a name,
        // is fed back directly.
        assertEquals(7, search.getIntExtra("searchType", 0));
        shadowOf(confirm).receiveResult(search, 280, new Intent().putExtra("id", 3).putExtra("name", "王五"));
        confirm.findViewById(R.id.submit_button).performClick();
        // The chosen id goes out as reassignmentUserId, and the name ends up as the event's
        // dutyUserName on the server.
        assertEquals("3", received("anomaly-event/app/update").param("reassignmentUserId"));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王五", server.records("anomalyEvents").get(0).get("dutyUserName"));

        Intent handle = new Intent(ApplicationProvider.getApplicationContext(), AbnormalHandleActivity.class)
                .putExtra("action", 11).putExtra("id", 2L).putExtra("anomalyCode", "order_complete_overdue");
        // With action 11 on event 2 and no mode picked, submitting stops at the mode toast.
        AbnormalHandleActivity form = launch(AbnormalHandleActivity.class, handle);
        form.findViewById(R.id.btn1).performClick();
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());

        Intent unknown = new Intent(ApplicationProvider.getApplicationContext(), AbnormalHandleActivity.class)
                .putExtra("action", 2).putExtra("id", 99L).putExtra("anomalyCode", "order_complete_overdue");
        // Event 99 is not on the server, so the form shows its not-found toast and finishes.
        AbnormalHandleActivity gone = launch(AbnormalHandleActivity.class, unknown);
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gone.isFinishing());
    }
}
