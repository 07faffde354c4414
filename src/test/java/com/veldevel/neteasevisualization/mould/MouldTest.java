package com.veldevel.neteasevisualization.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.veldevel.neteasevisualization.GTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.MouldGetMainActivity;
import com.veldevel.neteasevisualization.activity.MouldStorageActivity;
import com.veldevel.neteasevisualization.bean.MaterialInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class MouldTest extends GTestBase {

    /** G4: a mould is taken for a work order onto a device: mould and device scanned, order searched. */
    @Test
    public void mouldIsTakenForWorkOrder() {
        login("admin");
        Activity take = launch(MouldGetMainActivity.class);
        click(take, R.id.mould_scan);
        scan(take, "101-4-2-0");
        waitForText(take, "注塑模B");
        click(take, R.id.device_scan);
        scan(take, "https://qr.example/?type=device&id=2");
        waitForText(take, "注塑机");
        click(take, R.id.work_order_number);
        Intent search = shadowOf(take).getNextStartedActivityForResult().intent;
        MaterialInfoBean order = new Gson().fromJson("{\"splitId\": 7, \"productionBatchCode\": \"PC-007\", \"materialName\": \"外壳\"}", MaterialInfoBean.class);
        shadowOf(take).receiveResult(search, 274, new Intent().putExtra("id", 7).putExtra("bean", order));
        waitForText(take, "PC-007");
        tap(take, "提交");
        StubServer.Request request = received("tool/pickTool");
        assertEquals("2", request.param("toolId"));
        assertEquals("2", request.param("deviceId"));
        assertEquals("7", request.param("splitId"));
        waitForToast("提交成功");
        assertEquals(0L, server.records("gTools").get(1).get("status"));
    }

    /** A mould code that is not one is refused; storing without a position is refused. */
    @Test
    public void wrongCodeAndMissingPositionAreRefused() {
        login("admin");
        Activity take = launch(MouldGetMainActivity.class);
        click(take, R.id.mould_scan);
        scan(take, "101-5-2-0");
        assertEquals("请扫描模具码", ShadowToast.getTextOfLatestToast());
        Activity store = launch(MouldStorageActivity.class);
        click(store, R.id.mould_scan);
        scan(store, "101-4-2-0");
        waitForText(store, "注塑模B");
        tap(store, "提交");
        assertEquals("请填写库位", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path().equals("tool/stockIn")));
    }
}
