/*
 * Receives Xiaomi push callbacks and turns two of them into app actions, while the rest only log
 * and defer to the SDK base class. A clicked notification starts SplashActivity in a new task,
 * carrying the message's redirectId and pushMessageId extras. A registration result with at least
 * one command argument posts a PushDeviceCallback on the default EventBus, so any subscriber there
 * receives the first argument. Every override calls super first.
 */
package com.veldevel.neteasevisualization.push.xiaomi;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veldevel.neteasevisualization.activity.SplashActivity;
import com.veldevel.neteasevisualization.util.PushDeviceCallback;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 小米推送接收器
 */

public class XMMessageReceiver extends PushMessageReceiver {

    /**
     * Inspects only the single most recent task, because getRunningTasks is asked for one entry.
     * It returns true when that task's top activity belongs to another package. It returns false
     * when the top activity is in this app's package, and also when the list is empty.
     */
    public boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
        if (!runningTaskInfoList.isEmpty()) {
            ComponentName topActivity = runningTaskInfoList.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                //isBackground
                return true;
            } else {
                //isForeground
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        Log.v("XIAOMI", "onNotificationMessageClicked is called. " + miPushMessage.toString());
        Intent intent = new Intent();
        // The context here is the receiver's, not an Activity, so starting an activity from it
        // needs the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, SplashActivity.class);

        Bundle bundle = new Bundle();
        // Both values are looked up by key in the message's extra map; a key that is absent leaves
        // null in the bundle for SplashActivity.
        bundle.putString("redirectId", miPushMessage.getExtra().get("redirectId"));
        bundle.putString("pushMessageId", miPushMessage.getExtra().get("pushMessageId"));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        Log.v("XIAOMI", "onNotificationMessageClicked is called. " + miPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        Log.v("XIAOMI=onCommandResult", "onCommandResult is called. " + miPushCommandMessage.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        // 处理注册回调
        Log.v("XIAOMI", "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());

        // An empty argument list posts nothing. Otherwise only the first argument is sent, paired
        // with the constant 1.
        if (miPushCommandMessage.getCommandArguments().size() != 0) {
            PushDeviceCallback pushCallback = new PushDeviceCallback(miPushCommandMessage.getCommandArguments().get(0), 1);
            EventBus.getDefault().post(pushCallback);
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] strings) {
        super.onRequirePermissions(context, strings);
        Log.v("XIAOMI", "onRequirePermissions is called. " + strings.toString());
    }
}
