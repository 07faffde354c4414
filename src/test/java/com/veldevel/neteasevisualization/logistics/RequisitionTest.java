/*
 * Drives the requisition, pick-sheet and production-feeding screens end to end against the stub
 * server. Each test signs in as admin and launches its activity with the extras that screen reads.
 * It then alternates UI actions (click, type, scan) with checks on the request the stub received
 * or the toast shown. Toasts checked right after a click are asserted directly, while those that
 * follow a server reply are polled through waitFor. Quantities are followed from what is typed to
 * what is sent, against fixture values such as batch B-81 or a pick amount of 20.
 */
package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AddMaterialActivity;
import com.veldevel.neteasevisualization.activity.ReturnOrGetMaterialActivity;
import com.veldevel.neteasevisualization.activity.ReturnOrGetMaterialListActivity;
import com.veldevel.neteasevisualization.activity.StoresRequisitionMainActivity;

import org.junit.Test;

import stubserver.StubServer;

public class RequisitionTest extends LogisticsTestBase {

    /**
     * Builds an explicit intent on the application context, so a test can add extras before
     * handing it to launch.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(ApplicationProvider.getApplicationContext(), type);
    }

    /**
     * True when the string is among the texts collected from the activity's whole view tree; the
     * same check as StorageTest.shows.
     */
    private static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** A requisition from the order's BOM waits in the warehouse list, which books it out. */
    @Test
    public void requisitionIsBookedOut() {
        signIn("admin");
        // The screen gets splitId 501 as a long and type 0 as an int, so the extra types must
        // match what the activity reads.
        Activity get = launch(ReturnOrGetMaterialActivity.class, intent(ReturnOrGetMaterialActivity.class)
                .putExtra("splitId", 501L).putExtra("type", 0));
        waitFor(() -> shows(get, "物料信息：齿轮|M-001"));
        type(get, R.id.quantity, "3");
        get.findViewById(R.id.submit).performClick();
        // Typing 3 yields needAmount "6" in the create body, so the sent amount is not the typed
        // quantity copied through; it also travels as a quoted string.
        assertTrue(received("production-material-requisition/app/create").body().contains("\"needAmount\":\"6\""));
        waitFor(() -> "提交成功".equals(toast()));

        // The warehouse list is opened with the same type 0 that the requisition was created with.
        Activity list = launch(ReturnOrGetMaterialListActivity.class, intent(ReturnOrGetMaterialListActivity.class).putExtra("type", 0));
        waitFor(() -> shows(list, "钢板|RM01"));
        tap(list.getWindow().getDecorView(), "钢板|RM01");
        Activity sheet = next();
        assertTrue(shows(sheet, "领料单"));
        // An empty quantity must be stopped by the prompt, asserted directly after the click.
        sheet.findViewById(R.id.submit).performClick();
        assertEquals("请输入出库数量", toast());
        type(sheet, R.id.quantity, "6");
        sheet.findViewById(R.id.submit).performClick();
        // The confirmed 6 reaches charging-audit as a request parameter, not inside a JSON body.
        assertEquals("6", received("production-material-requisition/app/charging-audit").param("confirmAmount"));
        waitFor(sheet::isFinishing);
        back(list, sheet);
        // Only the audited row may leave the list: 钢板|RM01 must vanish while 螺栓|RM02 stays.
        waitFor(() -> !shows(list, "钢板|RM01") && shows(list, "螺栓|RM02"));
    }

    /** A requisition sheet is picked by material code and position and submitted. */
    @Test
    public void pickRequisitionSheet() {
        signIn("admin");
        Activity main = launch(StoresRequisitionMainActivity.class);
        waitFor(() -> shows(main, "领料单号：LL-001"));
        tap(main.getWindow().getDecorView(), "领料单号：LL-001");
        Activity sheet = next();
        waitFor(() -> shows(sheet, "物料名称：齿轮"));
        // Submitting before either scan is refused with the fill-in-everything prompt.
        sheet.findViewById(R.id.submit_tag).performClick();
        assertEquals("请填写完整信息后提交", toast());
        sheet.findViewById(R.id.material_scan).performClick();
        scan(sheet, "M-1-RM01-RM01");
        // The request is awaited only to be sure the material lookup has arrived before the
        // position is scanned.
        received("materialRequisition/getMaterialByMaterialCode");
        sheet.findViewById(R.id.position_scan).performClick();
        scan(sheet, "W-6-11-A01");
        waitFor(() -> shows(sheet, "A-01"));
        sheet.findViewById(R.id.submit_tag).performClick();
        StubServer.Request submit = received("materialRequisition/submit");
        // The pick amount of 20 comes from the fixture sheet; the test never types a quantity
        // here.
        assertTrue(submit.body().contains("\"pickAmount\":\"20\""));
        waitFor(sheet::isFinishing);
        // After submit the first stored pick requisition must carry status 2. The value is read
        // through Number because its boxed type is not fixed.
        assertEquals(2, ((Number) server.records("pickRequisitions").get(0).get("status")).intValue());
    }

    /** Feeding a production plan: a material of the plan is added and submitted; one outside it is refused. */
    @Test
    public void feedMaterial() {
        signIn("admin");
        // The plan id 7 is passed as an int extra.
        Activity feed = launch(AddMaterialActivity.class, intent(AddMaterialActivity.class).putExtra("id", 7));
        feed.findViewById(R.id.a_submit_tag).performClick();
        assertEquals("没有可以提交的数据", toast());
        feed.findViewById(R.id.a_material_code_text).performClick();
        // RM02 is not a material of plan 7, so the lookup answers with the record-not-found toast,
        // which arrives after the reply.
        scan(feed, "M-1-RM02-RM02");
        waitFor(() -> "记录不存在".equals(toast()));
        feed.findViewById(R.id.a_material_code_text).performClick();
        scan(feed, "M-1-RM01-RM01");
        waitFor(() -> shows(feed, "钢板"));
        // The quantity field is the text_edit_tag1 inside the material row layout that the
        // successful scan filled in.
        View row = feed.findViewById(R.id.add_material_list_layout);
        ((android.widget.EditText) row.findViewById(R.id.text_edit_tag1)).setText("5");
        feed.findViewById(R.id.a_submit_tag).performClick();
        String body = received("productionPlan/appFeedingMaterial").body();
        // The typed 5 is sent as "5.0", and the batch B-81 comes from the scanned material. The
        // body is passed as the assertion message so a failure prints it.
        assertTrue(body, body.contains("\"materialProductionBatch\":\"B-81\"") && body.contains("\"operationNum\":\"5.0\""));
        waitFor(feed::isFinishing);
    }

    /** Scanning a code without hyphens as the arrival notice is refused on the spot. */
    @Test
    public void feedNeedsAnArrivalNoticeCode() {
        signIn("admin");
        Activity feed = launch(AddMaterialActivity.class, intent(AddMaterialActivity.class).putExtra("id", 7));
        feed.findViewById(R.id.a_decode_arrival_text).performClick();
        // "12345" has no hyphens, so it is refused with the arrival-notice prompt, asserted
        // without waiting.
        scan(feed, "12345");
        assertEquals("请扫描到货通知物料码", toast());
    }

    /** A feeding quantity left as a lone decimal point is refused with a message. */
    @Test
    public void feedingQuantityThatIsNoNumberIsRefused() {
        signIn("admin");
        Activity feed = launch(AddMaterialActivity.class, intent(AddMaterialActivity.class).putExtra("id", 7));
        feed.findViewById(R.id.a_material_code_text).performClick();
        scan(feed, "M-1-RM01-RM01");
        waitFor(() -> shows(feed, "钢板"));
        android.widget.EditText quantity = feed.findViewById(R.id.add_material_list_layout).findViewById(R.id.text_edit_tag1);
        // A lone "." must not be parsed as a quantity; submit answers with the correct-quantity
        // prompt instead.
        quantity.setText(".");
        feed.findViewById(R.id.a_submit_tag).performClick();
        assertEquals("请输入正确的数量", toast());
    }

    /** Scanning something other than a flow card for a requisition is refused on the spot. */
    @Test
    public void requisitionNeedsAFlowCard() {
        signIn("admin");
        Activity get = launch(ReturnOrGetMaterialActivity.class, intent(ReturnOrGetMaterialActivity.class).putExtra("type", 0));
        // A material code scanned where a flow card is expected is refused at once and adds no
        // row. The following submit therefore finds nothing to send.
        scan(get, "M-1-RM01-RM01");
        assertEquals("请扫描流转卡", toast());
        get.findViewById(R.id.submit).performClick();
        assertEquals("没有可以提交的数据", toast());
    }
}
