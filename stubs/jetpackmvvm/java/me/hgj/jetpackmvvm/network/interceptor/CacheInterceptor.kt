// Stand-in for JetpackMvvm's CacheInterceptor (the library is not served): without a network
// connection a request is answered from the OkHttp cache only.
package me.hgj.jetpackmvvm.network.interceptor

import android.net.ConnectivityManager
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {
    @Suppress("DEPRECATION")
    override fun intercept(chain: Interceptor.Chain): Response {
        val network = appContext.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo
        val request = chain.request()
        return chain.proceed(
            if (network?.isConnected == true) request
            else request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        )
    }
}
