package com.veldevel.neteasevisualization.equipment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;

import java.util.List;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the equipment screens' tests share: reading a screen, tapping a list row, answering a picker or the scanner. */
@Config(qualifiers = "h3000dp")
abstract class EquipmentTestBase extends AppTestBase {
    /**
     * All texts shown under the screen's window.
     */
    static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    static void waitShown(Activity screen, String text) {
        waitFor(() -> shown(screen).contains(text));
    }

    /**
     * Lets the answers to the requests sent so far arrive: a list screen loads again on opening
     * when a shared refresh signal was posted before, and a late answer would replace a newer list.
     */
    static void settle() {
        int sent;
        // Repeats until a whole 300 ms window passes with no new request, so at least 300 ms
        // always pass.
        do {
            sent = server.requests().size();
            long until = System.currentTimeMillis() + 300;
            // The condition only turns true with time, so this waits out the window.
            waitFor(() -> System.currentTimeMillis() > until);
        } while (sent != server.requests().size());
    }

    /** Taps row position of the screen's list. */
    static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A row's holder exists only once it has been laid out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the view with this id in row position of the screen's list. */
    static void tapInRow(Activity screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Taps tab position of the screen's tab bar, once earlier loads are in. */
    static void tab(Activity screen, int position) {
        // Earlier loads must land first, or a late answer could overwrite the tab's list.
        settle();
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.segment_tab)).getChildAt(0)).getChildAt(position).performClick();
    }

    /** Taps the entry with this text in the popup shown last. */
    static void choose(String text) {
        // Waits until a popup is shown and the entry is in it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View hit = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Rows of an AdapterView report choices through performItemClick, not through their own
        // click.
        if (hit.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) hit.getParent();
            int position = list.getPositionForView(hit);
            list.performItemClick(hit, position, list.getItemIdAtPosition(position));
        } else {
            hit.performClick();
        }
    }

    /** Hands what a picker screen set as its result back to the screen that opened it. */
    static void returnTo(Activity caller, Activity picker) {
        ShadowActivity shadow = shadowOf(picker);
        // receiveResult finds the request code from the picker's intent, which is the intent the
        // caller started it with.
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The scanner's answer for a scan of content, as QrCodeScanActivity returns it. */
    static void scan(Activity caller, String content) {
        // Takes the caller's next started intent. Any screen started before the scanner and not
        // yet taken would be used in its place.
        Intent request = shadowOf(caller).getNextStartedActivity();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        // The content goes in a Bundle under "data", the shape these screens read.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", bundle));
    }
}
