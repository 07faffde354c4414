/*
 * Wraps the task count query as a no-argument suspend function value, so a request helper can run
 * it later inside a coroutine.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskCount
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Suspending request for the task count, same call as the other count closure, sent with its
 * captured query map.
 */
internal class RequestBaoYangViewModelTaskCountCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<BaoYangTaskCount> {
    /**
     * Each invoke sends a new request with the entries the map holds at that moment.
     */
    override suspend fun invoke(): BaseResponse<BaoYangTaskCount> = apiService.baoYangTaskCount(map)
}
