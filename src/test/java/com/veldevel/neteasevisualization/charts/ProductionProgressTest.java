/*
 * Checks the production-progress list: unfinished splits are loaded with process type 1, a row
 * opens the split's procedures, and a search by material name is sent when Enter is released. The
 * second test leaves and destroys the screen while its search is still waiting for answers. It
 * then checks that the request was still sent and that the late answers do not fail the test.
 */
package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.PartProcessDetailActivity;
import com.veldevel.neteasevisualization.activity.ProduceProcessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Production progress: unfinished splits, a split's procedures, search, and a search without match. */
public class ProductionProgressTest extends AppTestBase {

    @Test
    public void splitsProceduresAndSearch() {
        signIn("admin");
        Activity screen = launch(ProduceProcessActivity.class);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("物料编码:M-100"));
        // The list is always requested with process type 1.
        assertEquals("1", received("order/app/split-rate-list").param("processType"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("2"));

        RecyclerView list = screen.findViewById(R.id.back2top_recycler_view);
        // The first row is split item 1, the id that the procedures request uses.
        list.getChildAt(0).performClick();
        Activity procedures = next();
        assertTrue(procedures instanceof PartProcessDetailActivity);
        waitFor(() -> texts(procedures.getWindow().getDecorView()).contains("工序: 粗车"));
        assertEquals("1", received("productionPlan/listPartProcessByPartPlan").param("splitItemId"));

        EditText search = screen.findViewById(R.id.produce_process_edit_text);
        search.setText("端盖");
        // Only the key-up of Enter is sent. The search is expected to start on that event alone.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("物料编码:M-200"));
        assertFalse(texts(screen.getWindow().getDecorView()).contains("物料编码:M-100"));
        assertEquals("端盖", received("order/app/split-rate-list").param("appSearchStr"));

        search.setText("无此物料");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // With no match, the earlier results must go away rather than stay on screen.
        waitFor(() -> !texts(screen.getWindow().getDecorView()).contains("物料编码:M-200"));
        assertEquals("无此物料", received("order/app/split-rate-list").param("appSearchStr"));
    }

    @Test
    public void searchAnsweredAfterTheScreenIsLeftIsDropped() {
        signIn("admin");
        // The activity is built with a controller instead of launch so that the test can drive
        // pause, stop and destroy itself.
        ActivityController<ProduceProcessActivity> controller = Robolectric.buildActivity(ProduceProcessActivity.class).setup();
        Activity screen = controller.get();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("物料编码:M-100"));
        // The launch calls are answered and the log cleared, so the check below can only match the
        // search request.
        answered();
        server.clearLog();
        EditText search = screen.findViewById(R.id.produce_process_edit_text);
        search.setText("端盖");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // the user goes back before the search's lists come in
        screen.findViewById(R.id.common_left).performClick();
        // The screen is destroyed before answered() delivers the search's replies. The test passes
        // only if those late replies raise nothing.
        controller.pause().stop().destroy();
        answered();
        assertEquals("端盖", received("order/app/split-rate-list").param("appSearchStr"));
    }
}
