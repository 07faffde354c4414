/*
 * Suspend call object whose invoke returns apiService.baoYangTaskAllItemPass's
 * BaseResponse<String> for the held HashMap. Each invoke sends a new request.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The body is held by reference, not copied, so edits to the map before invoke are sent with the
 * call.
 */
internal class RequestBaoYangViewModelTaskAllItemPassCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> =
        apiService.baoYangTaskAllItemPass(body)
}
