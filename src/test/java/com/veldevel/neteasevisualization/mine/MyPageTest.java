/*
 * Covers the main page's fourth (my-page) tab, the password change screen and the new-version
 * offer. The first test checks the user details loaded from the server and the policy web page's
 * URL. It then changes the password and logs out through a confirm dialog, which clears
 * auto-login. The second test walks the password screen's checks in the order they apply, ending
 * with the server refusing a wrong old password. The third test edits the stored version record
 * before launch so that the startup check finds a newer version and shows its dialog.
 */
package com.veldevel.neteasevisualization.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.ChangePwdActivity;
import com.veldevel.neteasevisualization.activity.LoginActivity;
import com.veldevel.neteasevisualization.activity.NewMainPageActivity;
import com.veldevel.neteasevisualization.db.UserDataHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The my-page tab: user info, policy page, password change, log out; the newer-version offer. */
public class MyPageTest extends AppTestBase {

    /**
     * Switches to the fourth tab and returns the root of the window holding the head image, so
     * that texts and findViewById search the whole tab.
     */
    private static View myPage(NewMainPageActivity main) {
        main.findViewById(R.id.tab_item4).performClick();
        return main.findViewById(R.id.head_image).getRootView();
    }

    @Test
    public void myPageShowsTheUserAndChangesPasswordOpensPolicyAndLogsOut() {
        signIn("admin");
        NewMainPageActivity main = launch(NewMainPageActivity.class);
        View page = myPage(main);
        received("user/app/self/query-detail");
        // The details come from the query-detail answer, so the test waits for them after that
        // request arrives.
        waitFor(() -> texts(page).containsAll(List.of("个人中心", "张三", "性别 男 | 民族 汉族", "一车间", "13800000001")));

        page.findViewById(R.id.privacy).performClick();
        Activity web = next();
        WebView webView = web.findViewById(R.id.web_view);
        // The policy URL is derived from the server's base URL by replacing "api/" with
        // "privacy.html". For example, a base ending in "/api/" becomes one ending in
        // "/privacy.html".
        assertEquals(server.baseUrl().replace("api/", "privacy.html"), shadowOf(webView).getLastLoadedUrl());

        page.findViewById(R.id.change_pwd_btn).performClick();
        Activity pwd = next();
        assertTrue(pwd instanceof ChangePwdActivity);
        ((EditText) pwd.findViewById(R.id.old_pwd_edit)).setText("123456");
        ((EditText) pwd.findViewById(R.id.new_pwd_edit)).setText("654321");
        ((EditText) pwd.findViewById(R.id.new2_pwd_edit)).setText("654321");
        pwd.findViewById(R.id.change_pwd_btn).performClick();
        // The request carries both the old password and the new one.
        StubServer.Request change = received("user/app/self/update-password");
        assertEquals("123456", change.param("oldPassword"));
        assertEquals("654321", change.param("newPassword"));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pwd.isFinishing());
        // Record 0 is the admin user. After a successful change, the stored password must hold the
        // new value.
        Map<String, Object> admin = server.records("users").get(0);
        assertEquals("654321", admin.get("password"));

        page.findViewById(R.id.login_out_btn).performClick();
        // Idles the main looper so the logout confirm dialog's fragment is committed before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        confirm.getDialog().findViewById(R.id.alert_commit).performClick();
        received("auth/app/logout");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out clears autoLogin on the last saved user, so the next start does not sign in
        // by itself.
        assertFalse(UserDataHelper.getInstance().getLastUser().autoLogin);
    }

    @Test
    public void passwordChangeChecksItsFieldsAndShowsTheServersRefusal() {
        signIn("admin");
        ChangePwdActivity pwd = launch(ChangePwdActivity.class);
        pwd.findViewById(R.id.change_pwd_btn).performClick();
        // The checks are local and run at once, so the toast can be asserted without waiting. An
        // empty old password is reported first, then an empty new password, then a mismatch
        // between the two new fields.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.old_pwd_edit)).setText("111111");
        pwd.findViewById(R.id.change_pwd_btn).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.new_pwd_edit)).setText("654321");
        ((EditText) pwd.findViewById(R.id.new2_pwd_edit)).setText("654320");
        pwd.findViewById(R.id.change_pwd_btn).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.new2_pwd_edit)).setText("654321");
        pwd.findViewById(R.id.change_pwd_btn).performClick();
        // Only the server knows the old password "111111" is wrong, so this toast arrives after
        // the answer and the test must wait for it.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        // A refused change leaves both the screen open and the stored password unchanged.
        assertEquals("123456", server.records("users").get(0).get("password"));
    }

    @Test
    public void aNewerVersionIsOffered() {
        signIn("admin");
        // The version record is changed before launch, because the main page checks the version on
        // start.
        Map<String, Object> version = server.records("versions").get(0);
        version.put("pdaVersion", "1.2.0");
        version.put("pdaInfo", "修复若干问题");
        FragmentActivity main = launch(NewMainPageActivity.class);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("newVersion") != null);
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("newVersion");
        // Idles the looper so the dialog's content is in place before its texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(offer.getDialog().getWindow().getDecorView()).contains("修复若干问题"));
        offer.getDialog().findViewById(R.id.new_version_cancel).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelling removes the dialog's fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("newVersion") == null);
    }
}
