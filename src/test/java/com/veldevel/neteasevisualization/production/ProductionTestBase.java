/*
 * Provides shared screen helpers for the production tests. The helpers find shown text under a
 * window or dialog and tap the nearest clickable view. They force a RecyclerView to bind all its
 * rows, and wait a fixed time for answers already on their way. They also answer a pending scan
 * screen with a scanned text and read the latest toast. Most of them finish with a waitFor call,
 * so the work a tap or result starts gets a chance to run before the test goes on.
 */
package com.veldevel.neteasevisualization.production;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.AppTestBase;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screen helpers for the production tests: tap a shown text, type, hand a scan result back, read the toast. */
abstract class ProductionTestBase extends AppTestBase {

    /**
     * The decor view covers the whole window, toolbar included, so text anywhere on the screen can
     * be found.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Expects a dialog to have been shown. With none, getLatestDialog gives null and this call
     * throws.
     */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Taps the text in the popup on top, once it shows. */
    static void clickInPopup(String text) {
        // Waits for both a dialog and the text inside it, because the popup may appear after the
        // tap that opens it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialog(), text) != null);
        click(dialog(), text);
    }

    /** Waits until the text shows under root, then taps the nearest view that listens for clicks. */
    static void click(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        // Walks up from the text view until it reaches a view that listens for clicks, or a view
        // that is a row of an AdapterView.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            // Rows of an AdapterView are tapped through performItemClick, because the list's item
            // listener, not the row itself, handles those taps.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        // The condition already holds; the call runs once after the tap.
        waitFor(() -> true);
    }

    /** The texts of a list, laid out tall enough to hold every row. */
    static List<String> rows(RecyclerView list) {
        // Forces an exact 1000 by 20000 size so every row is bound before the texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return texts(list);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets answers already on their way arrive. */
    static void settle() {
        // Waits 300 ms of wall-clock time, because there is no shown signal to wait for.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the scan screen the activity started last with the scanned text. */
    static void scan(Activity activity, String content) {
        // Takes the last activity started for a result; this call consumes it. The answer carries
        // RESULT_OK and a "data" extra that holds a bundle with the scanned text under "content".
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", bundle));
        waitFor(() -> true);
    }

    /**
     * Returns null if no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
