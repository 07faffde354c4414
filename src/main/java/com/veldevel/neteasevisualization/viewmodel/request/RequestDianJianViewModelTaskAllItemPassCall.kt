/*
 * Wraps the all-item-pass request as a suspend function value that holds the body map and returns
 * the server's string result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse
import java.util.HashMap

internal class RequestDianJianViewModelTaskAllItemPassCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * The body is sent as given, with no copy taken, so the caller must not change it while the
     * request is pending.
     */
    override suspend fun invoke(): BaseResponse<String> =
        apiService.dianJianTaskAllItemPass(body)
}
