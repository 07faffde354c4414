/*
 * Packages the task-execution API request as a suspendable function object that callers invoke to
 * get the server's response.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Sends the start-execution / pause request for a repair task.
 */
class RequestWeiXiuViewModelTaskExecutionCall(private val type: String, private val id: Long,
                                       private val model: RequestWeiXiuViewModel
) : suspend () -> BaseResponse<String> {
    /**
     * The token is read from the model each time this is invoked, not when the object is built.
     */
    override suspend fun invoke(): BaseResponse<String> = apiService.weiXiuTaskExecution(type = type,
            id = id, token = model.token)
}
