/*
 * Suspend function object that calls apiService.autoCreateRepairTask with the held body and
 * returns its BaseResponse<String>. Each invoke sends a new request.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Wraps one call as a suspend function value; the body map goes through to the request as given,
 * with nothing added.
 */
internal class RequestBaoYangViewModelAutoCreateRepairTaskCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> =
        apiService.autoCreateRepairTask(body)
}
