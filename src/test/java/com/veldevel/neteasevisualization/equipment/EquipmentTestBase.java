package com.veldevel.neteasevisualization.equipment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;

import java.util.List;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** What the equipment screens' tests share: reading a screen, tapping a list row, answering a picker or the scanner. */
@Config(qualifiers = "h3000dp")
abstract class EquipmentTestBase extends AppTestBase {
    static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    static void waitShown(Activity screen, String text) {
        waitFor(() -> shown(screen).contains(text));
    }

    /** Taps row position of the screen's list (R.id.recycler_view unless listId is given). */
    static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Hands what a picker screen set as its result back to the screen that opened it. */
    static void returnTo(Activity caller, Activity picker) {
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The scanner's answer for a scan of content, as QrCodeScanActivity returns it. */
    static void scan(Activity caller, String content) {
        Intent request = shadowOf(caller).getNextStartedActivity();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", bundle));
    }
}
