/*
 * Shared Robolectric helpers that find views by their shown text, tap them, confirm picker
 * dialogs, press search keys and feed activity results back to screens. Text lookups search the
 * activity window first and the newest showing dialog second, so dialog content is reached only
 * when the activity lacks the text. Most helpers end with waitFor(() -> true), a condition that
 * holds at once, so each action passes through the same waiting step.
 */
package com.veldevel.neteasevisualization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.veldevel.neteasevisualization.db.UserBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers for the work order, tool, mould and transaction tests: tap what shows a text, hand a
 * scanned code back to a screen. The screen is tall enough for the longest forms to lay out every row.
 */
@Config(qualifiers = "w411dp-h1600dp")
public abstract class WorkOrderTestBase extends AppTestBase {

    /** A saved login that also carries the user's subscription and leader flag, as a login leaves them. */
    protected static UserBean login(String account) {
        UserBean user = signIn(account);
        // Matching is by username; orElseThrow fails the test when the account has no record.
        Map<String, Object> record = server.records("users").stream()
                .filter(u -> account.equals(u.get("username"))).findFirst().orElseThrow();
        // A missing or non-numeric subscriptionId throws here.
        user.subscriptionId = ((Number) record.get("subscriptionId")).longValue();
        user.isOrgLeader = (Boolean) record.get("isOrgLeader");
        // Writing the user back makes the two fields part of the saved login.
        UserDataHelper.getInstance().updateUser(user);
        return user;
    }

    /** Waits until the screen shows the text, then taps it (or its nearest clickable parent, or its list row). */
    protected static void tap(Activity activity, String text) {
        waitFor(() -> find(activity, text) != null);
        View v = find(activity, text);
        // The climb stops at the first view with a click listener, at a view whose parent is an
        // AdapterView, or at the top of the tree.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // List rows are clicked through their AdapterView so item listeners fire; a climb that
        // reached the top without a listener still calls performClick on the topmost view.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        waitFor(() -> true);
    }

    /** Taps the view with this id (a field that shows only its hint). */
    protected static void click(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Turns the open picker's wheel to the item and confirms it. */
    protected static void pick(int index) {
        // Only the first NumberPicker in the dialog is turned; setValue takes a picker value,
        // which equals the list index when the picker's minimum is 0.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).isEmpty());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) all(root, NumberPicker.class).get(0)).setValue(index);
        confirmPicker();
    }

    /** Confirms the open picker as it shows. */
    protected static void confirmPicker() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).isEmpty());
        List<View> buttons = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class);
        // The last Button in view-tree order is taken as the confirm button, so dialogs must place
        // it last.
        buttons.get(buttons.size() - 1).performClick();
        waitFor(() -> true);
    }

    private static List<View> all(View view, Class<?> type) {
        List<View> out = new ArrayList<>();
        collect(view, type, out);
        return out;
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        // Descent stops at a NumberPicker, so its own inner widgets are never collected, though
        // the picker itself is.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Types into the field and presses Enter (or the keyboard's search key), as a search box expects. */
    protected static void search(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        // Both the Enter key-up and the search editor action are sent, so the field reacts
        // whichever one it handles; a field handling both may search twice.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> true);
    }

    /** Waits for the screen's answer to show as a toast. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> find(activity, text) != null);
    }

    /** The view showing the text on the screen or in the dialog shown last. */
    private static View find(Activity activity, String text) {
        View hit = find(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return hit != null || dialog == null || !dialog.isShowing() ? hit : find(dialog.getWindow().getDecorView(), text);
    }

    /** Hands the answer of a screen that finished back to the screen that asked for it. */
    protected static void answer(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        // getNextStartedActivityForResult takes the parent's next recorded start for result, so
        // each answer call pairs with one started child.
        Intent started = shadowOf(parent).getNextStartedActivityForResult().intent;
        // The child's recorded result code and intent are delivered as if it had returned on its
        // own.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    /** The scanner screen's answer: the scanned text under "content" in the "data" bundle. */
    protected static void scan(Activity activity, String code) {
        // The activity's next recorded start for result is treated as the scanner launch.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bundle bundle = new Bundle();
        bundle.putString("content", code);
        // For code ABC the result intent carries extra data, a Bundle whose content string is ABC.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", bundle));
        waitFor(() -> true);
    }
}
