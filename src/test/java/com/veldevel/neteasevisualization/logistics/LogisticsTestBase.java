/*
 * Shared helpers for the logistics tests, built on Robolectric shadows of activities, dialogs and
 * toasts. Screens started for a result are answered by hand: scan feeds content to a pending
 * scanner, and back passes a finished child's result to its parent. tap, pick and choose drive
 * views and dialogs by the text they show. Most helpers end with a waitFor call before returning.
 */
package com.veldevel.neteasevisualization.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity;
import com.veldevel.neteasevisualization.request.RequestSingleton;

import org.junit.Before;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers for the logistics screens: scans, taps by text, list and picker choices, results handed back.
 * A tall screen lets the lists lay out every row.
 */
@Config(qualifiers = "h2000dp")
abstract class LogisticsTestBase extends AppTestBase {

    /** Screens that make their presenter while being constructed find the request queue the sign-in made. */
    @Before
    public void requestQueue() {
        // The returned instance is ignored; only the call matters here.
        RequestSingleton.getInstance(ApplicationProvider.getApplicationContext());
    }

    /** The scan screen the activity opened hands back this content. */
    static void scan(Activity activity, String content) {
        // screens opened for a result before the scan (e.g. this one, from its list) come first
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Pending starts for other screens are dropped in turn. If none of them is the scanner,
        // started ends up null and the assertion below fails.
        while (started != null && !QrCodeScanActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull("no scan was started", started);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        // The content goes back in a bundle under "data", with the key "content".
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", bundle));
        // The condition is always true, so the call is kept only for what waitFor does besides
        // checking it.
        waitFor(() -> true);
    }

    /** Hands the finished child's result to the screen that started it for a result, as the system does. */
    static void back(Activity parent, Activity child) {
        // Takes the parent's oldest pending start, so children must be handed back in the order
        // they were started. If none is pending, started is null and reading its requestCode
        // throws a NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        try {
            // onActivityResult is protected, so reflection with setAccessible calls it directly
            // with the result code and intent recorded on the child.
            Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(parent, started.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown as assertion failures.
            throw new AssertionError(e);
        }
    }

    /** Taps the first visible view under root showing exactly this text (or its row, if it listens). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> true);
    }

    /** Taps the item with this text in the dialog shown last (a list popup). */
    static void pick(String text) {
        // Only the latest dialog is searched, so pick must follow the click that opens the popup.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Turns the picker shown last to this index and confirms it. */
    static void choose(int index) {
        // Waits until a dialog is showing and holds a NumberPicker, since the dialog may only
        // appear after pending work runs.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) first(root, NumberPicker.class)).setValue(index);
        tap(root, root.getContext().getString(android.R.string.ok));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search in child order that tests the view itself before its children. It returns
     * null when nothing in the tree matches.
     */
    static View first(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = first(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
