/*
 * Binds a review body into a suspend function value that sends the pass-or-reject request and
 * returns the server's string result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

//审核通过or拒绝
internal class RequestDianJianViewModelTaskPassOrRejectCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * One endpoint serves both pass and reject, so the body map must carry whichever choice
     * applies.
     */
    override suspend fun invoke(): BaseResponse<String> {
        return apiService.dianJianTaskPassOrReject(request = body)
    }
}
