/*
 * Covers the ADFS sign-in and the system settings. signInOnThePortal() opens the sign-in web page,
 * reports the app's callback URL as finished and checks that the token from that URL reaches the
 * server. The tests then see either the main page or a refusal. The settings test checks the
 * stored scan mode and toast duration, and their effect on a toast and on a scanning screen.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.Toast;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.LoginActivity;
import com.veldevel.neteasevisualization.activity.NewMainPageActivity;
import com.veldevel.neteasevisualization.activity.ymkd.ADFSLoginPageActivity;
import com.veldevel.neteasevisualization.activity.ymkd.AddDrugNotificationActivity;
import com.veldevel.neteasevisualization.activity.ymkd.SystemSettingActivity;
import com.veldevel.neteasevisualization.db.UserDataHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AdfsAndSettingsTest extends LabAnimalTestBase {

    /** The sign-in page (not rebuilt) ends at the app's callback URL with the token it hands out. */
    private Activity signInOnThePortal(String token) {
        Activity login = launch(LoginActivity.class);
        tap(screen(login), "ADFS登录");
        Activity adfs = next();
        assertTrue(adfs instanceof ADFSLoginPageActivity);
        WebView web = adfs.findViewById(R.id.web_view);
        // The web view must have loaded the app's sign-in path under the stub's base URL.
        assertEquals(server.baseUrl() + "app/aad/login", shadowOf(web).getLastLoadedUrl());
        // Reporting the callback URL as finished makes the page client read the token from its
        // query and send it to loginOfAzure.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.baseUrl() + "app/aad/azureLogin?token=" + token);
        assertEquals(token, received("user/auth/loginOfAzure").param("token"));
        return adfs;
    }

    /** The ADFS sign-in of an account, then the app's token login, opens the main page. */
    @Test
    public void anAdfsSignInOpensTheMainPage() {
        Activity adfs = signInOnThePortal("azure-admin");
        waitFor(() -> shadowOf(adfs).peekNextStartedActivity() != null);
        assertEquals(NewMainPageActivity.class.getName(), shadowOf(adfs).getNextStartedActivity().getComponent().getClassName());
        // The token kept for the last user is the one the stub server holds for its first user.
        assertEquals(server.records("users").get(0).get("token"), UserDataHelper.getInstance().getLastUser().token);
    }

    @Test
    public void anUnknownAdfsAccountIsRefused() {
        Activity adfs = signInOnThePortal("azure-nobody");
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused account shows 登录失败 and closes the sign-in page.
        assertTrue(adfs.isFinishing());
    }

    /** The settings set how long toasts show and switch scanning to the laser scanner. */
    @Test
    public void theSettingsSwitchToTheLaserScanner() {
        signIn("admin");
        Activity settings = launch(SystemSettingActivity.class);
        click(settings, R.id.scan_laser);
        type(settings, R.id.toast_duration, "3");
        SharedPreferences prefs = settings.getSharedPreferences("SystemSetting", Context.MODE_PRIVATE);
        // The laser choice is stored as ScanMode 1 and the typed 3 as ToastDuration 3, both in the
        // SystemSetting preferences.
        assertEquals(1, prefs.getInt("ScanMode", 0));
        assertEquals(3, prefs.getInt("ToastDuration", 2));
        click(settings, R.id.toast_test);
        Toast toast = ShadowToast.getLatestToast();
        // With a duration of 3, the test toast is still up at 2900 ms and cancelled by 3000 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(toast).isCancelled());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(toast).isCancelled());

        Activity add = launch(AddDrugNotificationActivity.class);
        click(add, R.id.scan_transfer);
        // In laser mode, the scan button only asks the user to press the device's laser key.
        assertEquals("请点击PDA设备上的激光扫描按钮进行扫描", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The decoded text arrives as the message extra of this broadcast and is shown on the
        // screen.
        add.sendBroadcast(new Intent("com.speedata.showdecodedata").putExtra("message", "TW-09"));
        waitForText(add, "TW-09");
    }
}
