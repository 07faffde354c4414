/*
 * Covers the QC task screens against the stub server: the task list of inspection type 1 and its
 * status tabs, a task's detail, its SOP document list and the file opened from it, and the filling
 * in and submission of results. A second test uses the older detail screen and checks that each
 * item keeps its unqualified count and pass result when the list is redrawn. Checks read the
 * requests the app sent, the intents it started and the stub's "qcTasks" records.
 */
package com.veldevel.neteasevisualization.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.QCTaskDetailNewActivity;
import com.veldevel.neteasevisualization.activity.QCTaskMainActivity;
import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The QC task lists of one inspection type, a task's detail, its SOP document and its submitted results. */
public class QcTaskTest extends AppTestBase {

    /**
     * Type 1 is first inspection; the task is opened from the status-4 tab, its SOP file is
     * viewed, one item is passed with value 20.05 and the whole task is submitted.
     */
    @Test
    public void firstInspectionTaskIsFilledInAndSubmitted() {
        signIn("admin");
        // The "type" extra 1 becomes inspectType 1 in the page query, and the first tab asks for
        // status 1.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QCTaskMainActivity.class).putExtra("type", 1);
        QCTaskMainActivity list = launch(QCTaskMainActivity.class, intent);
        StubServer.Request page = received("qc-task/app/query-page");
        assertEquals("1", page.param("status"));
        assertEquals("1", page.param("inspectType"));
        View root = list.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("QC-0001"));
        assertTrue(texts(root).contains("首检"));

        // The tab layout's first child holds the tab views; child 1 is the second tab, which asks
        // for status 4.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.main_tab_layout)).getChildAt(0);
        server.clearLog();
        tabs.getChildAt(1).performClick();
        assertEquals("4", received("qc-task/app/query-page").param("status"));
        waitFor(() -> texts(root).contains("QC-0002") && !texts(root).contains("QC-0001"));

        RecyclerView rv = list.findViewById(R.id.recycler_view);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next();
        assertEquals("2", received("qc-task/app/query-detail").param("id"));
        View droot = detail.getWindow().getDecorView();
        waitFor(() -> texts(droot).contains("PB-1002"));
        detail.findViewById(R.id.sop_button).performClick();
        Activity sop = next();
        assertEquals("2", received("sop-doc/app/qc-task-doc").param("qcTaskId"));
        waitFor(() -> texts(sop.getWindow().getDecorView()).contains("阀盖检验规程.pdf"));
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((ListView) sop.findViewById(R.id.file_list_view)).performItemClick(null, 0, 0);
        received("file/qc-sop-1.pdf");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected URI goes through the app's fileprovider under external/iMaster, and the
        // Chinese file name is percent-encoded by Uri.encode.
        assertEquals("content://com.veldevel.neteasevisualization.fileprovider/external/iMaster/" + Uri.encode("阀盖检验规程.pdf"),
                view.getData().toString());

        detail.findViewById(R.id.add1).performClick();
        RecyclerView items = detail.findViewById(R.id.recycler_view1);
        // measure(0, 0) is an UNSPECIFIED spec; the explicit layout then binds the first item row
        // so its views can be found.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 5000);
        View row = items.findViewHolderForAdapterPosition(0).itemView;
        // Passing the item shows its sub-rows; the first one's type1_content field takes the
        // measured value 20.05.
        row.findViewById(R.id.yes).performClick();
        RecyclerView subs = row.findViewById(R.id.recycler_view);
        subs.measure(0, 0);
        subs.layout(0, 0, 1000, 2000);
        ((EditText) subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type1_content)).setText("20.05");
        detail.findViewById(R.id.yes).performClick();
        server.clearLog();
        detail.findViewById(R.id.submit_button).performClick();

        // The submit carries task id 2, isSubmit true and result 1 for the overall pass, with
        // 20.05 in the body; afterwards the stub marks task 2, at index 1, with status 3.
        StubServer.Request submit = received("qc-task/app/update");
        assertEquals("2", submit.param("id"));
        assertEquals("true", submit.param("isSubmit"));
        assertEquals("1", submit.param("result"));
        assertTrue(submit.body().contains("20.05"));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        received("qc-task/app/query-detail");
        assertEquals(3, ((Number) server.records("qcTasks").get(1).get("status")).intValue());
    }

    /** Changing the inspected count redraws the items of an older task's detail; each keeps its own unqualified count and result. */
    @Test
    public void itemsKeepTheirCountsAndResultsWhenRedrawn() throws Exception {
        signIn("admin");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QCTaskDetailNewActivity.class).putExtra("id", 1L);
        QCTaskDetailNewActivity detail = launch(QCTaskDetailNewActivity.class, intent);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("质检项目：螺纹"));
        ((EditText) detail.findViewById(R.id.spotcheck_count_et)).setText("2");
        waitFor(() -> true);
        detail.findViewById(R.id.commit_all).performClick();
        JSONArray items = new JSONObject(received("qcTask/submitTaskResult").body()).getJSONArray("qcItemsList");
        for (int i = 0; i < items.length(); i++) {
            // Item i must keep unqualifiedCount i, formatted as "i.0" (for example item 1 gives
            // "1.0"), and isPass true for even i and false for odd i, except item 2, where opt
            // returns null because no isPass is sent.
            assertEquals(i + ".0", items.getJSONObject(i).getString("unqualifiedCount"));
            assertEquals(i == 2 ? null : i % 2 == 0, items.getJSONObject(i).opt("isPass"));
        }
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // -1 is what getCheckedRadioButtonId returns when no button is checked, so item 2 still
        // shows no result after the redraw.
        assertEquals(-1, ((RadioGroup) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.result_group)).getCheckedRadioButtonId());
    }
}
