/*
 * Drives the workshop screen against the stub server. Opening it with an admin token loads the
 * realtime state and the canvas of workshop 1. A tap on a device icon on the canvas opens that
 * device's detail. The two layouts below then load the OEE chart and the status blocks. A second
 * test empties the server's workshops so that the no-data view replaces the pager.
 */
package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.CommonDetailShowActivity;
import com.veldevel.neteasevisualization.activity.Workshop2Activity;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;

import org.junit.Test;

/** My workshop: the workshop canvas with a device's detail, its OEE and status pages; no workshop. */
public class WorkshopTest extends AppTestBase {

    /**
     * Passes the workshop screen the token of a fresh admin sign-in through the "token" extra.
     */
    private Activity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Workshop2Activity.class);
        return launch(Workshop2Activity.class, intent.putExtra("token", signIn("admin").token));
    }

    @Test
    public void canvasDeviceDetailOeeAndStatus() {
        Activity screen = open();
        received("workshop/getWorkshopRealtimeState");
        assertEquals("1", received("canvas/getWorkshopCanvas").param("workshopId"));
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("我的车间", "一车间", "二车间")));
        SubsamplingScaleImageView image = screen.findViewById(R.id.process_view_image);
        // The canvas image loads asynchronously. A source width of 400 shows the 400 x 300 canvas
        // is decoded, and the tap coordinates below rely on that size.
        waitFor(() -> image.getSWidth() == 400);

        // The lathe stands at (40, 60) with an 86 x 72 icon on the 400 x 300 canvas, shown fitted and centred.
        float scale = Math.min(image.getWidth() / 400f, image.getHeight() / 300f);
        // Aims at the icon's centre, (40 + 86/2, 60 + 72/2) = (83, 96), taken as an offset from
        // the canvas centre (200, 150) and scaled to view pixels. On an 800 x 600 view the scale
        // is 2, so x = 400 + (83 - 200) * 2 = 166.
        float x = image.getWidth() / 2f + (83 - 200) * scale, y = image.getHeight() / 2f + (96 - 150) * scale;
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up land at the same point 50 ms apart, so the image sees a single tap rather
        // than a drag.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity detail = next();
        assertTrue(detail instanceof CommonDetailShowActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("设备详情", "设备编号", "CNC-01")));
        ((RecyclerView) detail.findViewById(R.id.common_recycler_view)).scrollToPosition(6);
        // The running-state row lies below the first rows. Scrolling to position 6 lays it out so
        // that texts() can find it.
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(List.of("运行状态", "运行")));

        screen.findViewById(R.id.workshop2_layout1).performClick();
        // The OEE page asks for its overview starting from the current time as ToolUtils formats
        // it.
        assertEquals(ToolUtils.getCurrentTime(), received("workshop/listWorkshopOeeOverview").param("begin"));
        HorizontalBarChart oee = screen.findViewById(R.id.device_overview_chart);
        waitFor(() -> oee.getData() != null);
        assertEquals(2, oee.getData().getEntryCount());

        screen.findViewById(R.id.workshop2_layout2).performClick();
        assertEquals("1", received("workshop/getDeviceStatusBlock").param("workshopId"));
        waitFor(() -> screen.findViewById(R.id.produce_multi_block_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noWorkshopShowsNoData() {
        // Clearing the stored workshops makes the screen request the data model list and show its
        // no-data view with the pager gone.
        server.records("workshops").clear();
        Activity screen = open();
        received("workshop/getDataModelList");
        waitFor(() -> screen.findViewById(R.id.workshop2_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.workshop2_viewpager).getVisibility());
    }
}
