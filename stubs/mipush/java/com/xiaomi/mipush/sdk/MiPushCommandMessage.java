/*
 * Stand-in for Xiaomi push's MiPushCommandMessage (the SDK is not served): the result of a push command; for a
 * registration (PushMessageReceiver.register) its arguments hold the registration id.
 */
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {
    private final List<String> commandArguments;

    public MiPushCommandMessage(List<String> commandArguments) {
        this.commandArguments = new ArrayList<>(commandArguments);
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{commandArguments=" + commandArguments + "}";
    }
}
