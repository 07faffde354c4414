/*
 * Runs the warehouse flows against the stub server: booking in purchased and produced goods,
 * booking out for sales, and direct moves out of and into positions. Each test reaches a screen by
 * launching it or through the app centre, then picks a warehouse, scans material and position
 * codes, types an amount and submits. It then checks the request sent and the stock now held in
 * the server's stocks records. shows() is also used by the other logistics tests to wait for text
 * on any screen.
 */
package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.FastStockOutMainActivity;
import com.veldevel.neteasevisualization.activity.FastStorageMainActivity;
import com.veldevel.neteasevisualization.activity.ProcurementStorageMainActivity;
import com.veldevel.neteasevisualization.activity.SalesDeliveryMainActivity;

import java.util.Map;

import org.junit.Test;

import stubserver.StubServer;

/** Goods into and out of the warehouse: purchases, products, sales and direct moves. */
public class StorageTest extends LogisticsTestBase {

    /**
     * texts() gives a collection, so a view's text must equal text exactly. A longer text that
     * contains it does not count.
     */
    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** On the warehouse search the screen opened, searches the name and taps the warehouse found. */
    void chooseWarehouse(Activity activity, String name) {
        // The search screen is the activity that the caller's tap just started.
        Activity search = next();
        // 成品仓 showing means the full list has loaded. Its disappearance after Enter means the
        // filtered result has replaced that list, so this helper only works for names other than
        // 成品仓.
        waitFor(() -> shows(search, "成品仓"));
        type(search, R.id.task_search_text, name);
        // Enter is sent as a single key-up event to start the search.
        search.findViewById(R.id.task_search_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> !shows(search, "成品仓"));
        ListView list = search.findViewById(R.id.list_view);
        View row = find(list, name);
        // The row is clicked through the list's item click path with its position, just as a tap
        // would be.
        list.performItemClick(row, list.getPositionForView(row), 0);
        back(activity, search);
    }

    /**
     * Returns the itemAmount of the record for this material and position, or 0 when no record
     * exists. Ids are compared as text, so a value stored as an Integer, Long or String matches
     * alike; for example, stock(82, 21) is 0 before anything is moved into B-01.
     */
    static double stock(int materialId, int position) {
        for (Map<String, Object> s : server.records("stocks")) {
            if (String.valueOf(materialId).equals(String.valueOf(s.get("materialId"))) && String.valueOf(position).equals(String.valueOf(s.get("factoryId")))) {
                return Double.parseDouble(String.valueOf(s.get("itemAmount")));
            }
        }
        return 0;
    }

    /** An arrival's material is scanned, put on a position of its warehouse and booked in. */
    @Test
    public void procurementStorage() {
        signIn("admin");
        Activity list = launch(ProcurementStorageMainActivity.class);
        waitFor(() -> shows(list, "到货单号：DH-001"));
        assertTrue(shows(list, "供应商：甲供应商"));
        tap(list.getWindow().getDecorView(), "到货单号：DH-001");
        Activity detail = next();
        waitFor(() -> shows(detail, "DH-001"));
        detail.findViewById(R.id.warehouse_tag).performClick();
        chooseWarehouse(detail, "原料仓");
        detail.findViewById(R.id.material_scan).performClick();
        scan(detail, "A-7-1-X");
        waitFor(() -> shows(detail, "钢板") && shows(detail, "原料仓"));
        detail.findViewById(R.id.position_scan).performClick();
        scan(detail, "W-6-21-B01");
        // This position belongs to a different warehouse from the one chosen, so it is refused
        // before A-01 is scanned.
        waitFor(() -> "库位不在所选仓库".equals(toast()));
        detail.findViewById(R.id.position_scan).performClick();
        scan(detail, "W-6-11-A01");
        waitFor(() -> shows(detail, "A-01"));
        detail.findViewById(R.id.submit_tag).performClick();
        // The accepted position goes to the server as factoryModelId 11.
        assertEquals("11", received("purchase/inStock").param("factoryModelId"));
        waitFor(detail::isFinishing);
        // After booking in, material 81 at position 11 holds 230.
        assertEquals(230, stock(81, 11), 0);
    }

    /** From the app centre, a flow card's product goes to its default warehouse on a scanned position. */
    @Test
    public void productionStorage() {
        // typeLogin goes through the login screen, so the next activity is the app centre.
        typeLogin("admin", "123456");
        Activity main = next();
        waitFor(() -> shows(main, "生产入库"));
        tap(main.getWindow().getDecorView(), "生产入库");
        Activity detail = next();
        detail.findViewById(R.id.material_scan).performClick();
        // Scanning material before a warehouse is chosen is refused.
        assertEquals("请先选择仓库", toast());
        detail.findViewById(R.id.warehouse_tag).performClick();
        chooseWarehouse(detail, "原料仓");
        detail.findViewById(R.id.material_scan).performClick();
        scan(detail, "QR-5-3001-1");
        // Although 原料仓 was chosen, the flow card's product shows with 成品仓, its default warehouse.
        waitFor(() -> shows(detail, "成品轴") && shows(detail, "成品仓"));
        detail.findViewById(R.id.submit_tag).performClick();
        // A product without a position is refused.
        assertEquals("请添加库位", toast());
        detail.findViewById(R.id.position_scan).performClick();
        scan(detail, "W-6-21-B01");
        waitFor(() -> shows(detail, "B-01"));
        detail.findViewById(R.id.submit_tag).performClick();
        // The flow card's amount is sent as the string "12.0".
        assertTrue(received("stock/submitProductionStockIn").body().contains("\"amount\":\"12.0\""));
        waitFor(detail::isFinishing);
        // Material 91 at position 21 goes from 20 to 32. salesDelivery expects 15 after taking out
        // 5, which shows the same start of 20.
        assertEquals(32, stock(91, 21), 0);
    }

    /** A sales order's product is booked out by flow card, position and amount. */
    @Test
    public void salesDelivery() {
        signIn("admin");
        Activity list = launch(SalesDeliveryMainActivity.class);
        waitFor(() -> shows(list, "销售单号：XS-001"));
        tap(list.getWindow().getDecorView(), "销售单号：XS-001");
        Activity detail = next();
        waitFor(() -> shows(detail, "成品轴"));
        detail.findViewById(R.id.position_scan1).performClick();
        // The position scan is refused until a batch has been scanned.
        assertEquals("请先扫描批次号", toast());
        detail.findViewById(R.id.batch_scan1).performClick();
        scan(detail, "QR-5-3001-1");
        waitFor(() -> shows(detail, "PB-301"));
        detail.findViewById(R.id.position_scan1).performClick();
        scan(detail, "W-6-21-B01");
        waitFor(() -> shows(detail, "B-01"));
        type(detail, R.id.sales_amount_tag, "5");
        detail.findViewById(R.id.submit_tag).performClick();
        StubServer.Request out = received("stock/submitMarketStockOut");
        // The scanned position, B-01, is sent as factoryModelId 21.
        assertTrue(out.body().contains("\"factoryModelId\":21"));
        waitFor(detail::isFinishing);
        assertEquals(15, stock(91, 21), 0);
    }

    /** Scrolled to its end, the sales order list asks for page 2 and shows its eleventh order. */
    @Test
    public void salesDeliveryLoadsTheNextPage() {
        // Ten copies of the first order, with ids 2 to 11 and codes XS-002 to XS-011, make eleven
        // orders in all.
        for (int i = 2; i <= 11; i++) {
            Map<String, Object> order = new java.util.HashMap<>(server.records("salesOrders").get(0));
            order.put("id", i);
            order.put("orderCode", String.format("XS-%03d", i));
            server.records("salesOrders").add(order);
        }
        signIn("admin");
        Activity list = launch(SalesDeliveryMainActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> shows(list, "销售单号：XS-001"));
        // The scroll to the last row is repeated on each pass, because the rows of the next page
        // appear only once the list reaches its end and the reply comes back.
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(list, "销售单号：XS-011");
        });
        assertEquals("2", received("stock/selectMarketStockOutList").param("pageNum"));
    }

    /** On a direct move: picks the warehouse in the given row and scans the material until its name shows. */
    void pickMaterial(Activity move, int warehouse, String code, String name) {
        move.findViewById(R.id.warehouse_tag).performClick();
        // warehouse is the row index passed to choose(); the tests use rows 0 and 1.
        choose(warehouse);
        move.findViewById(R.id.material_scan).performClick();
        scan(move, code);
        waitFor(() -> shows(move, name));
        answered();
    }

    /** On a direct move: scans the position until its name shows, then submits. */
    void scanPositionAndSubmit(Activity move, String code, String name) {
        move.findViewById(R.id.position_scan).performClick();
        scan(move, code);
        waitFor(() -> shows(move, name));
        move.findViewById(R.id.submit_tag).performClick();
    }

    static EditText amount(Activity move) {
        // The amount field is looked up inside the material list layout, so only the first such
        // field there is used.
        return move.findViewById(R.id.material_list_layout).findViewById(R.id.text_edit_tag1);
    }

    /** Material scanned straight off a position; more than the stock is refused, the rest booked out. */
    @Test
    public void directStockOutAndIn() {
        signIn("admin");
        Activity out = launch(FastStockOutMainActivity.class);
        out.findViewById(R.id.submit_tag).performClick();
        // With no warehouse chosen, the submit is refused first.
        assertEquals("请选择仓库", toast());
        pickMaterial(out, 0, "M-1-RM01-RM01", "钢板");
        amount(out).setText("250");
        scanPositionAndSubmit(out, "W-6-11-A01", "A-01");
        // 250 is more than the 200 held, so the server refuses it with 库存不足 and the screen stays
        // open for a new amount.
        waitFor(() -> "库存不足".equals(toast()));
        amount(out).setText("50");
        out.findViewById(R.id.submit_tag).performClick();
        waitFor(out::isFinishing);
        // Taking out 50 leaves 150 of material 81 at position 11, down from 200.
        assertEquals(150, stock(81, 11), 0);

        Activity in = launch(FastStorageMainActivity.class);
        pickMaterial(in, 1, "M-1-RM02-RM02", "螺栓");
        amount(in).setText("30");
        scanPositionAndSubmit(in, "W-6-21-B01", "B-01");
        waitFor(in::isFinishing);
        // Material 82 had no stock at position 21, so stock() counted it as 0. It now returns the
        // 30 booked in.
        assertEquals(30, stock(82, 21), 0);
    }

    /** An amount typed as it is written, starting with its decimal point (".5"), is booked out and in. */
    @Test
    public void directMovesTakeAnAmountTypedFromItsDecimalPoint() {
        signIn("admin");
        Activity out = launch(FastStockOutMainActivity.class);
        pickMaterial(out, 0, "M-1-RM01-RM01", "钢板");
        // setText(".") followed by append("5") makes the field pass through a lone "." before
        // reaching ".5", as it would when typed. The amount handling therefore sees the half-typed
        // value first.
        amount(out).setText(".");
        amount(out).append("5");
        scanPositionAndSubmit(out, "W-6-11-A01", "A-01");
        waitFor(out::isFinishing);
        // Taking 0.5 out of 200 leaves 199.5.
        assertEquals(199.5, stock(81, 11), 0);

        Activity in = launch(FastStorageMainActivity.class);
        pickMaterial(in, 1, "M-1-RM02-RM02", "螺栓");
        amount(in).setText(".");
        amount(in).append("5");
        scanPositionAndSubmit(in, "W-6-21-B01", "B-01");
        waitFor(in::isFinishing);
        // The position had no stock before, so all it holds is the 0.5 booked in.
        assertEquals(0.5, stock(82, 21), 0);
    }
}
