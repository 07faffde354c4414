/*
 * Test publishes a first-article inspection call. Picking 首检 and a work order loads the scheme's
 * default inspectors for that material and split. The QC user picker lists only QC users and marks
 * the one tapped. Choosing a procedure and submitting publishes the call, and both the request and
 * the task record stored by the stub server are checked.
 */
package com.veldevel.neteasevisualization.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AddFLInspectionActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** A first-article inspection is called on a work order and procedure, for the scheme's inspectors. */
public class FLInspectionTest extends QualityTestBase {

    @Test
    public void firstInspectionCallIsPublished() {
        signIn("admin");
        AddFLInspectionActivity call = launch(AddFLInspectionActivity.class);
        View root = root(call);

        call.findViewById(R.id.qc_type).performClick();
        pick("首检");
        call.findViewById(R.id.production_order_code).performClick();
        Activity picker = next();
        received("select/app/business-order-split/qc-task");
        waitFor(() -> texts(root(picker)).contains("PB-2001|M-001|阀体"));
        tap(root(picker), "PB-2001|M-001|阀体");
        answer(call, picker);
        // Picking the order sends qcType 1, material 31 and split 21 to fetch the default
        // inspectors.
        StubServer.Request inspectors = received("qc-scheme/app/qc-call-task-inspectors");
        assertEquals("1", inspectors.param("qcType"));
        assertEquals("31", inspectors.param("materialId"));
        assertEquals("21", inspectors.param("splitId"));
        // The inspectors are shown in one text joined by a comma, and 黄铜 must also appear on the
        // form.
        waitFor(() -> texts(root).contains("张三,王五"));
        assertTrue(texts(root).contains("黄铜"));
        call.findViewById(R.id.qc_user).performClick();
        Activity qcUsers = next();
        assertEquals("true", received("pull/list/app/job/user").param("isQcUser"));
        waitFor(() -> texts(root(qcUsers)).containsAll(List.of("管理员", "张三")));
        // 操作工 is left out of the list because the picker asks only for users with isQcUser true.
        assertFalse(texts(root(qcUsers)).contains("操作工"));
        tap(root(qcUsers), "张三");
        // After 张三 is tapped, the test waits for a selected_tag view to appear, then checks that
        // it has an image set.
        waitFor(() -> find(root(qcUsers), v -> v.getId() == R.id.selected_tag) != null);
        assertNotNull(((ImageView) find(root(qcUsers), v -> v.getId() == R.id.selected_tag)).getDrawable());

        call.findViewById(R.id.procedure_name).performClick();
        pick("钻孔|二序");
        call.findViewById(R.id.submit).performClick();

        StubServer.Request publish = received("qc-task/app/create/first-inspection");
        assertEquals("1", publish.param("inspectType"));
        assertEquals("21", publish.param("splitId"));
        assertEquals("12", publish.param("procedureId"));
        assertEquals("钻孔", publish.param("procedureName"));
        // The id list may be serialised with spaces or as decimals such as 1.0, so both are
        // stripped before it is compared with [1,3].
        assertEquals("[1,3]", publish.param("qcInspectorIdList").replace(" ", "").replace(".0", ""));
        toast("提交成功");
        // The published call is the fifth stored task record, at index 4. It is expected to start
        // with status 1 and the picked batch code.
        Map<String, Object> task = server.records("qcTasks").get(4);
        assertEquals(1, ((Number) task.get("status")).intValue());
        assertEquals("PB-2001", task.get("productionBatchCode"));
    }
}
