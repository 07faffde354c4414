/*
 * Runs the stock query screen through filtering, a material's stock detail, its in/out records,
 * and a stock-out and stock-in started from that detail. Totals are followed across screens: the
 * detail starts at 200.0 for 钢板. It drops to 180.0 after the out of 20, and the stored stock at
 * material 81, position 11 rises to 215 after the in of 15. Every step waits on screen text or a
 * received request before the next action.
 */
package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.StockQueryMainActivity;

import org.junit.Test;

public class StockQueryTest extends LogisticsTestBase {

    /** A material's stock by position, its in/out records, and a stock-out from there. */
    @Test
    public void stockQuery() {
        signIn("admin");
        Activity query = launch(StockQueryMainActivity.class);
        // Both materials must be listed before filtering, so the later disappearance of 成品轴 proves
        // that the filter worked.
        waitFor(() -> StorageTest.shows(query, "物料名称：钢板") && StorageTest.shows(query, "物料名称：成品轴"));
        query.findViewById(R.id.common_right_image_func).performClick();
        scan(query, "M-1-RM01-RM01");
        // Scanning M-1-RM01-RM01 sends only RM01 as materialCode, so the code is cut out of the
        // scanned string.
        assertEquals("RM01", received("stock/listStock").param("materialCode"));
        waitFor(() -> !StorageTest.shows(query, "物料名称：成品轴"));
        tap(query.getWindow().getDecorView(), "物料名称：钢板");
        Activity detail = next();
        waitFor(() -> StorageTest.shows(detail, "总计：200.0") && StorageTest.shows(detail, "A-01"));

        detail.findViewById(R.id.common_right_func).performClick();
        Activity records = next();
        // Opening the records screen requests the stock-out history first; the in-records tab is
        // tapped only after that request has arrived.
        received("stockInOut/listMaterialStockOutHis");
        tap(records.getWindow().getDecorView(), "入库记录");
        waitFor(() -> StorageTest.shows(records, "入库类型：采购入库") && StorageTest.shows(records, "入库数量：200"));

        detail.findViewById(R.id.stock_out).performClick();
        Activity out = next();
        waitFor(() -> StorageTest.shows(out, "A-01"));
        out.findViewById(R.id.submit).performClick();
        assertEquals("请填写出库数量", toast());
        ((EditText) out.findViewById(R.id.recycler_view).findViewById(R.id.title5)).setText("20");
        // Typing 20 updates the shown total to 20.0 at once, checked without waiting.
        assertTrue(StorageTest.shows(out, "总计：20.0"));
        out.findViewById(R.id.submit).performClick();
        received("stockInOut/stockOut");
        waitFor(out::isFinishing);
        back(detail, out);
        // Back on the detail, the total must read 180.0, that is 200 minus 20.
        waitFor(() -> StorageTest.shows(detail, "总计：180.0"));
    }

    /** Stock-in of a queried material needs a warehouse and a position of it. */
    @Test
    public void stockInFromQuery() {
        signIn("admin");
        Activity query = launch(StockQueryMainActivity.class);
        waitFor(() -> StorageTest.shows(query, "物料名称：钢板"));
        tap(query.getWindow().getDecorView(), "物料名称：钢板");
        Activity detail = next();
        waitFor(() -> StorageTest.shows(detail, "总计：200.0"));
        detail.findViewById(R.id.stock_in).performClick();
        Activity in = next();
        in.findViewById(R.id.position_scan).performClick();
        // Scanning a position before a warehouse is chosen is refused.
        assertEquals("请先选择仓库", toast());
        in.findViewById(R.id.warehouse_tag).performClick();
        choose(0);
        in.findViewById(R.id.position_scan).performClick();
        scan(in, "W-6-21-B01");
        // B01 belongs to another warehouse than row 0, so it is refused with the wrong-warehouse
        // toast.
        waitFor(() -> "库位不在所选仓库".equals(toast()));
        in.findViewById(R.id.position_scan).performClick();
        scan(in, "W-6-11-A01");
        waitFor(() -> StorageTest.shows(in, "A-01"));
        in.findViewById(R.id.submit_tag).performClick();
        assertEquals("请输入入库数量", toast());
        type(in, R.id.num, "15");
        in.findViewById(R.id.submit_tag).performClick();
        received("stockInOut/stockIn");
        waitFor(in::isFinishing);
        // 200 already at material 81, position 11, plus the 15 booked in, gives 215.
        assertEquals(215, StorageTest.stock(81, 11), 0);
    }
}
