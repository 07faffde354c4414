/*
 * Checks the pickers used when reporting work, each signed in as "worker": a device picker that
 * returns the tapped device as result data, an execution-group picker whose search filters groups
 * and opens a member list, and a personnel picker switched between workshops and types. The stub
 * server supplies the lists, and results are read from result intents, request parameters, toasts
 * and the drawn text.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.common.DeviceListByUserBindActivity;
import com.veldevel.neteasevisualization.activity.common.ExecutionGroupActivity;
import com.veldevel.neteasevisualization.activity.common.SelectPersonnelActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class PickerTest extends ProductionTestBase {

    /**
     * The device picker returns result code 1 with the tapped device as JSON in the "data" extra;
     * the group search then hides 甲班, and tapping 乙班 opens its members.
     */
    @Test
    public void reportPickersHandBackTheTappedDeviceAndGroup() {
        signIn("worker");
        Activity devices = launch(DeviceListByUserBindActivity.class);
        click(root(devices), "铣床|D-02");
        assertEquals(1, shadowOf(devices).getResultCode());
        assertTrue(shadowOf(devices).getResultIntent().getStringExtra("data").contains("\"id\":6"));
        Activity groups = launch(ExecutionGroupActivity.class);
        waitFor(() -> find(root(groups), "甲班") != null);
        EditText search = groups.findViewById(R.id.search_text);
        search.setText("李四");
        // Fires the keyboard's search action, which is what runs the group search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(root(groups), "甲班") == null);
        click(root(groups), "乙班");
        Activity members = next();
        // The tapped group is passed on as JSON in the ExecutionGroupBean extra, and its id 92 is
        // used for the member request.
        assertTrue(members.getIntent().getStringExtra("ExecutionGroupBean").contains("\"id\":92"));
        assertEquals("92", received("execution-group/app/user").param("groupId"));
        waitFor(() -> texts(root(members)).contains("李四"));
    }

    /**
     * A search that matches nobody must keep the picker open and searchable, and a later search
     * must still find 乙班.
     */
    @Test
    public void groupSearchMatchingNobodyKeepsThePickerOpen() {
        signIn("worker");
        Activity groups = launch(ExecutionGroupActivity.class);
        waitFor(() -> find(root(groups), "甲班") != null);
        EditText search = groups.findViewById(R.id.search_text);
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on either outcome so the assertion below can tell a cleared list apart from a
        // picker that closed itself.
        waitFor(() -> find(root(groups), "甲班") == null || groups.isFinishing());
        assertFalse(groups.isFinishing());
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(root(groups), "乙班") != null);
    }

    /** A type that lists nobody, after a later group was opened, leaves no letter of that group to tap. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void emptyPersonLoadClearsTheGroupOpenedBefore() {
        signIn("worker");
        Activity select = launch(SelectPersonnelActivity.class);
        click(root(select), "二车间");
        waitFor(() -> texts(root(select)).contains("李四"));
        // type2 is a type with no people, which the 没有人员数据 toast confirms.
        select.findViewById(R.id.type2).performClick();
        waitFor(() -> "没有人员数据".equals(toast()));
        assertFalse(texts(root(select)).contains("李四"));
        // An ACTION_DOWN at x 5, y 5 touches the side bar's top letter; the test only needs this
        // touch to pass without an exception after the empty load.
        select.findViewById(R.id.side_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }
}
