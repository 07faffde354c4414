/*
 * Wraps the task finish request as a suspend function value bound to one body map, which a
 * coroutine request helper runs later.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Posts the finish body as given and returns the server's string result.
 */
internal class RequestBaoYangViewModelTaskFinishCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = apiService.baoYangTaskFinish(body)
}
