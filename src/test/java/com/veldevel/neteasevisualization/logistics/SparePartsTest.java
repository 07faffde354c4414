/*
 * Runs the spare-parts flows end to end against the stub server: booking parts in and out,
 * replacing a part on a device, taking stock, and opening safety-stock notices. Parts are picked
 * through choosePart, which hands control to the part list and back again. Quantities are typed
 * into the first row of each screen's recycler. Effects are checked in three places: the server's
 * spareStock records through quantity(), the bodies and params of the requests the server
 * received, and the list screens that show the new records.
 */
package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.SparePartsEnterAndOutListActivity;
import com.veldevel.neteasevisualization.activity.SparePartsEnterWarehouseActivity;
import com.veldevel.neteasevisualization.activity.SparePartsNoticeMessageListActivity;
import com.veldevel.neteasevisualization.activity.SparePartsOutWarehouseActivity;
import com.veldevel.neteasevisualization.activity.SparePartsReplaceActivity;
import com.veldevel.neteasevisualization.activity.SparePartsReplaceListActivity;
import com.veldevel.neteasevisualization.activity.SparePartsTakeStockActivity;
import com.veldevel.neteasevisualization.activity.SparePartsTakeStockListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SparePartsTest extends LogisticsTestBase {

    /**
     * part counts from 1, so quantity(1) reads the first spareStock record. Its currentQuantity is
     * returned as text.
     */
    static String quantity(int part) {
        return String.valueOf(server.records("spareStock").get(part - 1).get("currentQuantity"));
    }

    /** Picks a part for the row (or field) tapped from the spare-parts list the screen opened. */
    private void choosePart(Activity screen, View partField, String name) {
        // This tap opens the part list as the next activity.
        partField.performClick();
        Activity parts = next();
        waitFor(() -> StorageTest.shows(parts, name));
        tap(parts.getWindow().getDecorView(), name);
        // The list must finish and control must return to this screen before the name is awaited.
        // The name then showing here proves the choice was written into the row.
        waitFor(parts::isFinishing);
        back(screen, parts);
        waitFor(() -> StorageTest.shows(screen, name));
    }

    /** Adds blank rows past the screen's height and scrolls to the last, so row views are reused for other rows. */
    private static void scrollPastRows(Activity screen) {
        // Twelve taps on the add button append twelve blank rows.
        for (int i = 0; i < 12; i++) screen.findViewById(R.id.common_right_image_func).performClick();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Each pass scrolls 300 pixels down. The wait ends once the list can no longer scroll
        // down, which means the last row is in view.
        waitFor(() -> {
            rows.scrollBy(0, 300);
            return !rows.canScrollVertically(1);
        });
    }

    /** Parts taken into the spare-parts store are recorded and their stock goes up. */
    @Test
    public void partsIn() {
        signIn("admin");
        Activity in = launch(SparePartsEnterWarehouseActivity.class);
        in.findViewById(R.id.submit).performClick();
        // A screen holding only its initial blank row is refused, and a chosen part with no
        // quantity is refused next.
        assertEquals("请添加备件", toast());
        choosePart(in, in.findViewById(R.id.recycler_view).findViewById(R.id.code), "轴承");
        in.findViewById(R.id.submit).performClick();
        assertEquals("请填写入库数量", toast());
        ((EditText) in.findViewById(R.id.recycler_view).findViewById(R.id.quantity)).setText("5");
        // The quantity is typed before the rows are scrolled away. The submit below therefore
        // checks that this value is still sent after its row view has been reused, and that the
        // twelve blank rows do not block it.
        scrollPastRows(in);
        in.findViewById(R.id.submit).performClick();
        received("inventory-record/app-inbound");
        waitFor(in::isFinishing);
        // 15 is the first part's stock after 5 are added. replacePart expects 8 after 2 are used,
        // which shows the same starting stock of 10.
        assertEquals("15", quantity(1));

        Activity records = launch(SparePartsEnterAndOutListActivity.class);
        waitFor(() -> StorageTest.shows(records, "RK-BJ-2"));
        // The new inbound record, RK-BJ-2, opens a detail showing the part and the inbound count
        // label.
        tap(records.getWindow().getDecorView(), "RK-BJ-2");
        Activity detail = next();
        waitFor(() -> StorageTest.shows(detail, "轴承") && StorageTest.shows(detail, "入库数"));
    }

    /** A blank row left beside a chosen part is not sent with it. */
    @Test
    public void partsInLeavesBlankRowsOut() {
        signIn("admin");
        Activity in = launch(SparePartsEnterWarehouseActivity.class);
        // A second, blank row is added before the part is chosen. findViewById on the recycler
        // then finds the first row's fields, so the second row stays blank.
        in.findViewById(R.id.common_right_image_func).performClick();
        choosePart(in, in.findViewById(R.id.recycler_view).findViewById(R.id.code), "轴承");
        ((EditText) in.findViewById(R.id.recycler_view).findViewById(R.id.quantity)).setText("5");
        in.findViewById(R.id.submit).performClick();
        // A "bizId":0 entry in the body is taken as the sign that a blank row was sent.
        assertFalse(received("inventory-record/app-inbound").body().contains("\"bizId\":0"));
    }

    /** Taking out more than the store holds is refused with the server's message. */
    @Test
    public void partsOutNeedsStock() {
        signIn("admin");
        Activity out = launch(SparePartsOutWarehouseActivity.class);
        choosePart(out, out.findViewById(R.id.recycler_view).findViewById(R.id.name), "皮带");
        ((EditText) out.findViewById(R.id.recycler_view).findViewById(R.id.quantity)).setText("6");
        out.findViewById(R.id.submit).performClick();
        received("inventory-record/app-outbound");
        // Six is more than the store holds, so the outbound request is refused with the server's
        // shortage message for this part. The screen stays open for a new amount.
        waitFor(() -> "皮带库存不足".equals(toast()));
        ((EditText) out.findViewById(R.id.recycler_view).findViewById(R.id.quantity)).setText("3");
        out.findViewById(R.id.submit).performClick();
        waitFor(out::isFinishing);
        // Taking out 3 leaves 1 of the second part, so it started with 4, which is why 6 was
        // refused.
        assertEquals("1", quantity(2));
    }

    /** A part replaced on a device it belongs to is listed with the device. */
    @Test
    public void replacePart() {
        signIn("admin");
        Activity replace = launch(SparePartsReplaceActivity.class);
        replace.findViewById(R.id.submit).performClick();
        assertEquals("请添加备件", toast());
        choosePart(replace, replace.findViewById(R.id.code), "轴承");
        // The device list may not be loaded on the first tap, so the field is tapped again on each
        // pass until a dialog listing SB-01 appears.
        waitFor(() -> {
            replace.findViewById(R.id.device_code).performClick();
            return ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SB-01") != null;
        });
        pick("SB-01");
        type(replace, R.id.quantity, "2");
        replace.findViewById(R.id.submit).performClick();
        // Choosing SB-01 sends its device id, 501, as a param.
        assertEquals("501", received("device-part-replacement/app-create").param("deviceId"));
        waitFor(replace::isFinishing);
        // The first part's stock goes from 10 to 8 after 2 are used in the replacement.
        assertEquals("8", quantity(1));

        Activity list = launch(SparePartsReplaceListActivity.class);
        waitFor(() -> StorageTest.shows(list, "备件名称：轴承") && StorageTest.shows(list, "设备编号：SB-01"));
    }

    /** A stocktake counts a part and is listed as finished. */
    @Test
    public void takeStock() {
        signIn("admin");
        Activity take = launch(SparePartsTakeStockActivity.class);
        choosePart(take, take.findViewById(R.id.recycler_view).findViewById(R.id.code), "皮带");
        take.findViewById(R.id.submit).performClick();
        // Without an actual count typed in, the submit is refused.
        assertEquals("请填写实际存量", toast());
        ((EditText) take.findViewById(R.id.recycler_view).findViewById(R.id.quantity)).setText("3");
        scrollPastRows(take);
        take.findViewById(R.id.submit).performClick();
        // The counted value is sent as the string "3", not as a number.
        assertTrue(received("stock-tacking/app-submit").body().contains("\"stockValue\":\"3\""));
        waitFor(take::isFinishing);

        Activity list = launch(SparePartsTakeStockListActivity.class);
        // The list is switched to its finished filter before the new stocktake, PD-BJ-2, is looked
        // for.
        tap(list.getWindow().getDecorView(), "完成");
        waitFor(() -> StorageTest.shows(list, "PD-BJ-2"));
        tap(list.getWindow().getDecorView(), "PD-BJ-2");
        Activity detail = next();
        // The detail must show the part along with its count of 3.
        waitFor(() -> StorageTest.shows(detail, "皮带") && StorageTest.shows(detail, "3"));
    }

    /** A safety-stock notice opens its part's details. */
    @Test
    public void notices() {
        signIn("admin");
        Activity list = launch(SparePartsNoticeMessageListActivity.class);
        waitFor(() -> StorageTest.shows(list, "安全库存提醒"));
        // Tapping the notice opens the part's detail, which must show the part and its safety
        // stock field.
        tap(list.getWindow().getDecorView(), "安全库存提醒");
        Activity detail = next();
        waitFor(() -> StorageTest.shows(detail, "皮带") && StorageTest.shows(detail, "安全库存"));
    }
}
