/*
 * Overrides BaseNetworkApi's two builder hooks. The OkHttp client gets a disk cache, persistent
 * cookies, cache and logging interceptors, and timeouts, while Retrofit gets a Gson converter. One
 * shared instance is exposed lazily.
 */
package com.veldevel.neteasevisualization.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder

import java.io.File
import java.util.concurrent.TimeUnit

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers all share one NetworkApi.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * for persist cookie
     */
    val cookieJar : PersistentCookieJar by lazy {
         PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    /**
     * The cache holds at most 10 * 1024 * 1024 = 10,485,760 bytes in "cxk_cache". Interceptors run
     * in the order they are added, so CacheInterceptor runs before LogInterceptor.
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        //设置缓存配置 缓存最大10M
        builder.cache(
            Cache(
                File(
                    appContext.cacheDir,
                    "cxk_cache"
                ), (10 * 1024 * 1024).toLong()
            )
        )
        // Cookies are stored in SharedPreferences, so they survive app restarts.
        builder.cookieJar(cookieJar)
        //设置 请求的缓存的策略
        builder.addInterceptor(CacheInterceptor())
        // 这里可以添加自己所需要的的拦截器
        builder.addInterceptor(LogInterceptor())
        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // Connects may take up to 10 s, but each read or write stall over 5 s fails with
        // SocketTimeoutException.
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //设置json 解析
        val gson = GsonBuilder().create()
        // Plain Gson with no custom adapters, so JSON keys must match field names.
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }
}
