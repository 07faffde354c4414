/*
 * Stand-in for NetEase push's ServiceManager (the SDK is not served; messages need the vendor's push server and a
 * device). No push service broadcasts here; a test hands a pushed message to the app's receiver with
 * ServiceManager.deliver(receiver, context, topic, message), which passes it the "topic" and "message" extras the
 * service broadcasts. init and ackMessage do nothing: there is no service to start and no server to acknowledge to.
 */
package com.netease.pushservice.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /** Hands a pushed message (topic and message text) to the app's receiver, as the push service does. */
    public static void deliver(BroadcastReceiver receiver, Context context, String topic, String message) {
        receiver.onReceive(context, new Intent().putExtra("topic", topic).putExtra("message", message));
    }

    public void init(Context context) {
    }

    public void ackMessage(Context context, String account, String message) {
    }
}
