/*
 * Fetches or deletes the device's Huawei push token, each call on a new background thread so the
 * HMS call does not run on the caller's thread. Neither method returns a result. A non-empty
 * fetched token arrives by an event posted to the default EventBus, so subscribers must already be
 * registered to receive it. An ApiException is logged and dropped.
 */
package com.veldevel.neteasevisualization.util

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

import org.greenrobot.eventbus.EventBus

class PushUtils {
    companion object {
        fun getHuaweiPushToken(context: Context) {
            val thread: Thread = object : Thread() {
                override fun run() {
                    try {
                        val appId = "YOUR_HUAWEI_APP_ID"
                        val pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                        // An empty or null token posts nothing, so subscribers get no event.
                        if (!TextUtils.isEmpty(pushToken)) {
                            Log.i("pushToken", pushToken)
                            EventBus.getDefault().post(PushDeviceCallback(pushToken, 0))
                        }
                    } catch (e: ApiException) {
                        Log.i("BBBB", e.localizedMessage)
                    }
                }
            }
            thread.start()
        }

        fun deleteHuaweiPushToken(context: Context) {
            val thread: Thread = object : Thread() {
                override fun run() {
                    try {
                        val appId = "YOUR_HUAWEI_APP_ID"
                        // Deletion posts no event, so callers are never told when it finishes.
                        HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
                    } catch (e: ApiException) {
                        Log.i("BBBB", e.localizedMessage)
                    }
                }
            }
            thread.start()
        }
    }
}
