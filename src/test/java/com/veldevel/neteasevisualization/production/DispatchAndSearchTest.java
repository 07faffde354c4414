/*
 * Covers two device screens: the dispatch-group list for one device, which opens a task's detail,
 * and the search page, which returns a picked device to the screen that opened it.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.DispatchGroupListByDeviceActivity;
import com.veldevel.neteasevisualization.activity.SearchPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DispatchAndSearchTest extends ProductionTestBase {

    @Test
    public void deviceDispatchGroupOpensItsTask() {
        signIn("admin");
        // Both ids come in as extras; the assertions below find deviceId on the list request and
        // dispatchGroupId on the detail request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatchGroupListByDeviceActivity.class)
                .putExtra("deviceId", 5L).putExtra("dispatchGroupId", 81L);
        Activity list = launch(DispatchGroupListByDeviceActivity.class, intent);
        click(root(list), "PB-002");
        assertEquals("5", received("production-plan/app/query-device-dispatch-list").param("deviceId"));
        Activity detail = next();
        // The detail screen has loaded once its order code reads SO-002.
        waitFor(() -> "SO-002".equals(text(detail, R.id.scxq_order_code)));
        assertEquals("81", received("production-plan/app/query-device-dispatch").param("dispatchGroupId"));
    }

    @Test
    public void searchPagePicksATypedDevice() {
        signIn("admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPageActivity.class).putExtra("searchType", 2);
        Activity search = launch(SearchPageActivity.class, intent);
        waitFor(() -> texts(root(search)).contains("D-02"));
        type(search, R.id.task_search_text, "D-01");
        // An Enter key-up on the search field runs the search; D-02 leaving the list shows the
        // filtered answer is in.
        search.findViewById(R.id.task_search_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> !texts(root(search)).contains("D-02"));
        assertEquals("D-01", received("select/app/device/v2").param("deviceCode"));
        click(root(search), "D-01");
        // Picking a row finishes with this result code and puts the device's code and id in the
        // result intent.
        assertEquals(0x113, shadowOf(search).getResultCode());
        assertEquals("D-01", shadowOf(search).getResultIntent().getStringExtra("deviceCode"));
        assertEquals(5, shadowOf(search).getResultIntent().getIntExtra("id", 0));
    }
}
