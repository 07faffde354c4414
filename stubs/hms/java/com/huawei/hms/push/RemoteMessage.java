/*
 * Stand-in for HMS Push's RemoteMessage (the HMS SDK is not served): the data of one pushed message, built by
 * HmsMessageService.deliver.
 */
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
