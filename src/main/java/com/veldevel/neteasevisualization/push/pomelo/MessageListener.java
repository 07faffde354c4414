package com.veldevel.neteasevisualization.push.pomelo;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldevel.neteasevisualization.bean.MessageBean;

public class MessageListener extends BroadcastReceiver {
    private NotificationManager mNotificationManager;
    private static final String ChannelId = "pomeloPushChannel";
    private static final String LOG_TAG = "POMELO";
    private static final int MESSAGE_SPECIFY = 2;
    private static int requestCode;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void showNotification(Context context, String title, MessageBean messageBean) {
    }

}
