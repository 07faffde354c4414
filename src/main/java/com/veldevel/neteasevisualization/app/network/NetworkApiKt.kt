@file:JvmName("NetworkApiKt")

package com.veldevel.neteasevisualization.app.network

import com.veldevel.neteasevisualization.util.PrefUtil

private var api: Pair<String, ApiService>? = null

/** The Retrofit service on the saved server address ("ip"); made again when that address changes. */
val apiService: ApiService
    /**
     * Synchronized so concurrent callers never build two services for the same address.
     */
    @Synchronized get() {
        // This fallback is used when no "ip" is saved. A changed address builds a new service on
        // the next access.
        val ip = PrefUtil.getDefault().getString("ip", "http://203.0.113.10/api/")!!
        return api?.takeIf { it.first == ip }?.second
            ?: NetworkApi.INSTANCE.getApi(ApiService::class.java, ip).also { api = ip to it }
    }
