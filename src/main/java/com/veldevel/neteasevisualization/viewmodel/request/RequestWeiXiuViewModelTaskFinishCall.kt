/*
 * Wraps one finish request as a suspend function, so the request is only sent when the caller
 * invokes the wrapper.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Deferred finish call; unlike assign, no token is added here, so the body must carry what the
 * server expects.
 */
internal class RequestWeiXiuViewModelTaskFinishCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * Each invocation sends the stored body again.
     */
    override suspend fun invoke(): BaseResponse<String> = apiService.weiXiuTaskFinish(body)
}
