/*
 * Moves the alarm list from its default filter to the parameter-alarm type, then opens the first
 * remaining alarm and clears it. The same list is checked at the end, so the clear must reach the
 * server and the list must reload without that alarm.
 */
package com.veldevel.neteasevisualization.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.ui.activity.AlarmListActivity;

import org.junit.Before;
import org.junit.Test;

/** Open alarms filtered by type, one alarm's detail, and clearing it. */
public class AlarmTest extends EquipmentTestBase {
    @Before
    public void login() {
        signIn("admin");
    }

    @Test
    public void alarmOfATypeIsOpenedAndCleared() {
        Activity list = launch(AlarmListActivity.class);
        waitShown(list, "告警名称：设备离线");
        assertFalse(shown(list).contains("告警名称：油压过低"));
        // Lets pending layout and requests finish before the drop-down menu is clicked.
        settle();
        list.findViewById(R.id.down_menu_item1).performClick();
        choose("设备参数告警");
        assertEquals("2", received("alarm-his/app/query-page").param("alarmType"));
        waitFor(() -> !shown(list).contains("告警名称：设备离线"));
        assertTrue(shown(list).contains("告警名称：主轴温度过高"));

        tapRow(list, 0);
        Activity detail = next();
        waitShown(detail, "参数告警");
        assertTrue(shown(detail).contains("温度 95℃"));
        assertTrue(shown(detail).contains("2024-05-06 09:30:00"));
        detail.findViewById(R.id.bottom_item1_tv).performClick();
        assertEquals("1", received("alarm-his/app/removed").param("id"));
        waitShown(detail, "张三");
        // Once cleared, the detail no longer offers the clear action and instead shows the person
        // who cleared it.
        assertFalse(shown(detail).contains("消除"));
        waitFor(() -> !shown(list).contains("告警名称：主轴温度过高"));
    }
}
