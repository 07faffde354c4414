/*
 * Suspend call object that sends the held map to apiService.baoYangTaskAssign on each invoke. The
 * map is typed as Map, so this class cannot change it, and it is not copied.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

/**
 * Unlike the other closures here, this one yields ApiResponse rather than BaseResponse, so callers
 * must handle that type.
 */
internal class RequestBaoYangViewModelTaskAssignCall(
    private val body: Map<String, Any>
) : suspend () -> ApiResponse<String> {
    override suspend fun invoke(): ApiResponse<String> =
        apiService.baoYangTaskAssign(body)
}
