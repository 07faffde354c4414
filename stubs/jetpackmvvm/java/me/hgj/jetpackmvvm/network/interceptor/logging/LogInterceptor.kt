// Stand-in for JetpackMvvm's LogInterceptor (the library is not served): logs each request and the
// start of its response body.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d("LogInterceptor", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d("LogInterceptor", "<-- ${response.code} ${request.url} ($ms ms) ${response.peekBody(4096).string()}")
        return response
    }
}
