/*
 * Test reviews a pending nonconformance. The review list asks for reviewStatus 0 and must show
 * QC-0005 but not QC-0006. The detail screen takes scrap and rework quantities and submits them.
 * Once its result is passed back, the list reloads without the reviewed item, and the stored
 * review has moved to status 1.
 */
package com.veldevel.neteasevisualization.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.brandnew.qc.QcReViewListActivity;

import org.junit.Test;

import stubserver.StubServer;

/** A pending nonconformance is reviewed and leaves the pending tab. */
public class QcReviewTest extends QualityTestBase {

    @Test
    public void pendingReviewIsSubmitted() {
        signIn("admin");
        QcReViewListActivity list = launch(QcReViewListActivity.class);
        assertEquals("0", received("qc-task/review/app/query-page").param("reviewStatus"));
        View root = root(list);
        waitFor(() -> texts(root).contains("QC-0005"));
        assertTrue(!texts(root).contains("QC-0006"));

        // The first row opens review 1, which the detail request must ask for.
        row(list.findViewById(R.id.recycler_view), 0).performClick();
        Activity detail = next();
        assertEquals("1", received("qc-task/review/app/query-detail").param("id"));
        waitFor(() -> texts(root(detail)).contains("尺寸超差"));
        ((EditText) detail.findViewById(R.id.scrap_quantity_et)).setText("2");
        ((EditText) detail.findViewById(R.id.rework_quantity_et)).setText("1");
        detail.findViewById(R.id.submit_btn).performClick();

        StubServer.Request submit = received("qc-task/review/app/submit");
        assertEquals("1", submit.param("id"));
        assertEquals("2", submit.param("scrappedCount"));
        assertEquals("1", submit.param("reworkCount"));
        // The concession quantity was left blank and is expected to be sent as 0.
        assertEquals("0", submit.param("concessionCount"));
        toast("提交成功");
        // Clearing the log means the next lookup matches only the reload caused by the returned
        // result, not the first page request.
        server.clearLog();
        answer(list, detail);
        received("qc-task/review/app/query-page");
        waitFor(() -> !texts(root).contains("QC-0005"));
        // The stored review record's reviewStatus changes from pending to 1.
        assertEquals(1, ((Number) server.records("qcReviews").get(0).get("reviewStatus")).intValue());
    }
}
