/*
 * Holds a request body and turns it into a suspend function value that sends the task execution
 * request and yields the server's string result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 开始年保运
 */
internal class RequestBaoYangViewModelTaskExecutionCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * The body map is not copied here, so changes made to it by the caller before invoking are
     * sent.
     */
    override suspend fun invoke(): BaseResponse<String> {
        // Success checks on the returned wrapper are left to the caller.
        return apiService.baoYangTaskExecution(body)
    }
}
