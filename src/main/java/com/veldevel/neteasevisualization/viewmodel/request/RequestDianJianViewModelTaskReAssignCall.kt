/*
 * Holds a reassign body and exposes the reassign request as a suspend function value for a
 * coroutine request helper to run.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

/**
 * 任务重新分配
 */
internal class RequestDianJianViewModelTaskReAssignCall(
    private val body: Map<String, Any>
) : suspend () -> ApiResponse<String> {
    /**
     * Returns ApiResponse rather than BaseResponse, so callers unwrap it differently from the
     * other task calls.
     */
    override suspend fun invoke(): ApiResponse<String> {
        return apiService.dianJianTaskReAssign(body)
    }
}
