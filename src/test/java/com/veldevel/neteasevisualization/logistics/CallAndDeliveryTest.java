/*
 * Tests the material-call list opened with type 1. It covers creating a call from a scanned flow
 * card and confirming it, editing and closing an existing call, and a create the server refuses.
 * Every test starts from open(), which signs in and waits for the seeded list. Results come back
 * through the base class's scan and back helpers. Outcomes are read both from the requests the
 * stub server received and from its stored processCalls records.
 */
package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AddCallOrDeliveryActivity;
import com.veldevel.neteasevisualization.activity.CallAndDeliveryActivity;

import org.junit.Test;

import stubserver.StubServer;

public class CallAndDeliveryTest extends LogisticsTestBase {

    /**
     * Sign-in comes before the launch because the list loads as it starts. Waiting for the seeded
     * material keeps later taps off an empty list.
     */
    private CallAndDeliveryActivity open() {
        signIn("admin");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CallAndDeliveryActivity.class)
                .putExtra("type", 1).putExtra("typeName", "叫料");
        CallAndDeliveryActivity list = launch(CallAndDeliveryActivity.class, intent);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("钢板"));
        return list;
    }

    /** A new material call from a scanned flow card shows in the list; confirming moves it on. */
    @Test
    public void callMaterial() {
        CallAndDeliveryActivity list = open();
        list.findViewById(R.id.common_right_image_func).performClick();
        Activity add = next();
        add.findViewById(R.id.scan_btn).performClick();
        scan(add, "QR-5-2001-1");
        // The scanned flow card fills in the product name that this wait looks for.
        waitFor(() -> texts(add.getWindow().getDecorView()).contains("支架"));
        add.findViewById(R.id.procedure_name).performClick();
        pick("焊接");
        add.findViewById(R.id.workshop).performClick();
        pick("二车间");
        type(add, R.id.material_demand_quantity, "8");
        add.findViewById(R.id.submit_button).performClick();
        StubServer.Request create = received("process-call/app/create");
        // The request carries the ids of the picked procedure and workshop, not their names.
        assertEquals("21", create.param("procedureId"));
        assertEquals("32", create.param("factoryModelId"));
        assertEquals("8", create.param("materialCount"));
        waitFor(add::isFinishing);
        // The add screen was started for a result, and back delivers that result to the list
        // before it is checked for the new call.
        back(list, add);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("支架"));
        tap(list.getWindow().getDecorView(), "确认");
        received("process-call/app/affirm");
        // Confirming sets callState to 1 on the first stored call.
        assertEquals(1, ((Number) server.records("processCalls").get(0).get("callState")).intValue());
    }

    /** The caller edits an open call of theirs from the full list, then closes it. */
    @Test
    public void editAndCloseCall() {
        CallAndDeliveryActivity list = open();
        // The edit action is expected only once the full list is shown.
        tap(list.getWindow().getDecorView(), "全部");
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("编辑"));
        tap(list.getWindow().getDecorView(), "编辑");
        Activity edit = next();
        waitFor(() -> texts(edit.getWindow().getDecorView()).contains("一车间"));
        type(edit, R.id.material_demand_quantity, "30");
        edit.findViewById(R.id.submit_button).performClick();
        assertEquals("3", received("process-call/app/update").param("id"));
        waitFor(edit::isFinishing);
        back(list, edit);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("30"));
        tap(list.getWindow().getDecorView(), "关闭");
        received("process-call/app/close");
        // Closing is checked on the third stored record, the call with id 3 edited above, whose
        // callState becomes 3.
        assertEquals(3, ((Number) server.records("processCalls").get(2).get("callState")).intValue());
    }

    /** The server refuses a call without a procedure; its message is shown and the screen stays. */
    @Test
    public void callWithoutProcedureIsRefused() {
        CallAndDeliveryActivity list = open();
        list.findViewById(R.id.common_right_image_func).performClick();
        AddCallOrDeliveryActivity add = (AddCallOrDeliveryActivity) next();
        add.findViewById(R.id.scan_btn).performClick();
        scan(add, "QR-5-2001-1");
        waitFor(() -> texts(add.getWindow().getDecorView()).contains("支架"));
        // Submitting without a procedure still reaches the server. Its refusal message is toasted,
        // and the add screen stays open.
        add.findViewById(R.id.submit_button).performClick();
        received("process-call/app/create");
        waitFor(() -> "请选择工序".equals(toast()));
        assertTrue(!add.isFinishing());
    }
}
