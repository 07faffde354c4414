/*
 * Receives HMS push callbacks. Incoming messages are only logged. A new token is posted on the
 * default EventBus as PushDeviceCallback with a second argument of 0, and a null token becomes an
 * empty string.
 */
package com.veldevel.neteasevisualization.push.huawei

import android.annotation.SuppressLint
import android.util.Log

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.veldevel.neteasevisualization.util.PushDeviceCallback

import org.greenrobot.eventbus.EventBus

class HWPushService : HmsMessageService() {

    /**
     * 当收到这条消息时回调
     */
    @SuppressLint("LongLogTag")
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        Log.e("收到消息了","receive new message: $message")
    }

    /**
     * 当push的token更新时回调
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        EventBus.getDefault().post(PushDeviceCallback(token ?: "", 0))
    }


}
