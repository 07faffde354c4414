/*
 * Tests follow two push paths. Messages delivered through the pomelo ServiceManager become
 * notifications whose tap goes through a broadcast receiver. Xiaomi push data goes to
 * XMMessageReceiver. The push helper builds the wire message, delivers it and reads every
 * notification back from the shadow NotificationManager. The tap helper fires a notification's
 * PendingIntent and reads the activity that was started. The assertions check the started screen,
 * its extras, and the read mark sent to and stored by the server.
 */
package com.veldevel.neteasevisualization.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.netease.pushservice.core.ServiceManager;
import com.veldevel.neteasevisualization.AppTestBase;
import com.veldevel.neteasevisualization.activity.ErrorDetailActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity;
import com.veldevel.neteasevisualization.activity.SplashActivity;
import com.veldevel.neteasevisualization.push.pomelo.MessageListener;
import com.veldevel.neteasevisualization.push.pomelo.MessageNotificationClickedBroadcastReceiver;
import com.veldevel.neteasevisualization.push.xiaomi.XMMessageReceiver;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** A pushed message becomes a notification; tapping it opens the screen it names and marks it read. */
public class PushTest extends AppTestBase {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** Delivers a pushed message with this content over the push service and returns the notifications shown. */
    private List<Notification> push(String msgId, String content) throws Exception {
        // The payload is a one-element JSON array whose message content is itself a JSON string.
        // JSONObject.quote escapes that string's quotes so it can sit inside the outer JSON.
        String message = "[{\"msgId\":\"" + msgId + "\",\"type\":2,\"message\":{\"content\":" + org.json.JSONObject.quote(content) + "}}]";
        ServiceManager.deliver(new MessageListener(), app, "messages", message);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the notification, as the system hands it to the app's receiver, and returns the screen it starts. */
    private Intent tapNotification(Notification notification) throws Exception {
        // The test registers the receiver for the click action itself, so sending the
        // contentIntent broadcast has a receiver to reach.
        app.registerReceiver(new MessageNotificationClickedBroadcastReceiver(), new IntentFilter(MessageNotificationClickedBroadcastReceiver.NOTIFICATION_CLICK_ACTION));
        notification.contentIntent.send();
        // Idling the main looper runs the queued broadcast, so the receiver has started its
        // activity before the helper reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also takes the intent off the shadow's queue, so each tap reads
        // only the activity it started itself.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushedMessageNotifiesAndItsTapOpensTheNamedScreen() throws Exception {
        signIn("admin");
        // The content names notification 2, redirect flag 8 and redirect id 1. The tap must pass
        // flag 8 and id 1 to ErrorDetailActivity and mark notification 2 as read.
        List<Notification> shown = push("m-2", "{\"messageNotificationId\":2,\"title\":\"工单完工逾期\",\"content\":\"工单 WO-0002-01 已逾期未完工\","
                + "\"redirectFlag\":8,\"redirectId\":1}");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("工单完工逾期", shadowOf(notification).getContentTitle().toString());

        Intent opened = tapNotification(notification);
        assertEquals(ErrorDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("flag", 0));
        // The id is read as a long extra while the flag is read as an int.
        assertEquals(1, opened.getLongExtra("id", 0));
        assertEquals("2", received("pushMessage/hasRead").param("id"));
        // The read mark is checked again in the server's stored messages, at index 1, and polled
        // until it becomes true.
        waitFor(() -> Boolean.TRUE.equals(server.records("messages").get(1).get("hasRead")));
    }

    /** A tapped notification for a production task (flag 35) opens that task from the receiver. */
    @Test
    public void tappedProductionTaskNotificationOpensTheTask() throws Exception {
        signIn("admin");
        // Only the redirect flag differs from the previous test, so flag 35 alone decides which
        // screen the tap opens.
        Intent opened = tapNotification(push("m-3", "{\"messageNotificationId\":2,\"title\":\"任务提醒\",\"content\":\"任务待处理\","
                + "\"redirectFlag\":35,\"redirectId\":1}").get(0));
        assertEquals(ProductionTaskListDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getLongExtra("id", 0));
    }

    @Test
    public void tappedXiaomiNotificationStartsTheAppWithItsMessage() {
        PushMessageReceiver receiver = new XMMessageReceiver();
        // Before any registration, delivery is refused and returns false.
        assertTrue(!PushMessageReceiver.deliver(receiver, app, Map.of("redirectId", "1"), true));
        // Registering with reg-1 first is what lets the same kind of delivery succeed below.
        PushMessageReceiver.register(receiver, app, "reg-1");
        assertTrue(PushMessageReceiver.deliver(receiver, app, Map.of("redirectId", "1", "pushMessageId", "2"), true));
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The tap opens SplashActivity rather than the target screen. It carries redirectId and
        // pushMessageId on as string extras, unchanged from the message map.
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("redirectId"));
        assertEquals("2", opened.getStringExtra("pushMessageId"));
    }
}
