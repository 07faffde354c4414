package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import java.util.List;

import org.junit.Test;

/** B6 the kanban page of a kanban user: production, quality, workshop and abnormal pages. */
public class KanbanTest extends AppTestBase {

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
        waitFor(() -> chart.getData() != null);
        assertEquals(entries, chart.getData().getEntryCount());
    }

    @Test
    public void kanbanPages() {
        signIn("kanban");
        FragmentActivity screen = launch(ChartsMainPageActivity.class);
        assertEquals("token-kanban", received("AppKanban/monthOrderCount").param("token"));
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("看板", "生产", "质量", "车间", "异常")));

        View production = page(screen, ProductionManageFragment.class);
        charted(production, R.id.pm_pie_chart, 4);
        assertEquals("订单数量\n40", ((PieChart) production.findViewById(R.id.pm_pie_chart)).getCenterText().toString());
        charted(production, R.id.pm_line_chart, 14);
        assertEquals(2, ((LineChart) production.findViewById(R.id.pm_line_chart)).getData().getDataSetCount());

        View quality = page(screen, QualityManageFragment.class);
        charted(quality, R.id.qm_pie_chart, 2);
        assertEquals("0", received("AppKanban/qualityControl").param("timeNode"));
        server.clearLog();
        quality.findViewById(R.id.button22).performClick();
        assertEquals("1", received("AppKanban/qualityControl").param("timeNode"));

        View workshop = page(screen, WorkshopManageFragment.class);
        waitFor(() -> texts(workshop).contains("1890"));
        assertTrue(texts(workshop).containsAll(List.of("车间", "达成率", "一车间", "2100", "90%")));
        charted(workshop, R.id.chart2_line_view, 14);

        View abnormal = page(screen, AbnormalManageFragment.class);
        waitFor(() -> texts(abnormal).containsAll(List.of("3", "1", "2")));
        charted(abnormal, R.id.chart4_bar_view, 7);
        View detail = page(screen, AbnormalDetailFragment.class);
        waitFor(() -> texts(detail).contains("任务异常"));
        assertTrue(texts(detail).containsAll(List.of("日期", "一车间", "未处理")));
        charted(detail, R.id.ad_pie_chart, 2);
    }
}
