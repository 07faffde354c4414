@file:JvmName("NetworkApiKt")

package com.veldevel.neteasevisualization.app.network

import com.veldevel.neteasevisualization.util.PrefUtil

val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java,PrefUtil.getDefault().getString("ip","http://203.0.113.10/api/"))
}
