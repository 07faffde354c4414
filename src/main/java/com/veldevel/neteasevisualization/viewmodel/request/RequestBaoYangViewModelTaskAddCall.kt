/*
 * Suspend call object whose invoke returns apiService.baoYangTaskAdd's BaseResponse<String> for
 * the held HashMap. Each invoke sends a new request.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Sends the mutable body map as given; changes to it before invoke runs are included in the
 * request.
 */
internal class RequestBaoYangViewModelTaskAddCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> =
        apiService.baoYangTaskAdd(body)
}
