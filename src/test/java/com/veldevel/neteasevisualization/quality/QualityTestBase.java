package com.veldevel.neteasevisualization.quality;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.veldevel.neteasevisualization.AppTestBase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screen helpers for the quality tests: tap by text, pick in the open popup, hand a picker's result back. */
abstract class QualityTestBase extends AppTestBase {

    static Intent intent(Class<?> type) {
        return new Intent(ApplicationProvider.getApplicationContext(), type);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the first view that shows exactly this text (or the row around it that takes the tap). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Picks an entry of the popup or picker dialog shown last. */
    static void pick(String text) {
        // The dialog may open or fill later, so this waits until it is showing and holds the text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The row of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // The width is exact and the height is unspecified. Rows below 5000 px get no holder, and
        // itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands what the picker screen set as its result back to the screen that started it. */
    static void answer(Activity caller, Activity picker) {
        // This takes the caller's next started-for-result, so each answer must match one picker,
        // in start order.
        int request = shadowOf(caller).getNextStartedActivityForResult().requestCode;
        shadowOf(caller).callOnActivityResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void toast(String text) {
        // Only the latest toast is compared. A toast followed by another one is never seen.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
