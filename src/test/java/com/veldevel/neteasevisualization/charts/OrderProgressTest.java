/*
 * Checks order progress: the order list at state 0, searching by order number and clearing the
 * search, opening an order's parts, and opening a part's procedures. Each step checks the request
 * the screen sent and waits for the texts the stub returns. Before procedures open, the plan is
 * checked; a part without a plan is refused with the server's message.
 */
package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.PartProcessDetailActivity;
import com.veldevel.neteasevisualization.activity.ReportProcessActivity;
import com.veldevel.neteasevisualization.activity.ReportProcessDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Order progress: orders by state, search, an order's parts, a part's procedures. */
public class OrderProgressTest extends AppTestBase {

    @Test
    public void ordersPartsAndProcedures() {
        signIn("admin");
        Activity screen = launch(ReportProcessActivity.class);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("DD-001"));
        // The initial list request carries order state 0, whatever path it went to.
        assertTrue(server.requests().stream().anyMatch(r -> "0".equals(r.param("orderState"))));

        EditText search = screen.findViewById(R.id.stat_search_edit_text);
        search.setText("DD-002");
        // The search runs on the search editor action, not on every text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test waits until the other order is gone, so the list is replaced rather than
        // appended to.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("DD-002")
                && !texts(screen.getWindow().getDecorView()).contains("DD-001"));
        assertEquals("DD-002", received("order/listProductionOrder").param("appSearchParam"));

        // Searching with empty text loads the full list again.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("DD-001"));
        RecyclerView orders = screen.findViewById(R.id.common_recycler_view_with_refresh);
        // The first row is the order with id 1, as the parts request shows.
        orders.getChildAt(0).performClick();
        Activity detail = next();
        assertTrue(detail instanceof ReportProcessDetailActivity);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("主轴"));
        assertEquals("1", received("order/listBusinessOrderPart").param("orderId"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("45钢"));

        RecyclerView parts = detail.findViewById(R.id.common_recycler_view);
        parts.getChildAt(0).findViewById(R.id.order_detail_process_btn).performClick();
        // The process button first checks the part's plan by its split id; the procedures screen
        // opens only after that.
        assertEquals("11", received("order/checkPlan").param("splitId"));
        Activity procedures = next();
        assertTrue(procedures instanceof PartProcessDetailActivity);
        waitFor(() -> texts(procedures.getWindow().getDecorView()).contains("工序: 下料"));
        assertEquals("11", received("productionPlan/listPartProcessByPartPlan").param("splitItemId"));
    }

    @Test
    public void aPartWithoutPlanIsRefused() {
        signIn("admin");
        // The detail screen is opened directly with the long extra orderId set to 2, skipping the
        // order list.
        Activity detail = launch(ReportProcessDetailActivity.class, new android.content.Intent(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), ReportProcessDetailActivity.class).putExtra("orderId", 2L));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("轴套"));
        RecyclerView parts = detail.findViewById(R.id.common_recycler_view);
        parts.getChildAt(0).findViewById(R.id.order_detail_process_btn).performClick();
        // Split 12 has no plan, so the check returns the not-found message and it is shown as a
        // toast.
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", received("order/checkPlan").param("splitId"));
    }
}
