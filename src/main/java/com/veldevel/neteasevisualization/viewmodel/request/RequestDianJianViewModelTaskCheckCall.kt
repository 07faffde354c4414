/*
 * Holds a body map and exposes the check request as a suspend function value that returns the
 * server's string result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

//领取检查
internal class RequestDianJianViewModelTaskCheckCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * The request runs only when the closure is invoked, not when it is built, so the same
     * instance can be handed to a request helper and retried.
     */
    override suspend fun invoke(): BaseResponse<String> {
        // The body goes in through the named argument request.
        return apiService.dianJianTaskCheck(request = body)
    }
}
