/*
 * Turns push broadcasts into notifications and acknowledgements. onReceive reads the topic and a
 * JSON array message, then parses the first array element twice in two independent try blocks:
 * once to build a MessageBean and show a notification, and once to read the type for the ack.
 * showNotification depends on nm, which onReceive assigns first. It also depends on the static
 * requestCode, which gives each notification its own PendingIntent request code and notification
 * id. Tapping a notification sends a broadcast to MessageNotificationClickedBroadcastReceiver
 * carrying the redirect data.
 */
package com.veldevel.neteasevisualization.push.pomelo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.netease.pushservice.core.ServiceManager;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.MessageBean;
import com.veldevel.neteasevisualization.util.ToolUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets push broadcasts, shows a notification for content that carries a redirect flag, and acks
 * messages of type 2.
 */
public class MessageListener extends BroadcastReceiver {

    /**
     * Static, so it keeps counting across receiver instances in the same process. Each
     * notification gets a new value, which keeps the PendingIntents and notification ids apart.
     */
    private static int requestCode = 0;
    /**
     * Reassigned on every onReceive before showNotification runs, so showNotification must only be
     * reached through onReceive.
     */
    private NotificationManager nm;

    private static final String LOG_TAG = "POMELO";
    /**
     * Type value in the first message element that triggers an ack.
     */
    private static final int MESSAGE_SPECIFY = 2;
    /**
     * Used by both the builder and the channel below; the two must match for notifications to land
     * in the created channel on API 26 and above.
     */
    private static final String ChannelId = "pomeloPushChannel";

    @Override
    public void onReceive(Context context, Intent intent) {

        String topic = intent.getStringExtra("topic");
        String message = intent.getStringExtra("message");

        ServiceManager sm = ServiceManager.getInstance();
        //要确保ServiceManager在使用前进行初始化；否则将无法使用ServiceManager的相关功能。
        sm.init(context);

        Log.e(LOG_TAG, "receive topic:" + topic);
        Log.e(LOG_TAG, "receive message:" + message);

        nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Only the first element of the message array is used.
            JSONObject jsonObject = (JSONObject) new JSONArray(message).get(0);
            // A missing msgId or content throws JSONException here, which skips the notification
            // only; the type read below has its own try block.
            String msgId = jsonObject.getString("msgId");
            String contentTemp = jsonObject.getJSONObject("message").getString("content");

            // Content without "redirectFlag" shows no notification; the ack step below still runs
            // for those messages.
            if (contentTemp.contains("redirectFlag")) {
                // The check above is a plain substring test, so "redirectFlag" appearing anywhere
                // in the content text passes. The content string is then parsed a second time,
                // into a MessageBean.
                MessageBean messageBean = ToolUtils.json2Bean(jsonObject.getJSONObject("message").getString("content"), MessageBean.class);

                showNotification(context, msgId, messageBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If type cannot be read it stays -1, so no ack is sent.
        int type = -1;
        try {
            // Parses the raw message again rather than reusing jsonObject, so a failure in the
            // first block does not stop the type read.
            type = new JSONArray(message).
                    getJSONObject(0).getInt("type");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        if (type == MESSAGE_SPECIFY) {
            // The whole raw message string is acknowledged, not only its first element.
            sm.ackMessage(context, "push-user@mail.example", message);
        }
    }

    private void showNotification(Context context, String msgId, MessageBean message) {
        // An explicit component plus the action "nca" route the tap to that receiver, which reads
        // these three extras.
        Intent ClickMessageIntent = new Intent(context.getApplicationContext(), MessageNotificationClickedBroadcastReceiver.class);
        ClickMessageIntent.setAction("nca");
        ClickMessageIntent.putExtra("messageId", message.getMessageNotificationId());
        // Sent as an int, so the receiving side has to read it with an int getter.
        ClickMessageIntent.putExtra("messageRFlag", (int) message.getRedirectFlag());
        ClickMessageIntent.putExtra("messageRId", message.getRedirectId());

        // Pre-incremented, so the first notification in a process gets request code and id 1.
        requestCode++;
        Log.e("tag", "------requestCode: " + requestCode);

        // With a distinct requestCode, FLAG_UPDATE_CURRENT does not overwrite the extras of an
        // earlier notification. Android 12 and later require the mutability flag.
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, ClickMessageIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // PRIORITY_LOW only applies below API 26; from there on the channel importance set below
        // decides.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), ChannelId)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.icon_lamp_green)
                .setTicker(message.getTitle())
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setPriority(Notification.PRIORITY_LOW)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pi);

        // On API 26 and above a notification needs a channel. Creating one whose id already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // "O" is the channel name users see in system settings.
            NotificationChannel notificationChannel = new NotificationChannel(ChannelId, "O", NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(notificationChannel);
        }
        // The tag is msgId and the id is requestCode, so two notifications with the same msgId
        // still both appear.
        nm.notify(msgId, requestCode, builder.build());
    }
}
