/*
 * Tests of the drug-notification screens. A notification is built from two scans, the transfer
 * window code and the preparation code, plus a type chosen in a dialog. It is then submitted and
 * checked in the request and in the list, which at first shows only today's entries. Moving the
 * start date back to January 2024 makes an older entry appear. A second test submits an empty form
 * and expects the first missing-code toast.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ymkd.AddDrugNotificationActivity;
import com.veldevel.neteasevisualization.activity.ymkd.DrugNotificationActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class DrugNotificationTest extends LabAnimalTestBase {

    /** Turns the open picker's wheel that holds the item to it, as a finger would. */
    private static void turn(View view, String item) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(item);
            if (to >= 0) shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), to);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) turn(((ViewGroup) view).getChildAt(i), item);
        }
    }

    /** A notification made of two scanned codes and a type shows in the list of the chosen time range (today at first). */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aScannedNotificationIsAdded() {
        signIn("admin");
        Activity list = launch(DrugNotificationActivity.class);
        // The list's first query must have gone out before the form is opened.
        received("device/preparation/pda/select");
        tap(screen(list), "新增");
        Activity add = next();
        assertTrue(add instanceof AddDrugNotificationActivity);
        // Each code button starts the scanner for a result; scan answers that start, so click and
        // scan alternate.
        click(add, R.id.scan_transfer);
        scan(add, "TW-02");
        click(add, R.id.scan_preparation);
        scan(add, "ZJ-02");
        tap(screen(add), "请选择");
        // Item 1 of the type dialog is what the checks below expect as status 1 and as 空瓶归还 in the
        // list.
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
        // TW-01 is older than today, so it is hidden until the start date moves back.
        assertFalse(texts(screen(list)).contains("传递窗内容：TW-01"));
        click(list, R.id.start_date);
        // The date popup's year and month wheels are turned by their shown labels before 确定 is
        // pressed as OK.
        turn(popup(), "2024年");
        turn(popup(), "1月");
        tap(popup(), "OK");
        waitForText(list, "传递窗内容：TW-01");
    }

    @Test
    public void aNotificationNeedsItsCodes() {
        signIn("admin");
        Activity add = launch(AddDrugNotificationActivity.class);
        tap(screen(add), "提交");
        assertEquals("请扫码传递窗码", ShadowToast.getTextOfLatestToast());
    }
}
