/*
 * Robolectric tests that run the app from its splash screen through login into the main page. Each
 * test saves a user with signIn or types credentials, then checks which activity starts next,
 * which requests the server received and what the server's records hold afterward, using inherited
 * helpers such as launch, next, received and waitFor.
 */
package com.veldevel.neteasevisualization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.activity.ChartsMainPageActivity;
import com.veldevel.neteasevisualization.activity.LoginActivity;
import com.veldevel.neteasevisualization.activity.NewMainPageActivity;
import com.veldevel.neteasevisualization.activity.SplashActivity;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.push.xiaomi.XMMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Start, log in, the app centre. */
public class StartTest extends AppTestBase {

    @Before
    public void grantStorage() {
        // Runs before every test, so each starts with both storage permissions granted on the
        // shadow application.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The splash screen shows the version, waits its second, and opens the next screen. */
    private Activity fromSplash() {
        Activity splash = launch(SplashActivity.class);
        assertTrue(texts(splash.getWindow().getDecorView()).contains("v1.0.0"));
        // Advancing the main looper by one second runs the splash screen's delayed step without a
        // real wait.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> splash.isFinishing());
        return next();
    }

    @Test
    public void startWithoutSavedUserOpensLogin() {
        assertTrue(fromSplash() instanceof LoginActivity);
    }

    @Test
    public void startWithSavedUserLogsInByTokenAndRoutesKanbanUsers() {
        signIn("admin");
        assertTrue(fromSplash() instanceof NewMainPageActivity);
        // The saved token is the only query parameter of the token login.
        assertEquals("token=token-admin", received("auth/app/token-login").query());

        // Saving a kanban user next sends the second splash run to the charts page instead.
        signIn("kanban");
        assertTrue(fromSplash() instanceof ChartsMainPageActivity);
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersMessage() {
        typeLogin("admin", "");
        // The empty-password toast is checked at once and no login request reaches the server, so
        // the check is local.
        assertEquals("请填写账号密码", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path().equals("auth/app/login")));

        typeLogin("admin", "wrong");
        // A wrong password does reach the server, whose message is awaited as a toast.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginSavesTheUserAndOpensTheMainPage() {
        typeLogin("admin", "123456");
        // The login body is JSON with the typed password under password1.
        assertTrue(received("auth/app/login").body().contains("\"password1\":\"123456\""));
        waitFor(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        assertTrue(next() instanceof NewMainPageActivity);
        assertEquals("admin", UserDataHelper.getInstance().getLastUser().account);
        assertTrue(UserDataHelper.getInstance().getLastUser().autoLogin);
        // Both push ids are followed to the server: the huaweiToken sent after login must land on
        // the first user record, and a registration id delivered through the push receiver must be
        // stored as xiaomiRegId.
        String huaweiToken = received("auth/app/update-huawei-token").param("huaweiToken");
        waitFor(() -> huaweiToken.equals(server.records("users").get(0).get("huaweiToken")));
        PushMessageReceiver.register(new XMMessageReceiver(), ApplicationProvider.getApplicationContext(), "reg-1");
        waitFor(() -> "reg-1".equals(server.records("users").get(0).get("xiaomiRegId")));
        MiPushClient.unregisterPush(ApplicationProvider.getApplicationContext());
    }

    /**
     * The 4000dp height gives the recycler room to lay out every section, so texts can see all of
     * them.
     */
    @Test
    @Config(qualifiers = "w411dp-h4000dp")
    public void appCentreShowsWhatThePermissionsAllowAndOpensItems() {
        signIn("worker");
        NewMainPageActivity main = launch(NewMainPageActivity.class);
        RecyclerView sections = main.findViewById(R.id.main_recycler_view);
        waitFor(() -> sections.getChildCount() > 0);
        List<String> shown = texts(sections);
        // The worker's permissions show the two named sections but leave out the third entry.
        assertTrue(shown.contains("生产管理") && shown.contains("维修任务"));
        assertFalse(shown.contains("新增维修"));

        RecyclerView items = sections.getChildAt(0).findViewById(R.id.sub_recycler_view);
        // Clicking the first item of the first section must start ProductionTaskMainActivity,
        // compared by class name.
        items.getChildAt(0).performClick();
        assertEquals("com.veldevel.neteasevisualization.activity.ProductionTaskMainActivity",
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity().getComponent().getClassName());
    }
}
