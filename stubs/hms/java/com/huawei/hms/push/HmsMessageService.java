/*
 * Stand-in for HMS Push's HmsMessageService (the HMS SDK is not served; real pushes come through HMS Core from
 * Huawei's servers). A test hands a pushed message to the app's subclass with deliver, e.g.
 * HmsMessageService.deliver(Robolectric.setupService(HWPushService.class), Map.of("title", "t")),
 * and a new token with service.onNewToken(token).
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;

public class HmsMessageService extends Service {

    /** Builds a RemoteMessage carrying data and passes it to the service, as HMS Core does when a push arrives. */
    public static void deliver(HmsMessageService service, Map<String, String> data) {
        service.onMessageReceived(new RemoteMessage(data));
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
