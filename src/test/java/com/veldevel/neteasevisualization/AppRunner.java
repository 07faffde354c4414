package com.veldevel.neteasevisualization;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: the app from its launcher against the backend stand-in. ACCOUNT and PASSWORD
 * are typed into the login screen; ITEM, if given, is tapped in the app centre. Every screen reached
 * is printed with its visible texts and saved as target/screens/NN-Screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends AppTestBase {
    private int shots;

    @Test
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = launch(SplashActivity.class);
        show(screen);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen = nextScreen(app);
        if (screen.findViewById(R.id.login_commit) != null) {
            ((EditText) screen.findViewById(R.id.login_username_edit)).setText(env("ACCOUNT", "admin"));
            ((EditText) screen.findViewById(R.id.login_pwd_edit)).setText(env("PASSWORD", "123456"));
            screen.findViewById(R.id.login_commit).performClick();
            screen = nextScreen(app);
        }
        String item = System.getenv("ITEM");
        if (item != null && !item.isEmpty()) {
            View target = find(screen.getWindow().getDecorView(), item);
            RecyclerView sections = screen.findViewById(R.id.main_recycler_view);
            while (target == null && sections != null && sections.canScrollVertically(1)) {
                sections.scrollBy(0, sections.getHeight() / 2);
                ShadowLooper.idleMainLooper();
                target = find(screen.getWindow().getDecorView(), item);
            }
            if (target == null) {
                System.out.println("no app-centre item \"" + item + "\" on this screen");
                return;
            }
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
            nextScreen(app);
        }
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** Waits for the next screen the app starts, opens it and shows it. */
    private Activity nextScreen(Application app) throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity screen = next();
        waitFor(() -> true);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        show(screen);
        return screen;
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts(root)));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
