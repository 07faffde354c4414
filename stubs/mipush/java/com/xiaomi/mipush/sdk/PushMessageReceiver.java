/*
 * Stand-in for Xiaomi push's PushMessageReceiver (the SDK is not served; messages need Xiaomi's push server and a
 * device). No push service broadcasts here, so onReceive takes nothing; a test drives the app's subclass instead:
 * PushMessageReceiver.register(receiver, context, "reg-id") registers the device and reports the id, then
 * PushMessageReceiver.deliver(receiver, context, Map.of("redirectId", "5"), true) shows it a notification message
 * that arrives and, when clicked is true, is tapped. deliver returns false and delivers nothing while the device is
 * not registered (before register, or after MiPushClient.unregisterPush).
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static void register(PushMessageReceiver receiver, Context context, String regId) {
        MiPushClient.regId = regId;
        receiver.onReceiveRegisterResult(context, new MiPushCommandMessage(Collections.singletonList(regId)));
    }

    public static boolean deliver(PushMessageReceiver receiver, Context context, Map<String, String> extra,
                                  boolean clicked) {
        if (MiPushClient.regId == null) return false;
        MiPushMessage message = new MiPushMessage(extra);
        receiver.onNotificationMessageArrived(context, message);
        if (clicked) receiver.onNotificationMessageClicked(context, message);
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
