/*
 * Checks that the charts tab's tiles and report items start the right screens, and that the tiles
 * follow the signed-in user's permissions. Each test builds the tab with tab(), then calls open(),
 * which finds a label with labelled(), taps what handles it and reads which activity was started.
 */
package com.veldevel.neteasevisualization.charts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.fragment.NewChartPageFragment;

import org.junit.Test;

/** The charts tab leads to each report screen the user may open. */
public class ChartsTabTest extends AppTestBase {

    /**
     * The two flags are saved through updateUser before the fragment is committed, so they are
     * already stored when the tab is built.
     */
    private View tab(boolean produceProcessList, boolean calculateSalary) {
        UserBean user = signIn("admin");
        user.produceProcessList = produceProcessList;
        user.calculateSalary = calculateSalary;
        UserDataHelper.getInstance().updateUser(user);
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewChartPageFragment()).commitNow();
        waitFor(() -> true);
        return host.findViewById(android.R.id.content);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals label
     * exactly, or null when nothing under root matches. Because the first match wins, a label
     * shown both on a tile and in the list is found wherever it comes first, which is why the
     * tests pass narrower roots.
     */
    private static View labelled(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = labelled(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the tile or list item that shows the label and returns the screen it starts. */
    private static String open(View root, String label) {
        View text = labelled(root, label);
        // The label itself is often not clickable, so the loop below climbs to the nearest
        // ancestor with a click listener, the tile or row that handles the tap.
        View item = text;
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // getNextStartedActivity takes the started intent off the queue, so each call reads what
        // this click started; the greedy pattern strips everything up to the last dot, so
        // ".activity.MyOutputActivity" becomes "MyOutputActivity".
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void tilesAndReportItemsOpenTheirScreens() {
        View root = tab(true, true);
        assertEquals("ProduceProcessActivity", open(root, "生产进度"));
        // The label also appears in the report list, so the search is limited to this card to
        // reach the tile.
        assertEquals("MyOutputMainActivity", open(root.findViewById(R.id.card_section_three), "我的产量"));
        assertEquals("PersonalReportNewActivity", open(root, "我的工资"));
        // Scoping to the RecyclerView reaches the list items instead of the tiles with the same
        // labels.
        RecyclerView reports = root.findViewById(R.id.main_recycler_view);
        assertEquals("MyOutputActivity", open(reports, "我的产量"));
        assertEquals("MyPerformanceActivity", open(reports, "绩效统计"));
        assertEquals("MyPerformanceStyle2Activity", open(reports, "我的绩效"));
    }

    @Test
    public void withoutThePermissionsTheTilesChange() {
        View root = tab(false, false);
        assertEquals("ReportProcessActivity", open(root, "订单进度"));
        // Without the salary permission the salary tile stays in the layout but hidden: its
        // label's parent is INVISIBLE rather than removed.
        assertEquals(View.INVISIBLE, ((View) labelled(root, "我的工资").getParent()).getVisibility());
    }
}
