package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.veldevel.neteasevisualization.activity.common.DeviceListByUserBindActivity;
import com.veldevel.neteasevisualization.activity.common.ExecutionGroupActivity;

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
        String group = shadowOf(groups).getNextStartedActivityForResult().intent.getStringExtra("ExecutionGroupBean");
        assertTrue(group.contains("\"id\":91"));
    }
}
