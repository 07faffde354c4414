/*
 * Covers the error (exception) list screen and the error detail screen against the stub server.
 * The first test follows one error from the list, through a search, into its detail screen, and
 * confirms it as handled. It then checks the request sent, the stored record and the refreshed
 * list. The second test opens a detail screen for an id the server has no record of, and expects
 * the screen to close without sending a handle request.
 */
package com.veldevel.neteasevisualization.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ErrorDetailActivity;
import com.veldevel.neteasevisualization.activity.ErrorPageActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The error list, searched, and an error's detail confirmed as handled. */
public class ErrorsTest extends AppTestBase {

    /**
     * Forces the list to an exact 1000 by 20000 size and lays it out, so that RecyclerView binds a
     * holder for every row, not only the rows that would fit a real screen. Without this, texts
     * would miss rows and findViewHolderForAdapterPosition could return null.
     */
    static List<String> rows(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return texts(rv);
    }

    @Test
    public void errorIsSearchedOpenedAndConfirmedHandled() {
        signIn("admin");
        ErrorPageActivity page = launch(ErrorPageActivity.class);
        // The first page load must ask for pageNum 1.
        assertEquals("1", received("exceptionInfo/listExceptionInfoDetail").param("pageNum"));
        waitFor(() -> rows(page, R.id.back2top_recycler_view).containsAll(List.of("订单号: SO-2024-001", "订单号: SO-2024-002", "订单号: SO-2024-003")));

        // Clears the log so that the next received call matches the search request, not the first
        // page load.
        server.clearLog();
        EditText search = page.findViewById(R.id.error_search_edit_text);
        search.setText("SO-2024-002");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("SO-2024-002", received("exceptionInfo/listExceptionInfoDetail").param("mixtureSearchStr"));
        // The search is done once the first order no longer shows. Position 0 is then a filtered
        // row, which the detail screen is expected to show as SO-2024-002.
        waitFor(() -> !rows(page, R.id.back2top_recycler_view).contains("订单号: SO-2024-001"));
        RecyclerView list = page.findViewById(R.id.back2top_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Cast to FragmentActivity so the confirm dialog can be found through
        // getSupportFragmentManager.
        FragmentActivity detail = (FragmentActivity) next();
        waitFor(() -> rows(detail, R.id.error_detail_list_view).containsAll(List.of("SO-2024-002", "实际节拍", "75", "CNC-02", "未处理")));
        assertTrue(texts(detail.findViewById(R.id.error_detail_tool_bar)).contains("节拍异常"));
        detail.findViewById(R.id.error_detail_commit).performClick();
        // Runs the main looper until it is idle, so the dialog fragment's transaction is committed
        // before the lookup. Without this, the lookup could return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        confirm.getDialog().findViewById(R.id.alert_commit).performClick();
        StubServer.Request handled = received("exceptionInfo/handleExceptionInfoDetail");
        assertEquals("2", handled.param("id"));
        assertEquals("2", handled.param("exceptionType"));
        waitFor(() -> "处理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // Index 1 is the second stored error, the one with id 2 that was just handled. After
        // handling, its status is 1.
        assertEquals(1, ((Number) server.records("errors").get(1).get("exceptionStatus")).intValue());
        waitFor(() -> rows(page, R.id.back2top_recycler_view).contains("已处理"));
    }

    @Test
    public void errorDetailByIdClosesWhenNothingIsFound() {
        signIn("admin");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ErrorDetailActivity.class)
                .putExtra("flag", 8).putExtra("id", 99L);
        // The detail screen is opened directly by id, with flag 8 and id 99, and not from the
        // list.
        Activity detail = launch(ErrorDetailActivity.class, intent);
        StubServer.Request byId = received("exceptionInfo/listExceptionInfoDetail");
        assertEquals("1", byId.param("exceptionType"));
        assertEquals("99", byId.param("id"));
        waitFor(() -> "订单数据异常".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // Closing on an unknown id must not send any handle request.
        assertFalse(server.requests().stream().anyMatch(r -> r.path().endsWith("handleExceptionInfoDetail")));
    }
}
