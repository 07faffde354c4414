/*
 * Binds an execution type and a body map into a suspend function value that sends the execution
 * request and returns the server's string result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

//领取执行
internal class RequestDianJianViewModelTaskExecutionCall(
    private val type: String,
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * The body map is kept as given and sent unchanged on each call; type is passed alongside it
     * as its own argument.
     */
    override suspend fun invoke(): BaseResponse<String> {
        // Both arguments are passed by name, type first and then request.
        return apiService.dianJianTaskExecution(type = type, request = body)
    }
}
