/*
 * Binds the pass-or-reject body into a suspend function value that sends the review decision and
 * returns the server's string result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 年保运通过,或者拒绝
 */
internal class RequestBaoYangViewModelTaskPassOrRejectCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * This body is a HashMap with non-null values, unlike the other three closures, which accept
     * nullable values.
     */
    override suspend fun invoke(): BaseResponse<String> {
        // The entries present in the map at invoke time are the ones that get sent.
        return apiService.baoYangTaskPassOrReject(body)
    }
}
