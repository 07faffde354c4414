/*
 * Binds a task id, a user id and the WeiXiu view model into a suspend function value that sends
 * the assign request.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

/**
 * Deferred assign call; model.token is read at invocation time, so a token refreshed after
 * construction is still used.
 */
internal class RequestWeiXiuViewModelTaskAssignCall(
    private val id: Long,
    private val userId: Long,
    private val model: RequestWeiXiuViewModel
) : suspend () -> ApiResponse<String> {
    /**
     * The arguments go in this order: task id, user id, then token.
     */
    override suspend fun invoke(): ApiResponse<String> = apiService.weiXiuTaskAssign(id, userId, model.token)
}
