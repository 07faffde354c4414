/*
 * Helpers that drive activities by what they show: views are found by their visible text, or by
 * their hint while empty. A tap climbs to the nearest parent that listens for clicks, and every
 * action ends with waitFor(() -> true) before the next step. A scan is answered by handing a
 * result to the started-for-result entry the activity records. popup() waits for the newest dialog
 * to be showing and past its loading spinner.
 */
package com.veldevel.neteasevisualization.ymkd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldevel.neteasevisualization.AppTestBase;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the lab-animal tests: find and tap what a screen or popup shows, type, tap a spot, answer a scan. */
public abstract class LabAnimalTestBase extends AppTestBase {

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The window of the popup or dialog shown last (not the spinner shown while an answer comes). */
    protected static View popup() {
        // A dialog may already be dismissed, and a progress dialog shown during a request also
        // counts as the latest dialog. Both are waited past, until the newest dialog is showing
        // and holds no ProgressBar.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ProgressBar) == null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for a shown text view whose text (or, while empty, hint) is the given one. */
    protected static TextView text(View root, String text) {
        // Matches the whole text exactly, and the hint only while the text is empty. For example,
        // an empty field hinted 请选择 matches 请选择, but once it shows R101 it matches only R101.
        Predicate<View> p = v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || ((TextView) v).getText().length() == 0 && text.equals(String.valueOf(((TextView) v).getHint())));
        waitFor(() -> find(root, p) != null);
        // The tree is searched again for the result; find returns null before the wait succeeds.
        return (TextView) find(root, p);
    }

    /** Taps the text (or its nearest parent that listens for clicks). */
    protected static void tap(View root, String text) {
        View v = text(root, text);
        // Stops at the first view with a listener, or at the root whose parent is not a View, and
        // clicks whatever it reached there.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor(() -> true);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Sets the text with no wait, unlike the taps; the value only needs to be there when a later
     * tap reads it.
     */
    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Types into the first input of the root and taps the button with the given text. */
    protected static void enter(View root, String value, String button) {
        ((EditText) find(root, v -> v instanceof EditText && v.getVisibility() == View.VISIBLE)).setText(value);
        tap(root, button);
    }

    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> texts(screen(activity)).contains(text));
    }

    /** A finger's tap at a point of the view. */
    protected static void tapAt(View view, float x, float y) {
        // DOWN and UP share the down time and point, and UP comes 50 ms later, so the view sees
        // one short tap with no movement and no meta keys.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    /** The scanner screen's answer: the code under "content" in the "data" bundle. */
    protected static void scan(Activity activity, String code) {
        // Takes the activity's next recorded start-for-result; with none it gives null and reading
        // intent throws. So each scan must follow the click that opened the scanner.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bundle bundle = new Bundle();
        bundle.putString("content", code);
        // Passing the started intent lets Robolectric find the request code of that start, so the
        // result reaches the right handler.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", bundle));
        waitFor(() -> true);
    }
}
