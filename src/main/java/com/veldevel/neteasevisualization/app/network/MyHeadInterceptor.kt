/*
 * Passes each request through unchanged: it is copied via newBuilder() with nothing added, then
 * proceeds.
 */
package com.veldevel.neteasevisualization.app.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }
}
