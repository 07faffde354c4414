/*
 * Turns a task item's pass-or-not body into a suspend function value that sends the request when a
 * coroutine invokes it.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Sends the pass-or-not body for a task item; the mutable map is held by reference.
 */
internal class RequestBaoYangViewModelTaskItemPassOrNotCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = apiService.baoYangTaskItemPassOrNot(body)
}
