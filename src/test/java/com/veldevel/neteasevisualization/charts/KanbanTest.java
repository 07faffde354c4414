/*
 * Checks the kanban screen for a user signed in as the kanban account. The test first rewrites the
 * stub's orders, outputs, quality tasks and errors so that some fall on today and some only in
 * this month. It then walks the production, quality, workshop and abnormal pages and checks their
 * charts and texts. page finds a fragment's view, charted waits for a chart's data and counts its
 * entries, and last reads the seventh entry of one data set; the three helpers are used together
 * for each page.
 */
package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ChartsMainPageActivity;
import com.veldevel.neteasevisualization.fragment.AbnormalDetailFragment;
import com.veldevel.neteasevisualization.fragment.AbnormalManageFragment;
import com.veldevel.neteasevisualization.fragment.ProductionManageFragment;
import com.veldevel.neteasevisualization.fragment.QualityManageFragment;
import com.veldevel.neteasevisualization.fragment.WorkshopManageFragment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The kanban page of a kanban user: production, quality, workshop and abnormal pages. */
public class KanbanTest extends AppTestBase {

    /**
     * Looks in the activity's fragments and one level of their child fragments. A page nested
     * deeper is not found and fails the test.
     */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return child.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static void charted(View page, int id, int entries) {
        Chart<?> chart = page.findViewById(id);
        // Chart data arrives after the page's requests are answered, so it is polled before the
        // count is read.
        waitFor(() -> chart.getData() != null);
        assertEquals(entries, chart.getData().getEntryCount());
    }

    private static float last(View page, int id, int set) {
        // Index 6 is the seventh entry. A 14-entry line chart with two sets holds 7 per set, so
        // this reads the last point of the chosen set.
        return ((Chart<?>) page.findViewById(id)).getData().getDataSetByIndex(set).getEntries().get(6).getY();
    }

    @Test
    public void kanbanPages() {
        LocalDate today = LocalDate.now();
        // a day of this month other than today: what happens then counts for the month only
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1);
        // One timestamp is shared by all seeded records so that every one of them falls on the
        // same day.
        long now = System.currentTimeMillis();
        server.records("productionOrders").forEach(o -> o.put("orderTime", now));
        // Setting the order at index 3 to epoch 0 keeps it out of the current order count, which
        // is asserted as 3 below.
        server.records("productionOrders").get(3).put("orderTime", 0L);
        server.records("productionOutputs").forEach(r -> r.put("createDate", today.toString()));
        // The output at index 2 moves to another day of the month, so it counts for the month but
        // not for today.
        server.records("productionOutputs").get(2).put("createDate", other.toString());
        server.records("qcTasks").get(3).put("checkDate", now);
        // This task only counts in the monthly view, so the pass rate changes once the month
        // button is pressed.
        server.records("qcTasks").get(1).putAll(Map.of("status", 3, "spotCheckCount", "4", "unQualifiedCount", "1",
                "checkDate", other.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        server.records("errors").forEach(e -> e.put("warningTime", now));
        signIn("kanban");
        FragmentActivity screen = launch(ChartsMainPageActivity.class);
        // The first kanban request already carries the signed-in user's token.
        assertEquals("token-kanban", received("AppKanban/monthOrderCount").param("token"));
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("看板", "生产", "质量", "车间", "异常")));

        View production = page(screen, ProductionManageFragment.class);
        charted(production, R.id.pm_pie_chart, 4);
        assertEquals("订单数量\n3", ((PieChart) production.findViewById(R.id.pm_pie_chart)).getCenterText().toString());
        charted(production, R.id.pm_line_chart, 14);
        // The last points of the two production line sets must be 80 and 2.
        assertEquals(80, last(production, R.id.pm_line_chart, 0), 0);
        assertEquals(2, last(production, R.id.pm_line_chart, 1), 0);

        View quality = page(screen, QualityManageFragment.class);
        PieChart rate = quality.findViewById(R.id.qm_pie_chart);
        charted(quality, R.id.qm_pie_chart, 2);
        assertEquals("合格率\n100%", rate.getCenterText().toString());
        // The button switches the quality page to time node 2 and triggers a new request; the
        // centre text then changes from 100% to 83%.
        quality.findViewById(R.id.button23).performClick();
        assertEquals("2", received("AppKanban/qualityControl").param("timeNode"));
        waitFor(() -> "合格率\n83%".equals(rate.getCenterText().toString()));

        View workshop = page(screen, WorkshopManageFragment.class);
        waitFor(() -> texts(workshop).contains("83%"));
        assertTrue(texts(workshop).containsAll(List.of("车间", "达成率", "一车间", "50", "60", "二车间", "30", "40", "75%")));
        charted(workshop, R.id.chart2_line_view, 14);
        workshop.findViewById(R.id.button23).performClick();
        // The monthly figure is 60 per day times the days in this month, for example 60 × 30 =
        // 1800 for a 30-day month, so the expected text is computed rather than fixed.
        waitFor(() -> texts(workshop).containsAll(List.of("85", String.valueOf(60 * today.lengthOfMonth()))));

        View abnormal = page(screen, AbnormalManageFragment.class);
        charted(abnormal, R.id.chart4_bar_view, 7);
        assertEquals(3, last(abnormal, R.id.chart4_bar_view, 0), 0);
        // The three counters are read together and polled until they show 1, 1 and 0.
        waitFor(() -> List.of("1", "1", "0").equals(List.of(R.id.text_view1, R.id.text_view2, R.id.text_view3).stream()
                .map(id -> ((TextView) abnormal.findViewById(id)).getText().toString()).toList()));
        View detail = page(screen, AbnormalDetailFragment.class);
        waitFor(() -> texts(detail).contains("节拍异常"));
        assertTrue(texts(detail).containsAll(List.of("日期", "任务异常", "一车间", "未处理")));
        // The detail list must show the first workshop's row but not the second workshop's.
        assertFalse(texts(detail).contains("二车间"));
        charted(detail, R.id.ad_pie_chart, 2);
    }
}
