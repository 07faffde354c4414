/*
 * Binds an assign body into a suspend function value that sends the assign request and returns its
 * string result inside ApiResponse.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

internal class RequestDianJianViewModelTaskAssignCall(
    private val body: Map<String, Any>
) : suspend () -> ApiResponse<String> {
    /**
     * This returns ApiResponse rather than BaseResponse like its siblings, so callers must handle
     * a different response wrapper.
     */
    override suspend fun invoke(): ApiResponse<String> =
            apiService.dianJianTaskAssign(body)
}
