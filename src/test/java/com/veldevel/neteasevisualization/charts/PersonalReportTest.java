/*
 * Drives the personal report and performance screens against the stub server and checks both what
 * they show and the requests they send. Each test signs in, launches a screen, and waits until a
 * value from the server's records appears. It then reads the params of the latest matching request
 * through received(). Tests that depend on the date first rewrite the server's performance records
 * to the current year and month, so that the screens' default period finds them.
 */
package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.MyPerformanceActivity;
import com.veldevel.neteasevisualization.activity.MyPerformanceStyle2Activity;
import com.veldevel.neteasevisualization.activity.PersonalReportNewActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Personal report (salary charts and detail) and performance (by year, by month). */
public class PersonalReportTest extends AppTestBase {

    @Test
    public void salaryChartsAndDetail() {
        signIn("admin");
        Activity screen = launch(PersonalReportNewActivity.class);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("356.5"));
        // The screen opens on the tab whose request carries calculateType 12. The this-year tab
        // then asks for 11 and the detail list for 14.
        assertEquals("12", received("user/calculateSalary").param("calculateType"));

        screen.findViewById(R.id.personal_report_new_this_year).performClick();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("5230.0"));
        assertEquals("11", received("user/calculateSalary").param("calculateType"));

        screen.findViewById(R.id.personal_report_new_detail).performClick();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("12月14日"));
        assertEquals("14", received("user/calculateSalary").param("calculateType"));
        // texts() is a collection, so each of these must be the exact text of some view. A longer
        // text that merely contains one of them does not count.
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("合计: ¥ 130.0", "齿轮轴 | M-100", "粗车", "60个", "¥ 90.0")));
    }

    @Test
    public void aReplyForTheTabLeftIsNotDrawnUnderTheNextTab() {
        // Removing the calculateType 13 reports makes the 12-month request fail. Long.valueOf is
        // used because Long.equals is false for an Integer, so this only matches records holding a
        // Long.
        server.records("salaryReports").removeIf(r -> Long.valueOf(13).equals(r.get("calculateType")));
        signIn("admin");
        Activity screen = launch(PersonalReportNewActivity.class);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("356.5"));

        // the 12-month tab is tapped before the this-year reply is handed to the screen
        screen.findViewById(R.id.personal_report_new_this_year).performClick();
        screen.findViewById(R.id.personal_report_new_12_month).performClick();
        // By this point both tabs have sent their requests.
        answered();
        // the two requests may reach the server in either order
        assertTrue(server.requests().stream().anyMatch(r -> r.path().equals("user/calculateSalary") && "13".equals(r.param("calculateType"))));
        // The failed 12-month reply shows its message. The this-year total 5230.0 must still not
        // appear, even though its reply came back after that tab had been left, and the 12-month
        // chart must hold no data.
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(screen.getWindow().getDecorView()).contains("5230.0"));
        assertNull(((HorizontalBarChart) screen.findViewById(R.id.personal_report_new_chart_12_months)).getData());
    }

    @Test
    public void aUserWithoutAReportSeesTheServersMessage() {
        signIn("kanban");
        launch(PersonalReportNewActivity.class);
        // This user has no report on the server, so the only sign of the reply is the server's
        // message in a toast.
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void performanceOfTheYear() {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Every performance record is moved to the current year, which is the year the screen asks
        // for by default, as the year param check below confirms.
        server.records("performances").forEach(r -> r.put("year", year));
        signIn("admin");
        Activity screen = launch(MyPerformanceActivity.class);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("150.0"));
        assertEquals(year, received("production-plan-detail/app/my-performance").param("year"));
        // The header is the year followed by 年, shown beside the count 3 and the figures 120.0 and
        // 30.0.
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of(year + "年", "3", "120.0", "30.0")));
    }

    @Test
    public void performanceOfTheMonthByTab() {
        Calendar now = Calendar.getInstance();
        server.records("performances").forEach(r -> {
            r.put("year", String.valueOf(now.get(Calendar.YEAR)));
            // Calendar.MONTH is zero-based, so one is added to match the month numbers in the
            // records; for example, March is 2 + 1 = 3.
            r.put("month", String.valueOf(now.get(Calendar.MONTH) + 1));
        });
        signIn("admin");
        Activity screen = launch(MyPerformanceStyle2Activity.class);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("PB-0306"));
        // The quality counts appear twice: once as bare numbers joined by | and once with their
        // labels.
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("150.0", "120.0", "30.0", "80|1|0|1", "合格80|不合格1|工废0|料废1")));

        // The tab layout's first child holds the tab views, so its child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.main_tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("设备点检"));
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(List.of("李四", "按时完成")));
    }
}
