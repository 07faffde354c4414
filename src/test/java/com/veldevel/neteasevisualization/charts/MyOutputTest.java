/*
 * Checks the my-output screens. A leader picks a worker and a period, and the day/week/month
 * charts are requested again with those choices; the pie chart opens the detail screen, and a
 * month tab loads the monthly output list. Dialogs are driven through labelled, which finds a view
 * by type and, optionally, exact text; picker finds the worker dialog among the shown dialogs.
 * server.clearLog is called before each click whose request is checked, so that received matches
 * the new request instead of an earlier one with the same path.
 */
package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.MyOutputActivity;
import com.veldevel.neteasevisualization.activity.MyOutputDetailActivity;
import com.veldevel.neteasevisualization.activity.MyOutputMainActivity;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My output: the day/week/month charts, a worker's charts for a leader and a day's detail; the monthly output list. */
public class MyOutputTest extends AppTestBase {

    @Test
    public void chartsAWorkersChartsAndTheDaysDetail() {
        // Every output is dated today except index 2, which is dated yesterday, so the day view's
        // total of 50 leaves that record out.
        server.records("productionOutputs").forEach(r -> r.put("createDate", LocalDate.now().toString()));
        server.records("productionOutputs").get(2).put("createDate", LocalDate.now().minusDays(1).toString());
        UserBean leader = signIn("admin");
        // The leader flag is saved through UserDataHelper before launch so that the screen opens
        // with the worker picker available.
        leader.isOrgLeader = true;
        UserDataHelper.getInstance().updateUser(leader);
        Activity screen = launch(MyOutputMainActivity.class);
        PieChart pie = screen.findViewById(R.id.pie_chart);
        waitFor(() -> pie.getData() != null);
        assertEquals(ToolUtils.getCurrentTime(), received("productionPlan/getProduction").param("baseDate"));
        assertEquals("0", received("productionPlan/getProduction").param("searchType"));
        assertEquals(7, ((BarChart) screen.findViewById(R.id.horizontal_bar_chart)).getData().getEntryCount());
        assertEquals("50\n总产量", pie.getCenterText().toString());
        assertEquals(2, pie.getData().getEntryCount());

        screen.findViewById(R.id.pick_person).performClick();
        received("select/listWorker");
        // The picker dialog appears only after the worker list is answered, so picker() is polled
        // until it stops returning null.
        waitFor(() -> picker() != null);
        View picker = picker();
        ((NumberPicker) labelled(picker, NumberPicker.class, null)).setValue(2);
        server.clearLog();
        labelled(picker, Button.class, "OK").performClick();
        assertEquals("3", received("productionPlan/getProduction").param("searchUserId"));
        assertEquals("王五", ((TextView) screen.findViewById(R.id.pick_person)).getText().toString());

        screen.findViewById(R.id.pie_chart_mask_btn).performClick();
        Activity detail = next();
        assertTrue(detail instanceof MyOutputDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.List.of("王五", "粗车", "28")));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.main_tab_layout)).getChildAt(0);
        server.clearLog();
        // Tab index 2 changes only the search type, to 2; the chosen worker id 3 is kept in the
        // new request.
        tabs.getChildAt(2).performClick();
        assertEquals("2", received("productionPlan/getProduction").param("searchType"));
        assertEquals("3", received("productionPlan/getProduction").param("searchUserId"));
        waitFor(() -> "30\n总产量".equals(pie.getCenterText().toString()));

        screen.findViewById(R.id.pick_date).performClick();
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = (NumberPicker) labelled(dates, NumberPicker.class, null);
        // NumberPicker.setValue does not notify its listener, so the listener is called directly
        // with the old year and one year less, as a user's scroll would.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() - 1);
        labelled(dates, Button.class, "OK").performClick();
        assertEquals(LocalDate.now().minusYears(1).toString(), received("productionPlan/getProduction").param("baseDate"));
        // A year back the stub has no output, so the total drops to 0.
        waitFor(() -> "0\n总产量".equals(pie.getCenterText().toString()));
    }

    /**
     * Returns the first shown dialog that holds a NumberPicker, or null when none does.
     */
    private static View picker() {
        return ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .filter(v -> labelled(v, NumberPicker.class, null) != null).findFirst().orElse(null);
    }

    /** The first view of the type (with the text, if given) under root. */
    static View labelled(View root, Class<?> type, String text) {
        // The text is compared only after a cast to TextView, so a non-null text needs a type that
        // extends TextView, such as Button. A null text matches any view of the type.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth first in child order, so the first match in layout order
                // wins.
                View found = labelled(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theMonthsOutput() {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Only the first four characters, the year, are replaced; month and day stay. This puts
        // every record in the current year.
        server.records("myOutputs").forEach(r -> r.put("gmtCreate", year + ((String) r.get("gmtCreate")).substring(4)));
        signIn("admin");
        Activity screen = launch(MyOutputActivity.class);
        ViewGroup months = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.main_tab_layout)).getChildAt(0);
        // Tab index 2 sends month 03, so the tab at index i stands for month i + 1.
        months.getChildAt(2).performClick();
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("工单号：PB-0306"));
        assertEquals(year + "-03", received("production-plan-detail/app/my-output").param("searchTime"));
        assertTrue(texts(screen.getWindow().getDecorView()).containsAll(java.util.List.of("2", "120", "报工数量：80")));
    }
}
