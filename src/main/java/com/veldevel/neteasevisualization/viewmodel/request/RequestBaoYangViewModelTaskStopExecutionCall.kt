/*
 * Binds a request body into a suspend function value that sends the stop request and returns the
 * server's string result inside a BaseResponse.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 停止年保运
 */
internal class RequestBaoYangViewModelTaskStopExecutionCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * The suspend call inherits the caller's coroutine context; cancelling the caller cancels the
     * stop request.
     */
    override suspend fun invoke(): BaseResponse<String> {
        return apiService.baoYangTaskStopExecution(body)
    }
}
