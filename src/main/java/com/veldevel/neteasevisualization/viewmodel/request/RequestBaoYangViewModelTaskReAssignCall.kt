/*
 * Wraps the reassign request as a suspend function value bound to one body map, which a coroutine
 * request helper runs.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

/**
 * Reassign request whose result comes back as ApiResponse rather than BaseResponse like the
 * others.
 */
internal class RequestBaoYangViewModelTaskReAssignCall(
    private val body: Map<String, Any>
) : suspend () -> ApiResponse<String> {
    override suspend fun invoke(): ApiResponse<String> = apiService.baoYangTaskReAssign(body)
}
