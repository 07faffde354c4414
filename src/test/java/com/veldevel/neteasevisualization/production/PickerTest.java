package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.veldevel.neteasevisualization.activity.common.DeviceListByUserBindActivity;
import com.veldevel.neteasevisualization.activity.common.ExecutionGroupActivity;

import java.util.List;

import org.junit.Test;

public class PickerTest extends ProductionTestBase {

    @Test
    public void reportPickersHandBackTheTappedDeviceAndGroup() {
        signIn("admin");
        Activity devices = launch(DeviceListByUserBindActivity.class);
        click(root(devices), "数控车床|D-01");
        assertEquals(1, shadowOf(devices).getResultCode());
        assertTrue(shadowOf(devices).getResultIntent().getStringExtra("data").contains("\"id\":5"));
        Activity groups = launch(ExecutionGroupActivity.class);
        click(root(groups), "甲班");
        Activity members = next();
        assertTrue(members.getIntent().getStringExtra("ExecutionGroupBean").contains("\"id\":91"));
        assertEquals("91", received("execution-group/app/user").param("groupId"));
        waitFor(() -> texts(root(members)).containsAll(List.of("张三", "王五", "管理员")));
    }
}
