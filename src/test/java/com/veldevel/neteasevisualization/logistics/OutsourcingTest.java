/*
 * Tests the outsourcing registration screen in two modes: delivery (type 0) and arrival (type 1).
 * Both tests share askForSuppliers, which scans a flow card, picks a procedure and asks the server
 * for suppliers. The supplier chooser is started for a result and answered by hand with a JSON
 * string. The delivery test also walks through the submit button's validation toasts before the
 * create request.
 */
package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.RegistrationOfOutsourcingReceiptAndDeliveryActivity;
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSingleSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

public class OutsourcingTest extends LogisticsTestBase {

    /**
     * The type extra selects the mode: 0 in the delivery test and 1 in the arrival test.
     */
    private Activity registration(int type) {
        return launch(RegistrationOfOutsourcingReceiptAndDeliveryActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RegistrationOfOutsourcingReceiptAndDeliveryActivity.class).putExtra("type", type));
    }

    /** Scans flow card PB-001, chooses its procedure 车削 and taps 供应商. */
    private static void askForSuppliers(Activity reg) {
        reg.findViewById(R.id.scan).performClick();
        scan(reg, "QR-5-1001-1");
        // The scan is complete once the production order code field shows the card's order,
        // PB-001.
        waitFor(() -> "PB-001".contentEquals(((TextView) reg.findViewById(R.id.production_order_code)).getText()));
        reg.findViewById(R.id.procedure).performClick();
        pick("车削");
        reg.findViewById(R.id.supplier).performClick();
    }

    /** An outsourced delivery of a scanned flow card's procedure to a chosen supplier is registered. */
    @Test
    public void registerDelivery() {
        signIn("admin");
        Activity reg = registration(0);
        // Submitting before scanning only toasts that a flow card and a procedure are needed.
        reg.findViewById(R.id.submit).performClick();
        assertEquals("请先扫描流转卡、选择工序", toast());
        askForSuppliers(reg);
        received("select/app/supplier");
        // The chooser starts only after the supplier response arrives, so the test polls for the
        // start instead of reading it at once.
        waitFor(() -> shadowOf(reg).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(SingleTextUniversalListSingleSelectionActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertTrue(chooser.intent.getStringExtra("json").contains("乙协作厂"));
        // The chooser's answer is given as result code 1, with the selected supplier as a JSON
        // string under "data".
        shadowOf(reg).receiveResult(chooser.intent, 1, new Intent().putExtra("data", "{\"name\":\"乙协作厂\",\"selected\":true,\"other\":\"\"}"));
        reg.findViewById(R.id.submit).performClick();
        // With a supplier set, the next submit stops at the missing quantity.
        assertEquals("请填写发货数量", toast());
        type(reg, R.id.quantity, "40");
        reg.findViewById(R.id.submit).performClick();
        StubServer.Request create = received("external-cooperation/app/create");
        assertEquals("乙协作厂", create.param("supplier"));
        assertEquals("11", create.param("procedureId"));
        assertEquals("40", create.param("quantity"));
        waitFor(() -> "提交成功".equals(toast()));
        // Exactly one cooperation record is stored on the server after the create.
        assertEquals(1, server.records("externalCooperations").size());
    }

    /** An arrival asks for the suppliers of the chosen procedure, by its name. */
    @Test
    public void arrivalAsksForTheProceduresSuppliers() {
        signIn("admin");
        Activity reg = registration(1);
        askForSuppliers(reg);
        // Arrival mode sends the procedure's name, and the supplier list that comes back holds
        // only the first supplier, not the one chosen in the delivery test.
        assertEquals("车削", received("select/app/supplier").param("procedureName"));
        waitFor(() -> shadowOf(reg).peekNextStartedActivityForResult() != null);
        String suppliers = shadowOf(reg).getNextStartedActivityForResult().intent.getStringExtra("json");
        assertTrue(suppliers.contains("甲协作厂") && !suppliers.contains("乙协作厂"));
    }
}
