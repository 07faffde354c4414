/*
 * Packages a reassign of task id to user userId as a suspend call that is invoked later, returning
 * the server's ApiResponse unchanged.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

/**
 * Deferred reassign call; same argument order as assign, with model.token read only when invoked.
 */
internal class RequestWeiXiuViewModelTaskReAssignCall(
    private val id: Long,
    private val userId: Long,
    private val model: RequestWeiXiuViewModel
) : suspend () -> ApiResponse<String> {
    /**
     * The wrapper keeps a reference to the whole view model for as long as it lives.
     */
    override suspend fun invoke(): ApiResponse<String> = apiService.weiXiuTaskReAssign(id, userId, model.token)
}
