/*
 * Packages the task count query, with string keys and string values, as a suspend function value
 * that a coroutine request helper can run later.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskCount
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Suspending request for the task count, sent with the captured query map; the map is held by
 * reference, not copied.
 */
internal class RequestBaoYangViewModelTaskCountStringMapCall(
    private val map: Map<String, String>
) : suspend () -> BaseResponse<BaoYangTaskCount> {
    /**
     * Nothing is cached, so each invoke issues a new request.
     */
    override suspend fun invoke(): BaseResponse<BaoYangTaskCount> = apiService.baoYangTaskCount(map)
}
