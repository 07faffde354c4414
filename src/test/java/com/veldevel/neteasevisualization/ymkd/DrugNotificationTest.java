package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ymkd.AddDrugNotificationActivity;
import com.veldevel.neteasevisualization.activity.ymkd.DrugNotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class DrugNotificationTest extends KTestBase {

    /** K3: a notification made of two scanned codes and a type shows in the list. */
    @Test
    public void aScannedNotificationIsAdded() {
        signIn("admin");
        Activity list = launch(DrugNotificationActivity.class);
        waitForText(list, "传递窗内容：TW-01");
        tap(screen(list), "新增");
        Activity add = next();
        assertTrue(add instanceof AddDrugNotificationActivity);
        click(add, R.id.scan_transfer);
        scan(add, "TW-02");
        click(add, R.id.scan_preparation);
        scan(add, "ZJ-02");
        tap(screen(add), "请选择");
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        tap(screen(add), "提交");
        StubServer.Request sent = received("device/preparation/pda/add");
        assertEquals("TW-02", sent.param("transferCont"));
        assertEquals("ZJ-02", sent.param("preparationCont"));
        assertEquals("1", sent.param("status"));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        QueryAnimalTest.returnTo(list, add);
        waitForText(list, "传递窗内容：TW-02");
        assertTrue(texts(screen(list)).contains("通知类型：空瓶归还"));
    }

    @Test
    public void aNotificationNeedsItsCodes() {
        signIn("admin");
        Activity add = launch(AddDrugNotificationActivity.class);
        tap(screen(add), "提交");
        assertEquals("请扫码传递窗码", ShadowToast.getTextOfLatestToast());
    }
}
