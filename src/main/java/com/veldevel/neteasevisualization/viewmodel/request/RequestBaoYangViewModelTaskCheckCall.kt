/*
 * Suspend call object that returns apiService.baoYangTaskCheck's BaseResponse<String> for the held
 * Map. The map is not copied, so changes made through another reference before invoke are sent.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 开始年保运检查
 */
internal class RequestBaoYangViewModelTaskCheckCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * Each invocation sends a new request with the body held at construction, so invoking twice
     * calls the check endpoint twice.
     */
    override suspend fun invoke(): BaseResponse<String> {
        return apiService.baoYangTaskCheck(body)
    }
}
