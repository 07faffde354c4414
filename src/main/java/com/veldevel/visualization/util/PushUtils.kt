/*
 * Fetches the Huawei push token and hands it on through the default EventBus as a
 * PushDeviceCallback tagged BRAND_HUAWEI_0. Nothing is returned to the caller, so a subscriber
 * must be registered to receive the token.
 */
package com.veldevel.visualization.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import org.greenrobot.eventbus.EventBus

/**
 * 华为推送
 */
class PushUtils {
    companion object {
        /**
         * 将获取的 "PUSH Token" 交给 EventBus 抛出，且只负责获取token
         */
        fun getHuaweiPushToken(context: Context) {
            // getToken blocks, so it runs off the calling thread, and each call starts a new
            // thread.
            object : Thread() {
                override fun run() {
                    try {
                        var appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                        val pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                        // A null or empty token posts nothing, so subscribers hear nothing in that
                        // case.
                        if (!TextUtils.isEmpty(pushToken)) {
                            Log.i("pushToken", pushToken)
                            val deviceCallback = PushDeviceCallback(pushToken, BRAND_HUAWEI_0)
                            EventBus.getDefault().post(deviceCallback)
                        }
                    } catch (e: ApiException) {
                        Log.i("BBBB", e.localizedMessage)
                    }
                }
            }.start()
        }
    }
}
