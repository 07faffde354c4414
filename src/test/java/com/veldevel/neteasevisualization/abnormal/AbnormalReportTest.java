/*
 * Checks abnormal-event reporting against the stub server: a report is submitted with its
 * receivers, the report form swaps to another event type, and submits missing data or refused by
 * the server are blocked. Each test signs in, launches a screen, then drives views by clicking
 * them and checks both the requests the server got and the records it keeps. tap and popup are the
 * shared helpers that find and click an entry in the most recently shown dialog.
 */
package com.veldevel.neteasevisualization.abnormal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.AbnormalReportActivity;
import com.veldevel.neteasevisualization.activity.ExceptionReportActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Reporting an abnormal event, and the report form's two event types. */
public class AbnormalReportTest extends AppTestBase {

    /** Taps the view showing exactly this text (a popup's item, a list row). */
    static void tap(View root, String text) {
        // Only an exact match of the whole text clicks. A TextView whose text merely contains the
        // string does not count, so an item named with a longer label is never tapped by mistake.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                // The search goes down only into the first child whose texts include the string,
                // so a second view with the same label further on is never reached. If that branch
                // holds no exact match, the deeper call throws.
                if (texts(child).contains(text)) {
                    tap(child, text);
                    return;
                }
            }
        }
        // Reached when root is neither a matching TextView nor a group holding one, so a missing
        // item fails the test instead of being passed over.
        throw new AssertionError("nothing shows " + text);
    }

    private static View popup() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void otherAnomalyIsReportedToItsReceivers() {
        signIn("admin");
        ExceptionReportActivity report = launch(ExceptionReportActivity.class);
        // The event-type list is requested at launch, and its request is taken here before the
        // type popup is opened, so the popup holds the stub's names.
        received("select/app/abnormal-event-with-other-and-custom");
        report.findViewById(R.id.type_tv).performClick();
        List<String> names = texts(popup());
        assertTrue(names.containsAll(List.of("设备故障", "安全隐患")));
        // A name from the stub data must not be offered among the choices.
        assertTrue(!names.contains("停用的异常"));
        tap(popup(), "设备故障");
        // Choosing a type asks for that type's receivers with its response id, here 1.
        assertEquals("1", received("anomaly-event/other-anomaly/app/user-list").param("anomalyResponseId"));
        TextView recipient = report.findViewById(R.id.recipient);
        // The receiver name is filled in after the receiver list comes back, so the test polls for
        // it instead of reading it at once.
        waitFor(() -> "张三".equals(recipient.getText().toString()));

        ((EditText) report.findViewById(R.id.content_et)).setText("二号线主轴异响");
        report.findViewById(R.id.submit).performClick();
        StubServer.Request create = received("anomaly-event/other-anomaly/app/create");
        assertEquals("设备故障", create.param("eventName"));
        assertEquals("二号线主轴异响", create.param("content"));
        // Receivers go in the JSON body as a list of id and name pairs, not as request parameters.
        assertTrue(create.body().contains("\"receiveUserList\":[{\"id\":1,\"name\":\"张三\"}]"));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit shows its toast and then closes the form.
        assertTrue(report.isFinishing());
        // The stub holds three events before this submit, as the refusal test below asserts, so
        // the new one sits at index 3 and gets the fourth code.
        Map<String, Object> event = server.records("anomalyEvents").get(3);
        assertEquals("AE0004", event.get("eventCode"));
        assertEquals("二号线主轴异响", event.get("content"));
    }

    @Test
    public void reportFormSwapsToTheChosenEventType() {
        signIn("admin");
        AbnormalReportActivity report = launch(AbnormalReportActivity.class);
        // The default form is the one with the quantity field; the radio group only appears once
        // the other type is chosen.
        assertNotNull(report.findViewById(R.id.quantity));
        report.findViewById(R.id.event_name).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The adapter builds the row view for position 1, and the click is sent with position 1
        // and id 1, which selects the second event type.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        waitFor(() -> report.findViewById(R.id.radio_group) != null);
        assertEquals("设备异常-手动", ((TextView) report.findViewById(R.id.event_name)).getText().toString());
    }

    @Test
    public void reportNeedsContentAndReceiversAndShowsTheServersRefusal() {
        signIn("admin");
        ExceptionReportActivity report = launch(ExceptionReportActivity.class);
        received("select/app/abnormal-event-with-other-and-custom");
        // With no type chosen, both submit and opening the receivers are refused on the client
        // with toasts; neither click waits for the server.
        report.findViewById(R.id.submit).performClick();
        assertEquals("请选择异常内容", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.recipient).performClick();
        assertEquals("请先选择异常内容", ShadowToast.getTextOfLatestToast());

        report.findViewById(R.id.type_tv).performClick();
        tap(popup(), "安全隐患");
        waitFor(() -> "李四".equals(((TextView) report.findViewById(R.id.recipient)).getText().toString()));
        // Removing the anomaly-name record at index 1 makes the server refuse the submit with its
        // not-found message.
        server.records("anomalyNames").remove(1);
        report.findViewById(R.id.submit).performClick();
        waitFor(() -> "异常内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The count is still the three seeded events, so a refused submit stores nothing.
        assertEquals(3, server.records("anomalyEvents").size());
    }
}
