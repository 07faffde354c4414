/*
 * Robolectric tests of the cage-card report screen. The first test sets location permission,
 * Bluetooth and GPS, picks room R101 through the room picker and lets a Bluetooth scan find one
 * card. It then selects all and submits, and checks the binding request the stub server logged and
 * the success toast. The second test submits with nothing found and expects the refusal toast.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.clj.fastble.BleManager;
import com.veldevel.neteasevisualization.activity.ymkd.CageCardReportActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class CageCardReportTest extends LabAnimalTestBase {

    /** The cage cards found over Bluetooth and selected are bound to the chosen room's gateway. */
    @Test
    public void foundCageCardsAreBoundToTheRoomsGateway() {
        Application app = ApplicationProvider.getApplicationContext();
        // Permissions, an enabled adapter and an enabled GPS provider are set before launch, so
        // the activity finds them in place when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Empties the device list so the scan can find only the card added below.
        BleManager.clearDevices();
        signIn("admin");
        Activity report = launch(CageCardReportActivity.class);
        tap(screen(report), "请选择");
        Activity rooms = next();
        tap(screen(rooms), "R101");
        // Robolectric does not deliver an activity result to the caller on its own, so the
        // picker's result is handed back here.
        QueryAnimalTest.returnTo(report, rooms);
        waitForText(report, "R101");
        tap(screen(report), "开始扫描");
        // Four seconds of main-looper time pass after the scan starts and before the card appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        BleManager.addDevice("Cage-01", "AA:BB:CC:DD:EE:01");
        waitForText(report, "地址：AA:BB:CC:DD:EE:01");
        // Lets ten more seconds of timed main-looper work run before 全选 and 提交.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        tap(screen(report), "全选");
        tap(screen(report), "提交");
        StubServer.Request sent = received("device/hardware/multipleCagesBindingGateway");
        assertEquals("GW01", sent.param("gwCode"));
        // The addresses are sent as the bracketed text of a list, here one element.
        assertEquals("[AA:BB:CC:DD:EE:01]", sent.param("bluetoothUrl"));
        // The toast is polled because it follows the server's answer.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nothingIsBoundWithoutCards() {
        signIn("admin");
        Activity report = launch(CageCardReportActivity.class);
        tap(screen(report), "提交");
        // No room was picked and nothing was scanned; the toast is read right after the tap, with
        // no wait.
        assertEquals("没有可以提交的笼卡", ShadowToast.getTextOfLatestToast());
    }
}
