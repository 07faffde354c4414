/*
 * Checks every HTTP response for a JSON code of 4002 and, on a match, clears cookies and the
 * cached user, closes all activities and opens LoginActivity. Reading the body uses it up, so a
 * copy built from the text is returned in its place.
 */
package com.veldevel.neteasevisualization.app.network

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.veldevel.neteasevisualization.activity.LoginActivity
import com.veldevel.neteasevisualization.app.util.CacheUtil
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

import java.io.IOException

import me.hgj.jetpackmvvm.base.appContext

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class TokenOutInterceptor : Interceptor {
    /**
     * Built on first use, then shared by every call.
     */
    val gson: Gson by lazy { Gson() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var body: ResponseBody? = null
        if (response.body != null && response.body!!.contentType() != null) {
            val mediaType = response.body!!.contentType()
            // string() consumes the stream, so the original body cannot be read again downstream.
            val content = response.body!!.string()
            body = ResponseBody.create(
                mediaType,
                content
            )
            // Text that fails to parse yields null, so the response passes through unchanged.
            val baseResponse = try {
                gson.fromJson(content, ApiResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            if (baseResponse?.code == 4002) {
                NetworkApi.INSTANCE.cookieJar.clear()
                CacheUtil.setUser(null)
                ActivityUtils.finishAllActivities()
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context, not an activity.
                appContext.startActivity(
                    Intent(
                        appContext,
                        LoginActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            return response.newBuilder().body(body).build()
        }
        // Responses without a body or content type skip parsing entirely.
        return response
    }
}
