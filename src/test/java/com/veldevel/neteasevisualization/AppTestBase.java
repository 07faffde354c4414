package com.veldevel.neteasevisualization;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.veldevel.neteasevisualization.activity.LoginActivity;
import com.veldevel.neteasevisualization.bean.BtnPermission;
import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.request.RequestSingleton;
import com.veldevel.neteasevisualization.util.PrefUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.StubServer;

/**
 * Runs the app against the backend stand-in: one server per test JVM, its records reloaded and its
 * log cleared before each test, and PrefUtil's "ip" pointed at it. Every HTTP connection goes
 * through it as a proxy, so no request can leave the machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * One server for the whole JVM, kept across test instances; startServer starts it only the
     * first time and resets it for every test after that.
     */
    protected static StubServer server;
    /**
     * The download service's binder, made once and handed to every test's application, since one
     * service serves the whole JVM.
     */
    private static IBinder downloads;
    /**
     * Every screen this test launched, in launch order. closeScreens tears them down, and next()
     * reads the order to know which screens lie above another.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // The port is not fixed; it is always read back through server.port() and baseUrl().
            server = StubServer.start(0, "stubs/server/data");
            InetSocketAddress address = new InetSocketAddress("127.0.0.1", server.port());
            // The selector is JVM-wide and set only once. Every URI, whatever its host, goes to
            // the server as an HTTP proxy, so apps and libraries reach it without knowing its
            // address.
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return List.of(new Proxy(Proxy.Type.HTTP, address));
                }

                // A failed connection has no other route to fall back to, so there is nothing to
                // do here.
                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            });
        }
        // Each test starts from the same records and an empty log, so received() sees only this
        // test's requests.
        server.reset();
        server.clearLog();
        // Drops the instance each holder keeps in a static field of its own type. Robolectric
        // gives every test a new Application, and a held instance would still carry the previous
        // test's.
        for (Class<?> holder : new Class<?>[]{UserDataHelper.class, RequestSingleton.class}) {
            for (Field field : holder.getDeclaredFields()) {
                // Only the field typed as the holder itself is reset; other statics keep their
                // values.
                if (field.getType() == holder) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // commit() writes at once, so the address is in place before the first screen reads "ip".
        PrefUtil.getDefault().edit().putString("ip", server.baseUrl()).commit();
        // Android's part for the installed app: its manifest's normal permissions are granted, the
        // storage has room and its public folders lie in the external storage (one storage, as on a
        // device), and FileDownloader's download service (which the manifest declares; one for the
        // JVM, as the library binds it once) is there to bind
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // The path "/" reports 1 << 20 = 1,048,576 blocks in total, free and available, so a size
        // check finds room.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // each test is a fresh app, whose FileProvider finds its roots (kept per process) in this test's storage
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        if (downloads == null) {
            downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(null);
        }
        // This is registered again in every test because each test's application is new. It binds
        // the shared binder built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads);
    }

    @After
    public void closeScreens() throws Exception {
        // answers still on their way are dropped, not delivered into the next test
        com.android.volley.RequestQueue requests = volley();
        if (requests != null) {
            requests.cancelAll(request -> true);
            // The queue is stopped, and never started again: startServer cleared the singleton, so
            // the next test's requests go through a new queue.
            requests.stop();
        }
        for (ActivityController<?> controller : controllers) {
            try {
                // One screen whose lifecycle step throws does not keep the screens after it open.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** The app's Volley queue, if it has made one. */
    private static com.android.volley.RequestQueue volley() throws ReflectiveOperationException {
        Field singleton = RequestSingleton.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The fields are read directly, so asking for the queue never makes a singleton the app
        // had not made.
        if (singleton.get(null) == null) {
            return null;
        }
        Field queue = RequestSingleton.class.getDeclaredField("queue");
        queue.setAccessible(true);
        return (com.android.volley.RequestQueue) queue.get(singleton.get(null));
    }

    /** Waits until every answer the app asked for over Volley has been handed to its screen. */
    protected static void answered() {
        waitFor(() -> {
            try {
                // A request stays in this set from the time it is added until Volley finishes it
                // after delivery, so an empty set means every answer has been handed over.
                Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
                current.setAccessible(true);
                java.util.Set<?> inFlight = (java.util.Set<?>) current.get(volley());
                // The set is read under its own lock, which the queue's threads take while they
                // change it.
                synchronized (inFlight) {
                    return inFlight.isEmpty();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * A saved login of one of the stand-in's users, as LoginActivity leaves it: token, ids and the
     * permission map, with auto-login on.
     */
    @SuppressWarnings("unchecked")
    protected static UserBean signIn(String account) {
        // An account that no record has under "username" fails the test here.
        Map<String, Object> record = server.records("users").stream()
                .filter(u -> account.equals(u.get("username"))).findFirst().orElseThrow();
        UserBean user = UserDataHelper.getInstance().getLastUser();
        user.account = account;
        user.nickname = (String) record.get("nickName");
        user.token = (String) record.get("token");
        user.refreshToken = (String) record.get("refreshToken");
        // Record numbers may come as any Number type, so they are converted through Number.
        user.userId = ((Number) record.get("userId")).longValue();
        user.organizationId = ((Number) record.get("organizationId")).longValue();
        user.jobId = ((Number) record.get("jobId")).intValue();
        user.autoLogin = true;
        // The record's map is copied entry by entry, and each value must be a Boolean.
        BtnPermission permission = new BtnPermission();
        ((Map<String, Object>) record.get("btnPermission")).forEach((k, v) -> permission.put(k, (Boolean) v));
        user.btnPermission = permission;
        UserDataHelper.getInstance().updateUser(user);
        return user;
    }

    /** Types the account and password into the login screen and taps log in, as a user does. */
    protected LoginActivity typeLogin(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        login.findViewById(R.id.login_commit).performClick();
        return login;
    }

    /** Starts an activity as the system would and runs it up to resumed. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Tracked so that closeScreens and next() see it.
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(ApplicationProvider.getApplicationContext(), type));
    }

    /**
     * Starts the next screen that the app asked for. A singleTask screen that is open comes back to
     * the front with the intent and the screens above it close, as Android does (Robolectric keeps
     * no task, so it would make a second one).
     */
    protected Activity next() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        try {
            // A screen is often started only after an answer comes back, so this waits instead of
            // checking once.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("no screen was started");
        }
        // Unlike the peek above, this takes the intent off the list, so a second call sees the
        // next one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            if (info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // The first open match is the lowest copy. Every controller after it lies above it
                // and is finished.
                for (int i = 0; i < controllers.size(); i++) {
                    Activity open = controllers.get(i).get();
                    // A copy that is already finishing does not count as open.
                    if (open.getClass().getName().equals(intent.getComponent().getClassName()) && !open.isFinishing()) {
                        controllers.subList(i + 1, controllers.size()).forEach(c -> c.get().finish());
                        // The open screen gets the intent through onNewIntent instead of being
                        // created again.
                        controllers.get(i).newIntent(intent);
                        return open;
                    }
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run until the condition holds (answers come back on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Deadline of 10 seconds from the first call.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Main-thread work posted by other threads, such as Volley's delivery, runs only when
            // the looper is idled, so this happens before every check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds on the last
            // pass still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The 20 ms sleep gives the network and server threads time to move on between
                // passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the server has received a request on this path, and returns the last one. */
    protected static StubServer.Request received(String path) {
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path().equals(path)));
        // requests an action sends together, and their answers, come in before the last one is taken
        long start = System.currentTimeMillis();
        // One-element arrays hold values that the lambda has to change.
        long[] quietSince = {start};
        int[] seen = {server.requests().size()};
        waitFor(() -> {
            long now = System.currentTimeMillis();
            if (server.requests().size() != seen[0]) {
                seen[0] = server.requests().size();
                quietSince[0] = now;
            }
            // Stops after 150 ms without a new request, or after 1 s at most. For example, with
            // requests at 0 and 100 ms, it returns at about 250 ms.
            return now - quietSince[0] >= 150 || now - start >= 1000;
        });
        // The last matching request is taken, so a repeated call is seen with its latest contents.
        StubServer.Request last = null;
        for (StubServer.Request request : server.requests()) {
            if (request.path().equals(path)) {
                last = request;
            }
        }
        return last;
    }

    /** The first visible view under root that shows exactly this text, or null. */
    protected static View find(View view, String text) {
        // contentEquals compares any CharSequence, so styled text matches too.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first visible view under root that matches, or null. */
    protected static View find(View view, Predicate<View> p) {
        // A hidden view hides its whole subtree, so a matching view under a hidden parent is never
        // returned. The search is depth-first, in view order.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (p.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), p);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Every text shown on the screen, in view order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
