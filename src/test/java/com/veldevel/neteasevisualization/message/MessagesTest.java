/*
 * Walks the messages tab of the main page against the stub server, for both the change-message
 * list and the level-by-level report list. Each test opens its list through messagesRow, waits for
 * rows drawn by rows(), taps one with tapRow, then presses the screen's mark-all button. Results
 * are checked three ways: from the requests the app sent, from the activity intents it started,
 * and from the stub server's "messages" records, which allRead scans.
 */
package com.veldevel.neteasevisualization.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AbnormalDetailActivity;
import com.veldevel.neteasevisualization.activity.ErrorDetailActivity;
import com.veldevel.neteasevisualization.activity.MessageActivity;
import com.veldevel.neteasevisualization.activity.NewMainPageActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The messages tab's change messages and level-by-level reports, read one by one or all at once. */
public class MessagesTest extends AppTestBase {

    /** The texts of a list, laid out tall enough to hold every row. */
    static List<String> rows(Activity screen) {
        // A RecyclerView only binds rows that fit inside its bounds, so it is measured and laid
        // out at exactly 1000 by 20000 pixels to bind every row before texts() reads them.
        RecyclerView rv = screen.findViewById(R.id.back2top_recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return texts(rv);
    }

    /**
     * Calls rows() first because findViewHolderForAdapterPosition returns null for a position that
     * is not bound, and the click below would then fail.
     */
    static void tapRow(Activity screen, int position) {
        rows(screen);
        ((RecyclerView) screen.findViewById(R.id.back2top_recycler_view)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Signs in as admin, switches the main page to its second tab, taps the given row view and
     * returns the activity that tap started, so row must be an id on that tab.
     */
    private Activity messagesRow(int row) {
        signIn("admin");
        NewMainPageActivity main = launch(NewMainPageActivity.class);
        main.findViewById(R.id.tab_item2).performClick();
        main.findViewById(row).performClick();
        return next();
    }

    /**
     * True when every stub message whose userId equals userId has hasRead set to Boolean.TRUE; the
     * Number cast accepts Integer or Long ids, and with no matching messages allMatch returns
     * true.
     */
    private static boolean allRead(long userId) {
        return server.records("messages").stream().filter(m -> ((Number) m.get("userId")).longValue() == userId)
                .allMatch(m -> Boolean.TRUE.equals(m.get("hasRead")));
    }

    /**
     * Change messages: listed without their bodies, one opened and read so the unread badge drops
     * from 2 to 1, then all read so the badge hides.
     */
    @Test
    public void changeMessagesAreListedOpenedAndRead() {
        MessageActivity messages = (MessageActivity) messagesRow(R.id.row_2);
        // The admin's userId is 1, and the same id comes back below in the mark-all request.
        assertEquals("1", received("pushMessage/listPushMessage").param("userId"));
        waitFor(() -> rows(messages).containsAll(List.of("工序逾期开工", "工单完工逾期", "在制品积压")));
        // The list shows titles only; this body text must not appear as a row.
        assertFalse(rows(messages).contains("请处理壳体精铣工序的在制品积压"));
        // the list's end asks for page 2, whose answer brings the unread count too: wait for it first
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) messages.findViewById(R.id.back2top_recycler_view)).getAdapter();
        waitFor(() -> list.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        SlidingTabLayout tabs = messages.findViewById(R.id.message_tab_layout);
        // The first tab's badge counts unread change messages; it is read only after page 2 has
        // loaded, as the comment above explains.
        assertEquals("2", tabs.getMsgView(0).getText().toString());

        // Row 1 is the second message: it opens ErrorDetailActivity with flag 8 and sends hasRead
        // for message id 2.
        tapRow(messages, 1);
        Intent opened = org.robolectric.Shadows.shadowOf(messages).getNextStartedActivity();
        assertEquals(ErrorDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("flag", 0));
        assertEquals("2", received("pushMessage/hasRead").param("id"));
        waitFor(() -> "1".equals(tabs.getMsgView(0).getText().toString()));

        // The log is cleared so the list reload checked below is the one that follows marking all
        // read, not the first load.
        server.clearLog();
        messages.findViewById(R.id.common_right_func).performClick();
        assertEquals("1", received("pushMessage/allHasRead").param("userId"));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        received("pushMessage/listPushMessage");
        assertTrue(allRead(1));
        // With no unread messages left, the badge view is no longer visible.
        waitFor(() -> tabs.getMsgView(0).getVisibility() != View.VISIBLE);
    }

    /**
     * Reports: filtered by messageCategory 1; tapping the first one marks notification 1 read in a
     * batch request and opens its abnormal event.
     */
    @Test
    public void levelByLevelReportOpensItsEventAndIsRead() {
        Activity reports = messagesRow(R.id.row_0);
        assertEquals("1", received("message-notification/app/query-page").param("messageCategory"));
        waitFor(() -> rows(reports).containsAll(List.of("工序逾期开工", "工单完工逾期", "在制品积压")));

        tapRow(reports, 0);
        StubServer.Request read = received("message-notification/app/modify-batch");
        assertTrue(read.body().contains("\"messageNotificationIds\":[1]"));
        Intent opened = org.robolectric.Shadows.shadowOf(reports).getNextStartedActivity();
        assertEquals(AbnormalDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The event's id travels as a long extra; it matches the notification id 1 sent in
        // modify-batch.
        assertEquals(1, opened.getLongExtra("id", 0));
        Map<String, Object> first = server.records("messages").get(0);
        waitFor(() -> Boolean.TRUE.equals(first.get("hasRead")));

        server.clearLog();
        reports.findViewById(R.id.common_right_func).performClick();
        // Marking all read from the report screen uses the same pushMessage/allHasRead endpoint as
        // the change-message screen, then reloads the report page.
        received("pushMessage/allHasRead");
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        received("message-notification/app/query-page");
        assertTrue(allRead(1));
    }
}
