/*
 * HMS push service. It logs each new token and posts it on the default EventBus as a
 * `PushDeviceCallback`; incoming messages are only logged.
 */
package com.veldevel.visualization.push.huawei

import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.veldevel.visualization.util.PushDeviceCallback
import org.greenrobot.eventbus.EventBus

//华为推送服务
class HWPushService : HmsMessageService() {

    /**
     * The tag comes from the runtime class's simple name.
     */
    private val TAG = this.javaClass.simpleName

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Log.e(TAG, "receive new token:" + token)
        // A null token is posted as an empty string, together with 0.
        EventBus.getDefault().post(PushDeviceCallback(token ?: "", 0))
    }

    /**
     * 收到推送消息时回调，目前只打印日志
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        Log.e("收到消息了", "receive new message: " + remoteMessage)
    }
}
