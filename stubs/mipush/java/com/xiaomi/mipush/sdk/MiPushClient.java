/*
 * Stand-in for Xiaomi push's MiPushClient (the SDK is not served; registering needs Xiaomi's push server and a
 * device). It holds the registration id that PushMessageReceiver.register gives out; unregisterPush drops it, and
 * from then on PushMessageReceiver.deliver delivers nothing, as the push server would send nothing.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    static volatile String regId;

    public static void unregisterPush(Context context) {
        regId = null;
    }
}
